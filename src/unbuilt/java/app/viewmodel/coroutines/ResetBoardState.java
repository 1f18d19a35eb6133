/*
 * A coroutine body that sends the shared ResetAction object to BoardViewModel.onAction for the
 * captured view model, once per run. invoke runs a copy made by create at once and returns Unit,
 * and nothing in the body suspends.
 */
package app.viewmodel.coroutines;

import app.model.ResetAction;
import app.runtime.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sends {@link ResetAction} to the board view model.
 */
public final class ResetBoardState extends SuspendLambda implements Function2 {
   public final BoardViewModel viewModel;

   public ResetBoardState(BoardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Only the view model is copied; the scope value is ignored.
      return new ResetBoardState(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResetBoardState lambda = (ResetBoardState)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      ResetAction action = ResetAction.INSTANCE;
      // onAction is static and takes the view model as its first argument. The same singleton
      // action is sent on every run.
      BoardViewModel.onAction(this.viewModel, action);
      return Unit.INSTANCE;
   }
}
