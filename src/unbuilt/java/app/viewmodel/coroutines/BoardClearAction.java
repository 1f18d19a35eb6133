/*
 * Coroutine body that moves the board to its next puzzle and then clears the view model's isBusy
 * flag. invoke runs a new instance that create binds to the supplied continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardClearAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardClearAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardClearAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardClearAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BoardViewModel boardViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        // isBusy is cleared only after loadNextPuzzle returns. If that call throws, the flag stays
        // as it was.
        BoardViewModel.loadNextPuzzle(boardViewModel);
        boardViewModel.isBusy = false;
        return Unit.INSTANCE;
    }
}
