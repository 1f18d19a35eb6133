/*
 * Suspendable block that starts an ad load through the board view model's AdManager. It passes the
 * stored context and a BoardCallback built from the view model and the caller's callback. The view
 * model, context and callback are fixed at construction. create copies all three into a new
 * instance bound to the given continuation, and invoke runs that instance with the unit value.
 */
package app.viewmodel.coroutines;

import android.content.Context;

import app.ads2.AdManager;
import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import functions.Callback;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardContextRegister extends SuspendingBlock implements BinaryAction {
    public final Callback action;
    public final Context context;
    public final BoardViewModel viewModel;

    public BoardContextRegister(BoardViewModel viewModel, Context context, Callback callback, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.action = callback;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        Context context = this.context;
        Callback callback = action;
        BoardContextRegister boardContextRegister = new BoardContextRegister(viewModel, context, callback, continuation);
        return boardContextRegister;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardContextRegister) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        BoardViewModel boardViewModel = viewModel;
        AdManager adManager = boardViewModel.adManager;
        // The callback is not called directly here; it only reaches the load wrapped in a
        // BoardCallback together with the view model.
        BoardCallback boardCallback = new BoardCallback(boardViewModel, action, 2);
        AdManager.load(adManager, context, boardCallback);
        return UnitValue.INSTANCE;
    }
}
