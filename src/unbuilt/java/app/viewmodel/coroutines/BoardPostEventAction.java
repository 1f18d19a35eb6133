/*
 * Sends the fixed BoardEventAck object to the board view model's events each time it runs. No
 * input is carried, so every run posts the same instance.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import uistate.BoardEventAck;

public final class BoardPostEventAction extends r8.i_2 implements v8.p_2 {
    public final BoardViewModel viewModel;

    public BoardPostEventAction(BoardViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardPostEventAction(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardPostEventAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        // A wrong argument type makes the casts above throw ClassCastException before j runs.
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        viewModel.events.h(BoardEventAck.INSTANCE);
        return l8.v_2.a;
    }
}
