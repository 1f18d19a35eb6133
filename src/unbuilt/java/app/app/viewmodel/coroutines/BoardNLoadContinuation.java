/*
 * Suspension frame for BoardViewModel.loadSettings. On resume it records the delivered result and
 * calls loadSettings again with itself as the continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import resumption.ResumeHandle;
import suspending.ContinuationFrame;

public final class BoardNLoadContinuation extends ContinuationFrame {
    /**
     * Holds the last value passed to invokeSuspend, stored before loadSettings is re-entered.
     */
    public Object result;
    public int label;
    public final BoardViewModel viewModel;

    public BoardNLoadContinuation(BoardViewModel viewModel, ResumeHandle continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed so the suspended call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return BoardViewModel.loadSettings(viewModel, this);
    }
}
