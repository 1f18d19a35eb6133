/*
 * Asks the view model's AdManager to show, passing the stored Android Context and an ActionLambda
 * that wraps the stored callback with the value 1. c builds a copy holding the same view model,
 * context and callback and ignores the scope. invoke runs that copy's j at once.
 */
package app.viewmodel.coroutines;

import android.content.Context;

import app.ads2.AdManager;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import lambdas.ActionLambda;
import p8.e_2;
import r8.i_2;
import v8.a_2;
import v8.p_2;

public final class ShowBillingDialogCoroutine extends i_2 implements p_2 {
    public final a_2 callback;
    /**
     * Android Context passed straight to AdManager.show.
     */
    public final Context context;
    public final BoardViewModel viewModel;

    public ShowBillingDialogCoroutine(BoardViewModel boardViewModel, Context context, a_2 callback, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new ShowBillingDialogCoroutine(viewModel, context, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBillingDialogCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        AdManager adManager = viewModel.adManager;
        Context ctx = context;
        a_2 callback = this.callback;

        // The callback is not run here; it is only wrapped in an ActionLambda and handed to show.
        AdManager.show(adManager, ctx, new ActionLambda(callback, 1));

        return v_2.a;
    }
}
