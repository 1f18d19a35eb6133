/*
 * Coroutine body that calls the static BoardViewModel.updateNumPadEnabled for the bound view
 * model, so that the helper runs inside the coroutine that executes this action. invoke runs a new
 * instance created for the supplied continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardRefreshAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardRefreshAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardRefreshAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardRefreshAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before updateNumPadEnabled is called.
        ResultKt.throwOnFailure(obj);
        BoardViewModel.updateNumPadEnabled(this.viewModel);
        return Unit.INSTANCE;
    }
}
