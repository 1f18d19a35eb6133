/*
 * Sets the board view model's loadingState to true and then sends the HintAction singleton to
 * handleAction three times in a row. c copies only the view model, and invoke runs the copy's j
 * immediately. loadingState is set before any of the three actions is handled.
 */
package app.viewmodel.coroutines;

import actions.HintAction;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class MarkHintAppliedCoroutine extends i_2 implements p_2 {
    public final BoardViewModel viewModel;

    public MarkHintAppliedCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new MarkHintAppliedCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkHintAppliedCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        BoardViewModel viewModel = this.viewModel;
        // Set before the actions, so it already holds true while they are being handled.
        viewModel.loadingState.h(Boolean.TRUE);

        HintAction hintAction = HintAction.INSTANCE;
        // Three separate calls with the same singleton; each is handled in turn, after the
        // previous one returns.
        viewModel.handleAction(hintAction);
        viewModel.handleAction(hintAction);
        viewModel.handleAction(hintAction);

        return v_2.a;
    }
}
