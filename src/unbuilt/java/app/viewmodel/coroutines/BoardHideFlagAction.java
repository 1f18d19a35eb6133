/*
 * Coroutine body that passes Boolean.FALSE to the board view model's adFlag through h, the
 * opposite of BoardAdFlagAction. Each invoke runs a fresh copy that create makes for the supplied
 * continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardHideFlagAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardHideFlagAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardHideFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardHideFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown, and no value is passed to adFlag.
        ResultKt.throwOnFailure(obj);
        this.viewModel.adFlag.h(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
