/*
 * Replaces the pencil candidates of the selected cell with the given list and then saves. The
 * selected row and column are 1-based, so each is reduced by one before use.
 */
package app.viewmodel.coroutines;

import app.board.SudokuMatrix;
import com.dranolio.ui.features.viewmodels.BoardViewModel;

import java.util.List;

public final class BoardSetCandidatesAction extends r8.i_2 implements v8.p_2 {
    public final List candidates;
    public final BoardViewModel viewModel;

    public BoardSetCandidatesAction(BoardViewModel viewModel, List candidates, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.candidates = candidates;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardSetCandidatesAction(viewModel, candidates, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardSetCandidatesAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        BoardViewModel boardViewModel = this.viewModel;
        SudokuMatrix sudokuMatrix = boardViewModel.board;
        int i = sudokuMatrix.selectedRow - 1;
        int i2 = sudokuMatrix.selectedColumn - 1;
        // For an out-of-bounds selection, such as selectedRow 0 giving index -1, nothing changes
        // and autoSave is not called. The candidate list is passed to setCandidates as it is.
        if (!boardViewModel.isOutOfBounds(i, i2)) {
            this.viewModel.board.setCandidates(i, i2, this.candidates);
            this.viewModel.autoSave();
        }
        return l8.v_2.a;
    }
}
