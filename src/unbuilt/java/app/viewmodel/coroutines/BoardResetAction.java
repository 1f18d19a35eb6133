/*
 * Coroutine body that passes the ResetEvent singleton to the board view model's resetEvent through
 * h. Every invoke builds a fresh instance through create, bound to the supplied continuation, and
 * runs it with Unit.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import events.ResetEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardResetAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardResetAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardResetAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardResetAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown, and no reset event is passed on.
        ResultKt.throwOnFailure(obj);
        this.viewModel.resetEvent.h(ResetEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
