/*
 * Suspendable block that reads the board view model's activity holder. If a holder is set, it
 * dispatches a BoardActivityAction for the holder's activity to that activity's own view model.
 * invoke makes a fresh copy through create, carrying only the stored view model and the new
 * continuation, and runs it with the unit value.
 */
package app.viewmodel.coroutines;

import actions.BoardActivityAction;
import checks.Checks;
import com.dranolio.BoardActivity;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import app.di.BoardActivityHolder;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardActivityNavigator extends SuspendingBlock implements BinaryAction {
    public final BoardViewModel viewModel;

    public BoardActivityNavigator(BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardActivityNavigator boardDrawerNavigator = new BoardActivityNavigator(viewModel, continuation);
        return boardDrawerNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardActivityNavigator) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        BoardActivityHolder boardActivityHolder = viewModel.activityHolder;
        // With no holder set, nothing is dispatched and the method returns null rather than the
        // unit value.
        if (boardActivityHolder != null) {
            int i = BoardActivity.initialValue;
            BoardActivity boardActivity = boardActivityHolder.activity;
            // The action carries the same activity whose view model receives it.
            boardActivity.getViewModel().dispatch(new BoardActivityAction(boardActivity));
            return UnitValue.INSTANCE;
        }
        return null;
    }
}
