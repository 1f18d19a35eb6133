/*
 * Suspendable block that asks the board view model to show the PauseDialog. invoke builds a fresh
 * instance bound to the given continuation through create and runs it with the unit value. The
 * view model is the only state carried between copies.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import model.PauseDialog;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardEventJDispatch extends SuspendingBlock implements BinaryAction {
    public final BoardViewModel viewModel;

    public BoardEventJDispatch(BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardEventJDispatch boardEventJDispatch = new BoardEventJDispatch(viewModel, continuation);
        return boardEventJDispatch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardEventJDispatch) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // Goes through the static showDialog, with the view model as the first argument, instead
        // of an instance call.
        BoardViewModel.showDialog(viewModel, PauseDialog.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
