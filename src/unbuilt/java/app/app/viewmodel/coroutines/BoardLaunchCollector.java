/*
 * Suspendable block that launches a second task, BoardEventJDispatch, which shows the pause
 * dialog, in the scope it was started with. create stores that scope on the new instance and
 * invokeSuspend reads it back. It must therefore run on an instance made by create, as invoke
 * does.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import launching.FragmentViewModels;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardLaunchCollector extends SuspendingBlock implements BinaryAction {
    /**
     * Set only in create, so it stays null on an instance built directly by the constructor.
     */
    public Object scope;
    public final BoardViewModel viewModel;

    public BoardLaunchCollector(BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardLaunchCollector boardLaunchCollector = new BoardLaunchCollector(viewModel, continuation);
        boardLaunchCollector.scope = obj;
        return boardLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardLaunchCollector) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        TaskScope scope = (TaskScope) this.scope;
        // The child gets the same view model and a null continuation.
        FragmentViewModels.launch(scope, new BoardEventJDispatch(viewModel, null));
        return UnitValue.INSTANCE;
    }
}
