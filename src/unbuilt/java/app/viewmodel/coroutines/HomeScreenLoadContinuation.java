/*
 * Holds the saved state of HomeScreenViewModel.startGame between suspensions. When resumed, it
 * re-enters startGame with itself as the continuation.
 */
package app.viewmodel.coroutines;

import app.model.SudokuType;
import com.dranolio.ui.features.viewmodels.HomeScreenViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the game start suspend function of {@link HomeScreenViewModel}.
 */
public final class HomeScreenLoadContinuation extends ContinuationImpl {
   /**
    * This class itself never reads or writes these fields.
    */
   public HomeScreenViewModel homeViewModel;
   public SudokuType config;
   public Object result;
   public int label;
   public final HomeScreenViewModel model;

   public HomeScreenLoadContinuation(HomeScreenViewModel model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set before re-entry, so startGame receives a label marked as a resumption,
      // together with the result just stored.
      this.label |= Integer.MIN_VALUE;
      result = HomeScreenViewModel.startGame(this.model, null, this);
      return result;
   }
}
