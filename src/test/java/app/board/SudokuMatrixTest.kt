/*
 * Exercises SudokuMatrix under Robolectric. solvedMatrix sets a board type, generates at Easy and
 * solves into a fresh grid; the tests then dig holes, check placement rules and ask for candidate
 * digits. Each test builds its own matrices, so no state passes between them.
 */
package app.board

import android.app.Application
import cellstate.InvisibleState
import cellstate.SourceProperty
import cellstate.UserInputProperty
import cellstate.ValidFlag
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import model.EasyLevel
import model.KidDifficulty
import model.NormalDifficulty
import model.SudokuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SudokuMatrixTest {

    /**
     * Returns the matrix with its solved size × size grid, and fails at once if the solve does not
     * succeed.
     */
    private fun solvedMatrix(type: SudokuType): Pair<SudokuMatrix, Array<IntArray>> {
        val matrix = SudokuMatrix()
        matrix.setSudokuType(type)
        matrix.generate(EasyLevel)
        val board = Array(matrix.size) { IntArray(matrix.size) }
        assertTrue(matrix.solve(board))
        return matrix to board
    }

    @Test
    fun aDugPuzzleKeepsItsAnswersAndHidesTheRemovedCells() {
        for (type in listOf(KidDifficulty, NormalDifficulty)) {
            val (matrix, board) = solvedMatrix(type)
            // Every cell of the solved grid must pass the placement check before any digging
            // starts.
            for (r in 0 until matrix.size) for (c in 0 until matrix.size) assertTrue(matrix.isValidPlacement(board, r, c))
            // Half the cells, by integer division: 81 / 2 = 40 on a 9x9 board.
            val remove = matrix.size * matrix.size / 2

            matrix.applyRemovalPattern(board, matrix.cells, remove)

            val cells = matrix.cells.flatten()
            val hidden = cells.filter { it.propertyType == UserInputProperty.id }
            // Each column hides the even share; the remainder goes to columns picked at random.
            assertTrue(hidden.size in remove - remove % matrix.size..remove)
            // Hidden cells are empty and marked invisible, while given cells show their answer.
            assertTrue(hidden.all { it.value == 0 && it.validity == InvisibleState.id })
            assertTrue(cells.filter { it.propertyType == SourceProperty.id }.all { it.value == it.correctValue })
            // The answers stay the solved grid, compared in row-major order.
            assertEquals(board.flatMap { it.toList() }, cells.map(Cell::correctValue))
        }
    }

    @Test
    fun placementsThatRepeatInARowColumnOrBoxAreRefused() {
        val (matrix, board) = solvedMatrix(KidDifficulty)
        // Copying the left neighbour into the same row creates a row clash.
        board[0][1] = board[0][0]
        assertFalse(matrix.isValidPlacement(board, 0, 1))
        val (classic, grid) = solvedMatrix(NormalDifficulty)
        // On 9x9, (1, 1) shares only the top-left box with (0, 0), not its row or column, so this
        // checks the box rule. Clearing the cell to 0 makes it valid again.
        grid[1][1] = grid[0][0]
        assertFalse(classic.isValidPlacement(grid, 1, 1))
        grid[1][1] = 0
        assertTrue(classic.isValidPlacement(grid, 1, 1))
    }

    @Test
    fun candidatesLeaveOutWhatTheChosenPeersHold() {
        val (matrix, board) = solvedMatrix(NormalDifficulty)
        // Blanks the first three cells of row 0 and fills every other cell from the solution.
        matrix.markCells(Array(9) { r -> IntArray(9) { c -> if (r == 0 && c < 3) 0 else board[r][c] } }, matrix.cells)
        matrix.hintRow = 1
        matrix.hintColumn = 1
        // With (0, 1) refilled and flagged valid, the only digits absent are those of (0, 0) and
        // (0, 2).
        matrix.setCellValue(0, 1, board[0][1])
        matrix.setCellFlag(0, 1, ValidFlag.id)

        // Empty entries come back as 0 and are filtered out before comparing.
        val row = matrix.getCandidates(SwipeRightState.INSTANCE).filter { it != 0 }
        val box = matrix.getCandidates(ScrollDownState.INSTANCE).filter { it != 0 }

        assertEquals(listOf(board[0][0], board[0][2]).sorted(), row)
        assertEquals(listOf(board[0][0], board[0][2]).sorted(), box)
        // The SwipeLeftState lookup returns all nine digits, unfiltered and in order.
        assertEquals((1..9).toList(), matrix.getCandidates(SwipeLeftState.INSTANCE))
    }
}
