/*
 * A coroutine body that sends the shared ClearAction object to BoardViewModel.onAction for the
 * captured view model, once per run. invoke runs a copy made by create at once and returns Unit,
 * and nothing in the body suspends.
 */
package app.viewmodel.coroutines;

import app.model.ClearAction;
import app.runtime.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sends {@link ClearAction} to the board view model.
 */
public final class ClearBoardState extends SuspendLambda implements Function2 {
   public final BoardViewModel viewModel;

   public ClearBoardState(BoardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Only the view model is copied; the scope value is ignored.
      return new ClearBoardState(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ClearBoardState lambda = (ClearBoardState)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      ClearAction action = ClearAction.INSTANCE;
      // onAction is static and takes the view model as its first argument. The same singleton
      // action is sent on every run.
      BoardViewModel.onAction(this.viewModel, action);
      return Unit.INSTANCE;
   }
}
