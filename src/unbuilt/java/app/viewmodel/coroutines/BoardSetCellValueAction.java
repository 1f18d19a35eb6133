/*
 * Writes a value into the selected cell of a generated board and then runs BoardTapAction for that
 * cell. The cell changes only when three checks pass: the view model reports the selection in
 * bounds, the board's generated flag is set, and the board's own isInBounds check succeeds.
 * Otherwise nothing changes and the tap action never runs.
 */
package app.viewmodel.coroutines;

import com.dranolio.feature.domain.model.sudoku_core.cell.Cell;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import app.board.SudokuMatrix;

public final class BoardSetCellValueAction extends r8.i_2 implements v8.p_2 {
    public final int value;
    public final BoardViewModel viewModel;

    public BoardSetCellValueAction(BoardViewModel viewModel, int value, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardSetCellValueAction(viewModel, this.value, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardSetCellValueAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        BoardViewModel boardViewModel = this.viewModel;
        SudokuMatrix sudokuMatrix = boardViewModel.board;
        int i = sudokuMatrix.selectedRow - 1;
        int i2 = sudokuMatrix.selectedColumn - 1;
        if (!boardViewModel.isOutOfBounds(i, i2)) {
            var board = boardViewModel.board;
            int v = value;
            // The tap action is built before the checks but is invoked only after the cell has
            // been replaced.
            v8.a_2 action = new BoardTapAction(boardViewModel, i, i2, v, 0);
            if (board.generated) {
                int row = board.selectedRow - 1;
                int col = board.selectedColumn - 1;
                if (board.isInBounds(row, col)) {
                    // solvedCount receives the cell's value from before the write; for example, it
                    // gets 7 when the cell held 7 and v is 3.
                    board.solvedCount = board.cells[row][col].value;
                    board.cells[row][col] = Cell.copyWith$default(board.cells[row][col], 0, 0, v, 0, 0, 0, 0, null, null, 507);
                    action.invoke();
                }
            }
        }
        return l8.v_2.a;
    }
}
