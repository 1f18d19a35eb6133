/*
 * Resets the home screen view model's three SavedSession fields to new objects, then passes three
 * helpers, each built for the same view model, to k0_2.h with the stored scope. c keeps the scope
 * on the copy that invoke runs. The sessions are replaced first, so the helpers are built only
 * after the fields hold fresh objects.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel;
import h9.y_2;
import l8.v_2;
import p6.k0_2;
import p8.e_2;
import r8.i_2;
import session.SavedSession;
import v8.p_2;

public final class HomeScreenInitCoroutine extends i_2 implements p_2 {
    /**
     * Set by c; j reads it as the scope given to each k0_2.h call.
     */
    public Object scope;
    public final HomeScreenViewModel viewModel;

    public HomeScreenInitCoroutine(HomeScreenViewModel homeScreenViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = homeScreenViewModel;
    }

    @Override
    public final e_2 c(Object obj, e_2 continuation) {
        HomeScreenInitCoroutine homeScreenInitCoroutine = new HomeScreenInitCoroutine(this.viewModel, continuation);
        homeScreenInitCoroutine.scope = obj;
        return homeScreenInitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeScreenInitCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);
        y_2 coroutineScope = (y_2) this.scope;
        // Each level gets its own new SavedSession instance, so changes to one do not affect the
        // others.
        this.viewModel.easyLevel = new SavedSession();
        this.viewModel.mediumLevel = new SavedSession();
        this.viewModel.hardLevel = new SavedSession();

        // The helpers are handed over in this order: visit count, refresh, then counter increment.
        k0_2.h(coroutineScope, new HomeVisitCountCoroutine(this.viewModel, null));
        k0_2.h(coroutineScope, new HomeScreenRefresh(this.viewModel, null));
        k0_2.h(coroutineScope, new IncrementCounterCoroutine(this.viewModel, null));

        return v_2.a;
    }
}
