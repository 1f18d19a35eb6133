/*
 * Writes the current values of initialMode and currentGameMode to modeFlow and activeFlow through
 * h, then returns v_2.a. c copies only the view model, and invoke runs the copy's j at once.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class ResetBoardStatesCoroutine extends i_2 implements p_2 {
    public final BoardViewModel viewModel;

    public ResetBoardStatesCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new ResetBoardStatesCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetBoardStatesCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        BoardViewModel viewModel = this.viewModel;
        // Each value is read at the moment this line runs, not when the object was built.
        viewModel.modeFlow.h(viewModel.initialMode.value);
        // Runs after modeFlow has been updated.
        viewModel.activeFlow.h(viewModel.currentGameMode.value);

        return v_2.a;
    }
}
