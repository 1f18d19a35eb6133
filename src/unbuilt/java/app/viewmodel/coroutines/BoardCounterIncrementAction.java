/*
 * Coroutine body that moves a board counter up by one. It takes the value read from the view
 * model's counter through d(), adds one, and passes the sum to counterLive through h. invoke runs
 * a new instance that create makes for the given continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardCounterIncrementAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardCounterIncrementAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardCounterIncrementAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardCounterIncrementAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BoardViewModel boardViewModel = this.viewModel;
        androidx.lifecycle.e0_2 counterData = boardViewModel.counterLive;
        // A null counter value counts as 0, so the first run passes 1. Example: a stored 4 passes
        // 5.
        Integer value = (Integer) boardViewModel.counter.d();
        counterData.h((value != null ? value.intValue() : 0) + 1);
        return Unit.INSTANCE;
    }
}
