/*
 * Suspendable block that starts two child tasks in the scope it was launched with. The first is a
 * GoalScreenLoader given the callback and the one-argument action; the second is a GoalScreenLoad
 * given only the view model. create stores the scope on the new instance and invokeSuspend reads
 * it back. It must therefore run on an instance made by create, which invoke does.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import core.UnitValue;
import functions.BinaryAction;
import functions.Callback;
import functions.OneArgFunction;
import launching.FragmentViewModels;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class GoalScreenLaunchTasks extends SuspendingBlock implements BinaryAction {
    public final Callback callback;
    /**
     * Set only in create, so it stays null on an instance built directly by the constructor.
     */
    public Object scope;
    public final GoalScreenViewModel viewModel;
    public final OneArgFunction action;

    /**
     * The parameter order differs from the field order: continuation comes second, then the
     * callback, then the one-argument function. create passes them in that order.
     */
    public GoalScreenLaunchTasks(GoalScreenViewModel goalScreenViewModel, ResumeHandle continuation, Callback callback, OneArgFunction oneArgFunction) {
        super(2, continuation);
        this.viewModel = goalScreenViewModel;
        this.action = oneArgFunction;
        this.callback = callback;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        OneArgFunction oneArgFunction = this.action;
        Callback callback = this.callback;
        GoalScreenLaunchTasks goalScreenLaunchTasks = new GoalScreenLaunchTasks(viewModel, continuation, callback, oneArgFunction);
        goalScreenLaunchTasks.scope = obj;
        return goalScreenLaunchTasks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoalScreenLaunchTasks) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        TaskScope scope = (TaskScope) this.scope;
        FragmentViewModels.launch(scope, new GoalScreenLoader(this.viewModel, null, this.callback, this.action));
        // Launched after GoalScreenLoader, and like it given a null continuation.
        FragmentViewModels.launch(scope, new GoalScreenLoad(this.viewModel, null));
        return UnitValue.INSTANCE;
    }
}
