/*
 * Suspendable block that loads the next puzzle through the board view model and then clears its
 * pendingReset flag. create makes a fresh instance for each run, and invoke runs it with the unit
 * value.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardResetFlag extends SuspendingBlock implements BinaryAction {
    public final BoardViewModel viewModel;

    public BoardResetFlag(BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardResetFlag boardResetFlag = new BoardResetFlag(viewModel, continuation);
        return boardResetFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardResetFlag) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        BoardViewModel boardViewModel = viewModel;
        BoardViewModel.loadNextPuzzle(boardViewModel);
        // Cleared only after loadNextPuzzle returns, so if loading throws, the flag stays true.
        boardViewModel.pendingReset = false;
        return UnitValue.INSTANCE;
    }
}
