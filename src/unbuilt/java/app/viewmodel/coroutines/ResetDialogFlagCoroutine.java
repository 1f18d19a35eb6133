/*
 * Sets the board view model's busyState to false through h and returns v_2.a. c builds a copy
 * around the same view model, and invoke runs that copy's j straight away.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class ResetDialogFlagCoroutine extends i_2 implements p_2 {
    public final BoardViewModel viewModel;

    public ResetDialogFlagCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new ResetDialogFlagCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetDialogFlagCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);
        // Writes Boolean.FALSE on every run, whatever busyState held before.
        viewModel.busyState.h(Boolean.FALSE);
        return v_2.a;
    }
}
