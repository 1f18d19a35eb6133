/*
 * Starts puzzle generation with a BoardActionLambda built from the view model and 8.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun boardGridRefresh(viewModel: BoardViewModel) {
    viewModel.generatePuzzle(BoardActionLambda(viewModel, 8))
}
