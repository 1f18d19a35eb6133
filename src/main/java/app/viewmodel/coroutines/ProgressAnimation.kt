/*
 * Moves the column animation forward 0.75 every 25 ms and asks for a board redraw each time, then
 * marks it finished and checks all animations.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

suspend fun progressAnimation(viewModel: BoardViewModel){
    // Runs at least once; starting from zero with 4 steps, it stops after six ticks, at 4.5.
    do{
        viewModel.columnAnimation.fraction += 0.75f
        viewModel.refreshBoardLive.value = true
        delay(25L)
    } while (viewModel.columnAnimation.fraction.toInt() < viewModel.columnAnimation.steps.size)
    viewModel.columnAnimation.finished = true
    viewModel.columnAnimation.complete()
    viewModel.refreshBoardLive.value = true
    viewModel.checkAnimationsFinished()
}
