/*
 * Suspendable block that initializes AppSettings with DarkTheme and holds no state of its own.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import core.UnitValue;
import functions.BinaryAction;
import model.DarkTheme;
import resumption.ResumeHandle;
import app.ads.AppSettings;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class SendDefaultEvent extends SuspendingBlock implements BinaryAction {


    /**
     * The arity comes from the caller here, but create always passes 2, matching the two arguments
     * invoke accepts.
     */
    public SendDefaultEvent(int i, ResumeHandle continuation) {
        super(i, continuation);
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new SendDefaultEvent(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendDefaultEvent) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // Always DarkTheme; SendEventTask passes a theme chosen by its caller instead.
        AppSettings.INSTANCE.init(DarkTheme.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
