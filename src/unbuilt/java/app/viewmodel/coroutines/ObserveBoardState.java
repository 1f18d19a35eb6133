/*
 * A coroutine body that, when run, launches a ResetBoardState for the captured view model in the
 * scope that create stored. It then finishes without waiting for that child. invoke runs a copy
 * made by create at once and returns Unit.
 */
package app.viewmodel.coroutines;

import app.runtime.Checks;
import app.scope.FragmentViewModels;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches {@link ResetBoardState} in the given scope.
 */
public final class ObserveBoardState extends SuspendLambda implements Function2 {
   /**
    * Holds create's value argument. It is cast to CoroutineScope when the body runs, so that value
    * must be one.
    */
   public Object scope;
   public final BoardViewModel viewModel;

   public ObserveBoardState(BoardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Only this copy gets the scope; the instance create is called on keeps whatever it already
      // had.
      ObserveBoardState lambda = new ObserveBoardState(this.viewModel, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ObserveBoardState lambda = (ObserveBoardState)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      // The ResetBoardState is built with a null completion and handed to
      // FragmentViewModels.launch together with the stored scope.
      FragmentViewModels.launch((CoroutineScope)this.scope, (Function2)(new ResetBoardState(this.viewModel, (Continuation)null)));
      return Unit.INSTANCE;
   }
}
