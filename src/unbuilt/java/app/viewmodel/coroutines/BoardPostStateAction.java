/*
 * Forwards a BoardEvent chosen by the caller to the board view model's events, unlike the two
 * actions that post fixed events.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import uistate.BoardEvent;

public final class BoardPostStateAction extends r8.i_2 implements v8.p_2 {
    public final BoardEvent state;
    public final BoardViewModel viewModel;

    public BoardPostStateAction(BoardViewModel viewModel, BoardEvent state, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        // Each copy keeps the same state object, so running the action again posts that exact
        // event again.
        return new BoardPostStateAction(viewModel, state, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardPostStateAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        viewModel.events.h(state);
        return l8.v_2.a;
    }
}
