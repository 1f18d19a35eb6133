/*
 * Suspendable block that shows the board view model's adManager over the stored activity. The
 * activity and view model are fixed at construction. create copies them into each new instance,
 * and invoke runs that instance with the unit value.
 */
package app.viewmodel.coroutines;

import android.app.Activity;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardShowAlert extends SuspendingBlock implements BinaryAction {
    public final Activity activity;
    public final BoardViewModel viewModel;

    public BoardShowAlert(Activity activity, BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardShowAlert boardShowAlert = new BoardShowAlert(activity, viewModel, continuation);
        return boardShowAlert;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardShowAlert) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // Uses adManager, not extraAdManager; BoardShowDialog is the counterpart that shows the
        // other manager.
        viewModel.adManager.show(activity);
        return UnitValue.INSTANCE;
    }
}
