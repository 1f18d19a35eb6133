/*
 * Suspendable block that runs a stored callback once per launch and returns the unit value. It
 * holds no view model. create copies the callback into a fresh instance bound to the given
 * continuation, and invoke runs that instance with the unit value.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import core.UnitValue;
import functions.BinaryAction;
import functions.Callback;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class InvokeCallbackTask extends SuspendingBlock implements BinaryAction {
    public final Callback action;

    public InvokeCallbackTask(Callback callback, ResumeHandle continuation) {
        super(2, continuation);
        this.action = callback;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        InvokeCallbackTask invokeCallbackTask = new InvokeCallbackTask(action, continuation);
        return invokeCallbackTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackTask) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // An exception from the callback leaves the body without returning the unit value.
        action.invoke();
        return UnitValue.INSTANCE;
    }
}
