/*
 * Returns the board screen to a ready state by pushing four values to the view model in a fixed
 * order: AdReadyState to events, a hint count of 0, loading off and input on.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import uistate.AdReadyState;

public final class BoardResetStateAction extends r8.i_2 implements v8.p_2 {
    public final BoardViewModel viewModel;

    public BoardResetStateAction(BoardViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardResetStateAction(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardResetStateAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        BoardViewModel boardViewModel = this.viewModel;
        boardViewModel.events.h(AdReadyState.INSTANCE);
        // The hint counter restarts at 0 before the loading and input flags change.
        boardViewModel.hintCounter.h(new Integer(0));
        boardViewModel.isLoading.h(Boolean.FALSE);
        boardViewModel.isInputEnabled.h(Boolean.TRUE);
        return l8.v_2.a;
    }
}
