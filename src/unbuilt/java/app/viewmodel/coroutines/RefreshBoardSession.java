/*
 * A coroutine body that calls refreshSession on the captured BoardViewModel once per run. invoke
 * runs a copy made by create at once and returns Unit, and nothing in the body suspends.
 */
package app.viewmodel.coroutines;

import app.runtime.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Refreshes the board session of the view model.
 */
public final class RefreshBoardSession extends SuspendLambda implements Function2 {
   public final BoardViewModel viewModel;

   public RefreshBoardSession(BoardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is not kept; the copy shares the same view model reference.
      return new RefreshBoardSession(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RefreshBoardSession lambda = (RefreshBoardSession)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      // Nothing here catches an exception from refreshSession, so it propagates out of
      // invokeSuspend and therefore out of invoke.
      this.viewModel.refreshSession();
      return Unit.INSTANCE;
   }
}
