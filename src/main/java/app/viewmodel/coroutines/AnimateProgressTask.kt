/*
 * Advances the row animation by 0.75 every 25 ms and requests a board redraw each tick, then marks
 * the animation done and finished.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

suspend fun animateProgressTask(model: BoardViewModel) {
    while (true) {
        model.rowAnimation.value = model.rowAnimation.value + 0.75f
        model.refreshBoardLive.value = true
        delay(25.toLong())
        // Checked after the step, so at least one step always runs; from 0 with 3 steps, the value
        // runs 0.75, 1.5, 2.25, 3.0, so four ticks.
        if (model.rowAnimation.value.toInt() >= model.rowAnimation.steps.size) {
            break
        }
    }
    model.rowAnimation.done = true
    model.rowAnimation.finish()
    model.refreshBoardLive.value = true
    model.checkAnimationsFinished()
}
