/*
 * Posts a new RestoreResult, wrapping a fresh TaskProgress, to the premium plans view model's
 * resultState through h, then returns v_2.a. c copies only the view model, and invoke runs the
 * copy's j at once.
 */
package app.viewmodel.coroutines;

import androidx.lifecycle.e0_2;
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import h9.y_2;
import l8.v_2;
import p8.e_2;
import app.ads.TaskProgress;
import r8.i_2;
import results.RestoreResult;
import v8.p_2;

public final class PremiumPlansLiveDataCoroutine extends i_2 implements p_2 {
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansLiveDataCoroutine(PremiumPlansViewModel premiumPlansViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = premiumPlansViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new PremiumPlansLiveDataCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumPlansLiveDataCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        e0_2 liveData = viewModel.resultState;
        // Kept in a local and returned after the post.
        v_2 unit = v_2.a;

        // A new TaskProgress is built for every run, so each posted result holds its own progress
        // object.
        TaskProgress progress = new TaskProgress();
        liveData.h(new RestoreResult(progress));

        return unit;
    }
}
