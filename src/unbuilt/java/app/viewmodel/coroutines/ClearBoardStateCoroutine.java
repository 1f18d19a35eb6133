/*
 * Clears the view model's board state and then resets its pendingFlag. c builds a fresh copy
 * without storing the scope argument, and invoke runs that copy's j at once. pendingFlag is reset
 * only after BoardViewModel.clearBoardState has returned.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class ClearBoardStateCoroutine extends i_2 implements p_2 {
    public final BoardViewModel viewModel;

    public ClearBoardStateCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new ClearBoardStateCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearBoardStateCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        // Called on the incoming value before the view model is touched.
        c7.e_2.s0(obj);

        BoardViewModel viewModel = this.viewModel;
        BoardViewModel.clearBoardState(viewModel);
        // Runs after clearBoardState returns, so that call still sees the old flag value.
        viewModel.pendingFlag = false;

        return v_2.a;
    }
}
