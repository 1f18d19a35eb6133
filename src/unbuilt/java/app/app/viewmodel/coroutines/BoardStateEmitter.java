/*
 * Suspendable block that publishes the board view model's current board to its boardFlow,
 * converting it with BoardConverters.convert first. Each run uses a fresh instance from create,
 * which carries only the view model.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import converters.BoardConverters;
import core.UnitValue;
import functions.BinaryAction;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardStateEmitter extends SuspendingBlock implements BinaryAction {
    public final BoardViewModel viewModel;

    public BoardStateEmitter(BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new BoardStateEmitter(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardStateEmitter) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // The board is read when this body runs, not when the block is built, so any change made
        // before the run is included.
        viewModel.boardFlow.setState(BoardConverters.convert(viewModel.board));
        return UnitValue.INSTANCE;
    }
}
