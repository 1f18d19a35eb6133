/*
 * Sets the board view model's restoreFlag to true when run. Nothing in this action ever sets it
 * back to false.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

public final class BoardSetFlagTrueAction extends r8.i_2 implements v8.p_2 {
    public final BoardViewModel viewModel;

    public BoardSetFlagTrueAction(BoardViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardSetFlagTrueAction(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardSetFlagTrueAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        // Boolean.TRUE is passed on every run, so running the action twice posts true twice.
        this.viewModel.restoreFlag.h(Boolean.TRUE);
        return l8.v_2.a;
    }
}
