/*
 * Hands runCountdown a BoardActionLambda built from this view model and 7.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun boardActionCoroutine(viewModel: BoardViewModel) {
    viewModel.runCountdown(BoardActionLambda(viewModel, 7))
}
