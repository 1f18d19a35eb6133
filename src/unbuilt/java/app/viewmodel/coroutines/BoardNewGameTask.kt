/*
 * Passes BoardEventNewGame with the view model to BoardViewModel.runWithContext and awaits it.
 */
package app.viewmodel.coroutines

import app.events.BoardEventNewGame
import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun boardNewGameTask(viewModel: BoardViewModel) {
    BoardViewModel.runWithContext(viewModel, BoardEventNewGame)
}
