/*
 * Suspendable block that calls onPuzzleSolved on the board view model. invoke builds a fresh
 * instance through create, carrying only the view model, and runs it at once with the unit value.
 * The unit value is returned once onPuzzleSolved returns.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardRefreshTask extends SuspendingBlock implements BinaryAction {
    public final BoardViewModel viewModel;

    public BoardRefreshTask(BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardRefreshTask boardRefreshTask = new BoardRefreshTask(viewModel, continuation);
        return boardRefreshTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardRefreshTask) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // An exception from onPuzzleSolved leaves this body without returning the unit value.
        viewModel.onPuzzleSolved();
        return UnitValue.INSTANCE;
    }
}
