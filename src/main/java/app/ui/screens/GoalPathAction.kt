/*
 * Drives the goal path view by mode: modes 0 and 2 mark pathReady and call invalidate, while mode
 * 1 calls animatePath with a mode-0 action and any other mode with a mode-2 action.
 */
package app.ui.screens

import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import kotlin.jvm.internal.Lambda

internal class GoalPathAction(
    private val pathView: GoalPathView,
    private val mode: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val view = this.pathView
        when (this.mode) {
            0 -> {
                view.pathReady = true
                view.invalidate()
                view.invalidate()
            }
            1 -> {
                view.animatePath(GoalPathAction(view, 0))
            }
            2 -> {
                view.pathReady = true
                view.invalidate()
            }
            else -> {
                view.animatePath(GoalPathAction(view, 2))
            }
        }
    }
}
