/*
 * Suspension frame for InitScreenViewModel.loadScreen. On resume it keeps the delivered result and
 * re-enters loadScreen with itself as the continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.feature.domain.model.utils.MyDate;
import com.dranolio.ui.features.viewmodels.InitScreenViewModel;
import model.SudokuType;
import resumption.ResumeHandle;
import suspending.ContinuationFrame;

public final class InitScreenLoadContinuation extends ContinuationFrame {
    public InitScreenViewModel savedViewModel;
    public SudokuType type;
    public MyDate date;
    public Object result;
    public int label;
    public final InitScreenViewModel viewModel;

    public InitScreenLoadContinuation(InitScreenViewModel initScreenViewModel, ResumeHandle continuation) {
        super(continuation);
        this.viewModel = initScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed so the suspended call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The two middle arguments are passed as null on every resume.
        return InitScreenViewModel.loadScreen(viewModel, null, null, this);
    }
}
