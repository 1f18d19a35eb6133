/*
 * Coroutine body that passes Boolean.TRUE to the board view model's adFlag through its h method.
 * invoke makes a fresh instance through create with the same view model and the given
 * continuation, and runs it with Unit. BoardHideFlagAction is the counterpart that passes FALSE.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardAdFlagAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardAdFlagAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardAdFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardAdFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before adFlag is touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.adFlag.h(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
