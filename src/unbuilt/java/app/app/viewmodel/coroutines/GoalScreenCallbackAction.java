package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import core.UnitValue;
import functions.BinaryAction;
import functions.Callback;
import resumption.ResumeHandle;
import state.GoalReset;
import suspending.SuspendingBlock;
import tasks.TaskScope;

/**
 * Suspendable block that resets the goal screen status and then runs the supplied callback.
 */
public final class GoalScreenCallbackAction extends SuspendingBlock implements BinaryAction {
    public final Callback callback;
    public final GoalScreenViewModel viewModel;

    public GoalScreenCallbackAction(GoalScreenViewModel goalScreenViewModel, Callback callback, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = goalScreenViewModel;
        this.callback = callback;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        GoalScreenCallbackAction goalScreenCallbackAction = new GoalScreenCallbackAction(viewModel, callback, continuation);
        return goalScreenCallbackAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoalScreenCallbackAction) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // The status is reset before the callback runs, so the callback always observes the reset
        // state.
        viewModel.mutableStatus.setState(GoalReset.INSTANCE);
        // A failure thrown by the callback propagates out of this block after the status has
        // already changed.
        callback.invoke();
        return UnitValue.INSTANCE;
    }
}
