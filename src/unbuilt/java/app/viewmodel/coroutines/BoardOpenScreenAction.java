/*
 * Asks the board view model's screenNavigator to launch with the activity captured at construction
 * and does nothing else. The activity is held until the action runs.
 */
package app.viewmodel.coroutines;

import android.app.Activity;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

public final class BoardOpenScreenAction extends r8.i_2 implements v8.p_2 {
    public final Activity activity;
    public final BoardViewModel viewModel;

    public BoardOpenScreenAction(Activity activity, BoardViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardOpenScreenAction(activity, viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardOpenScreenAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        // invoke casts its two arguments, builds a fresh copy through c and runs j on that copy.
        // It returns the same value whatever j gives.
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        viewModel.screenNavigator.launch(activity);
        return l8.v_2.a;
    }
}
