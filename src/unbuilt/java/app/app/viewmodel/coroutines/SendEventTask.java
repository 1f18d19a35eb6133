/*
 * Suspendable block that initializes AppSettings with the AppTheme given at construction. create
 * copies the theme into a fresh instance bound to the given continuation, and invoke runs that
 * instance with the unit value.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import core.UnitValue;
import functions.BinaryAction;
import model.AppTheme;
import resumption.ResumeHandle;
import app.ads.AppSettings;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class SendEventTask extends SuspendingBlock implements BinaryAction {
    public final AppTheme event;

    public SendEventTask(AppTheme appTheme, ResumeHandle continuation) {
        super(2, continuation);
        this.event = appTheme;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        SendEventTask sendEventTask = new SendEventTask(event, continuation);
        return sendEventTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEventTask) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // The same theme is used on every run of every copy that create makes.
        AppSettings.INSTANCE.init(event);
        return UnitValue.INSTANCE;
    }
}
