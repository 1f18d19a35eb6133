/*
 * Hands runCountdown a BoardActionLambda bound to the view model with the argument 16.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun boardRestartCoroutine(viewModel: BoardViewModel) {
    viewModel.runCountdown(
        BoardActionLambda(viewModel, 16)
    )
}
