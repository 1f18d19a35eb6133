/*
 * Holds the saved state of BoardViewModel.loadBoard between suspensions. When resumed, it
 * re-enters loadBoard with itself as the continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/**
 * Continuation state of the board loading suspend function of {@link BoardViewModel}.
 */
public final class BoardLoadContinuation extends ContinuationImpl {
   /**
    * This class itself never reads or writes these fields.
    */
   public BoardViewModel viewModel;
   public Function0 callback;
   public float savedFloat;
   public long savedLong;
   public Object result;
   public int label;
   public final BoardViewModel model;

   public BoardLoadContinuation(BoardViewModel model, Continuation completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set before re-entry, so loadBoard receives a label marked as a resumption;
      // the result just stored is the value it resumes with.
      this.label |= Integer.MIN_VALUE;
      // null is passed as loadBoard's second argument on this path.
      result = BoardViewModel.loadBoard(this.model, null, this);
      return result;
   }
}
