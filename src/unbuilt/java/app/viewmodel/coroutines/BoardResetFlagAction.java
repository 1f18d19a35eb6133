/*
 * Loads the next puzzle through the view model and then clears isCountdownActive.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

public final class BoardResetFlagAction extends r8.i_2 implements v8.p_2 {
    public final BoardViewModel viewModel;

    public BoardResetFlagAction(BoardViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardResetFlagAction(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardResetFlagAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        BoardViewModel.loadNextPuzzle(this.viewModel);
        // The flag is cleared only after loadNextPuzzle returns, so code that runs during the load
        // still sees the earlier value. If loadNextPuzzle throws, the flag is left unchanged.
        this.viewModel.isCountdownActive = false;
        return l8.v_2.a;
    }
}
