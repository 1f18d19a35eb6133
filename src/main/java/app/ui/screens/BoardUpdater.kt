/*
 * Hands each new board to the path view; mode 0 also calls invalidate so a redraw is requested,
 * while every other mode only sets the board.
 */
package app.ui.screens

import app.board.SessionBoard
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import kotlin.jvm.internal.Lambda

internal class BoardUpdater(
    private val pathView: GoalPathView,
    private val mode: Int,
) : Lambda<Unit>(1), (SessionBoard) -> Unit {

    override fun invoke(board: SessionBoard) {
        when (this.mode) {
            0 -> {
                this.pathView.setBoard(board)
                this.pathView.invalidate()
            }
            else -> {
                this.pathView.setBoard(board)
            }
        }
    }
}
