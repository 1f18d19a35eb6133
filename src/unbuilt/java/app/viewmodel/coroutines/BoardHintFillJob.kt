/*
 * For each EMPTY cell of the solution grid within subgridSize rows and columns, selects the cell,
 * counts it and updates state, waiting 125 ms after each one. The final count goes to
 * HintFillCompleteAction on the main dispatcher.
 */
package app.viewmodel.coroutines

import app.board.CellValue
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun BoardViewModel.BoardHintFillJob() {
    val solved = Ref.IntRef()
    for (i in 0 until this.board.subgridSize) {
        for (j in 0 until this.board.subgridSize) {
            if (this.board.solutionGrid[i][j].value == CellValue.EMPTY) {
                // Selection is one-based, so cell [0][0] becomes row 1, column 1.
                this.board.selectedRow = i + 1
                this.board.selectedCol = j + 1

                solved.element++

                updateState(BoardActionLambda(this, 0))
                delay(125)
            }
        }
    }
    withContext(Dispatchers.Main) {
        HintFillCompleteAction(solved)
    }
}
