/*
 * Regenerates the puzzle through BoardViewModel.generatePuzzle, passing an empty completion
 * callback.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun refreshBoardJob(vm: BoardViewModel) {
    BoardViewModel.generatePuzzle(vm) {
    }
}
