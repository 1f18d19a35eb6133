/*
 * A coroutine body that asks AdManager to load for the board placement, using the view model's
 * adManager and the captured context. invoke runs a fresh copy made by create at once and returns
 * Unit. The body makes a single call and has no suspension point.
 */
package app.viewmodel.coroutines;

import android.content.Context;

import app.ads2.AdManager;
import app.runtime.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Passes the given context and the board placement to the board's ad manager.
 */
public final class BindAdService extends SuspendLambda implements Function2 {
   public final BoardViewModel viewModel;
   public final Context context;

   public BindAdService(BoardViewModel viewModel, Context context, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is not kept; only the view model and the context are copied.
      return new BindAdService(this.viewModel, this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      BindAdService lambda = (BindAdService)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      // adManager is read when the body runs, not when the lambda is built, so a manager replaced
      // on the view model in between is the one used.
      AdManager adManager = this.viewModel.adManager;
      AdPlacement placement = AdPlacement.BOARD;
      // load is a static method that takes the manager instance as its first argument.
      AdManager.load(adManager, this.context, placement);
      return Unit.INSTANCE;
   }
}
