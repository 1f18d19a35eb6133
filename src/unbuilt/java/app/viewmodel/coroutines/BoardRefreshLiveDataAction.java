/*
 * Coroutine body that pushes three board values to their holders through h in one pass. These are
 * the ad status that AdStatusFlow.toStatus derives from settings, the current game mode's value
 * and the current level's value. invoke runs a fresh instance that create makes for the given
 * continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import helpers.AdStatusFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardRefreshLiveDataAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardRefreshLiveDataAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardRefreshLiveDataAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardRefreshLiveDataAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BoardViewModel viewModel = this.viewModel;
        // Each value is read from the view model when this body runs, and nothing is cached on the
        // action.
        viewModel.adStatus.h(AdStatusFlow.toStatus(viewModel.settings));
        viewModel.gameModeLive.h(viewModel.currentGameMode.value);
        viewModel.levelLive.h(viewModel.currentLevel.value);
        return Unit.INSTANCE;
    }
}
