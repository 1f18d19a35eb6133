/*
 * Reads the BoardActivityHolder from the view model's timeoutJob field. If a holder is present, it
 * sends an OpenBoardAction built from the activity's activityRef to that activity's own view
 * model. c copies only the board view model, and invoke runs the copy's j at once.
 */
package app.viewmodel.coroutines;

import actions.OpenBoardAction;
import com.dranolio.BoardActivity;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import app.di.BoardActivityHolder;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class ShowBoardActivityCoroutine extends i_2 implements p_2 {
    public final BoardViewModel viewModel;

    public ShowBoardActivityCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new ShowBoardActivityCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBoardActivityCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        // Read once, so a value written to timeoutJob during this run does not change the branch
        // taken.
        BoardActivityHolder boardActivityHolder = viewModel.timeoutJob;
        if (boardActivityHolder != null) {
            int state = BoardActivity.state;

            BoardActivity activity = boardActivityHolder.activity;
            // The action goes to the view model returned by the activity's getViewModel, not to
            // the held viewModel field.
            activity.getViewModel().handleAction(new OpenBoardAction(activity.activityRef));

            return v_2.a;
        } else {
            // With no holder nothing is dispatched, and j returns null instead of v_2.a.
            return null;
        }
    }
}
