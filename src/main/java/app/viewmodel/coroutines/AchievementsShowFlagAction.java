/*
 * Coroutine body that sets the achievements view model's loading flag to true. invoke builds a
 * fresh instance through create, binding the same view model to the given continuation, and then
 * runs invokeSuspend with Unit. The scope argument is not kept.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.AchievementsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AchievementsShowFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AchievementsViewModel viewModel;

    public AchievementsShowFlagAction(AchievementsViewModel achievementsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = achievementsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AchievementsShowFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AchievementsShowFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, so the flag is set only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getMutableLoading().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
