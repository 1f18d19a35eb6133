/*
 * Suspension frame for BoardViewModel.saveSessionPath. On resume it keeps the delivered result and
 * re-enters saveSessionPath with itself as the continuation.
 */
package app.viewmodel.coroutines;

import app.board.SessionBoard;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import resumption.ResumeHandle;
import suspending.ContinuationFrame;

public final class BoardPLoadContinuation extends ContinuationFrame {
    public SessionBoard sessionBoard;
    public BoardViewModel savedViewModel;
    public Object result;
    public int label;
    public final BoardViewModel viewModel;

    public BoardPLoadContinuation(BoardViewModel viewModel, ResumeHandle continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed so the suspended call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return BoardViewModel.saveSessionPath(viewModel, this);
    }
}
