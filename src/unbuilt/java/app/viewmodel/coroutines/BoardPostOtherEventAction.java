/*
 * Sends the fixed BoardEventRefresh object to the board view model's events when run. It mirrors
 * the acknowledgement action but posts a refresh event instead.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import uistate.BoardEventRefresh;

public final class BoardPostOtherEventAction extends r8.i_2 implements v8.p_2 {
    public final BoardViewModel viewModel;

    public BoardPostOtherEventAction(BoardViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        // The copy shares the view model, so repeated runs all post to the same events holder.
        return new BoardPostOtherEventAction(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardPostOtherEventAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        viewModel.events.h(BoardEventRefresh.INSTANCE);
        return l8.v_2.a;
    }
}
