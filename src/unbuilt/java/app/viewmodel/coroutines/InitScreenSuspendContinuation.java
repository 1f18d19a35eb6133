/*
 * Stores the resume result and calls InitScreenViewModel.prepareGame again, passing itself as the
 * last argument.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.InitScreenViewModel;

public final class InitScreenSuspendContinuation extends r8.c_2 {
    public Object result;
    public int label;
    public final InitScreenViewModel viewModel;

    public InitScreenSuspendContinuation(InitScreenViewModel viewModel, p8.e_2 $completion) {
        super($completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Only the last argument carries data; the others are null or 0. label has its sign bit
        // set just before this call.
        return viewModel.prepareGame(null, 0, null, null, this);
    }
}
