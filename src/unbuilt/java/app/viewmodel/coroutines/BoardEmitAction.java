/*
 * Coroutine body that replays the view model's stored pressedNumber through onNumberPressed, so
 * the number-press handling runs inside the coroutine that invokes this action. invoke makes a new
 * instance through create for the given continuation and runs it.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardEmitAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardEmitAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardEmitAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardEmitAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BoardViewModel boardViewModel = this.viewModel;
        // pressedNumber is read when this body runs, not when the action is created. A change made
        // to it before the run is therefore what gets handled.
        boardViewModel.onNumberPressed(boardViewModel.pressedNumber);
        return Unit.INSTANCE;
    }
}
