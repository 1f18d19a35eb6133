/*
 * Coroutine body that sends RefreshEvent to the home screen view model only when sessionCounter is
 * a multiple of 3. It only reads sessionCounter and never changes it. invoke runs a fresh instance
 * that create makes for the given continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel;

import homescreen.RefreshEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeScreenPeriodicAction extends SuspendLambda implements Function2 {
    public final HomeScreenViewModel viewModel;

    public HomeScreenPeriodicAction(HomeScreenViewModel homeScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeScreenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeScreenPeriodicAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeScreenPeriodicAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HomeScreenViewModel homeScreenViewModel = this.viewModel;
        // Example: counters 0, 3 and 6 send the event, while 1, 2, 4 and 5 do not. A negative
        // multiple such as -3 also leaves a remainder of 0 and sends it.
        if (homeScreenViewModel.sessionCounter % 3 == 0) {
            homeScreenViewModel.handleEvent(RefreshEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
