/*
 * A coroutine body that, when run, builds a RestoreResult around a new TaskSuccess and passes it
 * to the view model's restoreState through its h method. invoke runs a copy made by create at once
 * and returns Unit. Nothing in the body suspends.
 */
package app.viewmodel.coroutines;

import app.ads.TaskSuccess;
import app.runtime.Checks;
import app.state.RestoreResult;
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Posts a {@link RestoreResult} with a {@link TaskSuccess} to the view model's live data.
 */
public final class CollectPremiumPlans extends SuspendLambda implements Function2 {
   public final PremiumPlansViewModel viewModel;

   public CollectPremiumPlans(PremiumPlansViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CollectPremiumPlans(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CollectPremiumPlans lambda = (CollectPremiumPlans)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      // restoreState is read from the view model when the body runs, not when the lambda is built.
      androidx.lifecycle.e0_2 restoreState = this.viewModel.restoreState;
      Unit unit = Unit.INSTANCE;
      // A new TaskSuccess and RestoreResult are made on each run, so repeated runs deliver
      // distinct objects.
      TaskSuccess success = new TaskSuccess();
      restoreState.h(new RestoreResult(success));
      return unit;
   }
}
