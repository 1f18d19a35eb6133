/*
 * Holds the result and label for InitScreenViewModel.prepare and calls prepare again when resumed.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.InitScreenViewModel;

public final class InitScreenContinuation extends r8.c_2 {
    public Object result;
    public int label;
    public final InitScreenViewModel viewModel;

    public InitScreenContinuation(InitScreenViewModel viewModel, p8.e_2 $completion) {
        super($completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping its lower bits; prepare then gets null for its
        // first two arguments.
        this.label |= Integer.MIN_VALUE;
        return viewModel.prepare(null, null, this);
    }
}
