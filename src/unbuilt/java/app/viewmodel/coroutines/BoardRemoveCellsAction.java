/*
 * Coroutine body that removes from the board's history each entry whose row and column match the
 * given cell, and then autosaves. create passes the row, column and view model to the new
 * instance, so invoke works on the same target cell. With an empty history nothing is removed and
 * no save happens.
 */
package app.viewmodel.coroutines;

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC;
import com.dranolio.ui.features.viewmodels.BoardViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import m8.o_2;

public final class BoardRemoveCellsAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;
    /**
     * Row and column of the target cell, compared with each history entry's row and col.
     */
    public final int row;
    public final int col;

    public BoardRemoveCellsAction(int row, int col, BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
        this.row = row;
        this.col = col;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardRemoveCellsAction(this.row, this.col, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardRemoveCellsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BoardViewModel boardViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        if (!boardViewModel.history.isEmpty()) {
            ArrayList historyList = boardViewModel.history;
            try {
                // Iterate over a copy so matching cells can be removed from the list itself.
                for (CellRC cell : (List<CellRC>) o_2.n1(historyList)) {
                    if (cell.row == this.row && cell.col == this.col) {
                        // remove takes an object, so each call drops the first element equal to
                        // cell, and each matching entry in the copy triggers one removal.
                        historyList.remove(cell);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // autoSave runs whenever the history was non-empty, even when no entry matched.
            boardViewModel.autoSave();
        }
        return Unit.INSTANCE;
    }
}
