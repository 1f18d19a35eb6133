/*
 * Coroutine body that passes Boolean.TRUE to the board view model's showFlag through h. invoke
 * creates a new instance with the same view model for the supplied continuation and runs it at
 * once.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardShowFlagAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardShowFlagAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardShowFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardShowFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This writes showFlag, while adFlag is written by BoardAdFlagAction and
        // BoardHideFlagAction.
        ResultKt.throwOnFailure(obj);
        this.viewModel.showFlag.h(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
