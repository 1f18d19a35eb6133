package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

// Advances the box scan every 25 ms until it has covered all its cells, then finishes it.
suspend fun boardProgressAnimator(viewModel: BoardViewModel) {
    do {
        // At 0.75 per 25 ms tick, covering 81 cells takes 108 ticks, about 2.7 seconds.
        viewModel.boxAnimation.progress += 0.75f
        viewModel.refreshBoardLive.value = true
        delay(25L)
    } while (viewModel.boxAnimation.progress.toInt() < viewModel.boxAnimation.cells.size)

    // Finish and publish before the completion check so the check sees the final state.
    viewModel.boxAnimation.finished = true
    viewModel.boxAnimation.finish()
    viewModel.refreshBoardLive.value = true
    viewModel.checkAnimationsFinished()
}
