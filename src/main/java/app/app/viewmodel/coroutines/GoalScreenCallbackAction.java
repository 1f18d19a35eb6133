/*
 * Kotlin coroutine body that resets a goal screen. When it runs, it sets the view model's mutable
 * status to GoalReset and then calls the supplied callback. invoke builds a fresh copy through
 * create and runs it at once, so each launch gets its own instance that shares the same view model
 * and callback.
 */
package app.viewmodel.coroutines;

import kotlin.ResultKt;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import states.GoalReset;

public final class GoalScreenCallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> callback;
    public final GoalScreenViewModel viewModel;

    /**
     * The 2 given to SuspendLambda is the lambda's arity, matching the two arguments that invoke
     * takes.
     */
    public GoalScreenCallbackAction(GoalScreenViewModel goalScreenViewModel, Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = goalScreenViewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GoalScreenCallbackAction goalScreenCallbackAction = new GoalScreenCallbackAction(viewModel, callback, continuation);
        return goalScreenCallbackAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoalScreenCallbackAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result. invoke passes Unit, so a direct start
        // goes through.
        ResultKt.throwOnFailure(obj);
        // The status changes before the callback is called, so the callback always runs after
        // GoalReset is set.
        viewModel.mutableStatus.setValue(GoalReset.INSTANCE);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
