/*
 * Captures eighteen boolean options, a board font size and an optional PaymentInfo. When run, it
 * writes every captured option into the shared AppSettings.INSTANCE and then sets the static
 * AppSettings.premiumActive flag from the payment data. invoke builds a fresh copy through create
 * and runs invokeSuspend on it at once; the body has no suspension point, so the writes happen in
 * one pass. Premium is on only when the plan decoded from PaymentInfo is a MonthlyPlan,
 * PremiumPlan or OtherPlan and at least one day of its duration remains. A null PaymentInfo turns
 * premium off.
 */
package app.viewmodel.coroutines;

import app.ads.AppSettings;
import model.BoardFontSizeValue;
import app.plans.MonthlyPlan;
import app.plans.OtherPlan;
import app.plans.PlanInfo;
import app.plans.PlanInfoKt;
import app.plans.PremiumPlan;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import com.dranolio.feature.domain.model.utils.PaymentInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that pushes current UI settings and payment state into {@link AppSettings}.
 */
public final class ApplyPaymentSettings extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Captured when the lambda is built; create copies every field into the new instance, so a
    * resumed copy writes the same values.
    * The names do not say which setting each field holds: each goes to the AppSettings member of
    * the preference InitScreenLoadJob3 reads into its position (see invokeSuspend).
    */
   public final boolean soundEnabled;
   public final boolean vibrationEnabled;
   public final boolean keepScreenOn;
   public final boolean showTimer;
   public final boolean mistakeLimitEnabled;
   public final boolean autoCheckMistakes;
   public final boolean highlightDuplicates;
   /**
    * Must be non-null when invokeSuspend runs. It is checked after the first seven settings are
    * written, so a null here throws and leaves those seven updated while the rest keep their old
    * values.
    */
   public final BoardFontSizeValue boardTextSize;
   public final boolean highlightArea;
   public final boolean highlightSameNumbers;
   public final boolean autoRemoveNotes;
   public final boolean hideUsedNumbers;
   public final boolean showRemainingCount;
   public final boolean darkMode;
   public final boolean confirmRestart;
   public final boolean showMistakes;
   public final boolean autoFillNotes;
   public final boolean animationsEnabled;
   public final boolean smartHints;
   /**
    * May be null, in which case invokeSuspend forces premiumActive to false instead of computing
    * it from a plan.
    */
   public final PaymentInfo paymentInfo;

   /**
    * The 2 passed to super is the arity of the Function2 this lambda implements; completion is the
    * continuation that is notified when the body finishes.
    */
   public ApplyPaymentSettings(boolean soundEnabled, boolean vibrationEnabled, boolean keepScreenOn, boolean showTimer, boolean mistakeLimitEnabled, boolean autoCheckMistakes, boolean highlightDuplicates, BoardFontSizeValue boardTextSize, boolean highlightArea, boolean highlightSameNumbers, boolean autoRemoveNotes, boolean hideUsedNumbers, boolean showRemainingCount, boolean darkMode, boolean confirmRestart, boolean showMistakes, boolean autoFillNotes, boolean animationsEnabled, boolean smartHints, PaymentInfo paymentInfo, Continuation completion) {
      super(2, completion);
      this.soundEnabled = soundEnabled;
      this.vibrationEnabled = vibrationEnabled;
      this.keepScreenOn = keepScreenOn;
      this.showTimer = showTimer;
      this.mistakeLimitEnabled = mistakeLimitEnabled;
      this.autoCheckMistakes = autoCheckMistakes;
      this.highlightDuplicates = highlightDuplicates;
      this.boardTextSize = boardTextSize;
      this.highlightArea = highlightArea;
      this.highlightSameNumbers = highlightSameNumbers;
      this.autoRemoveNotes = autoRemoveNotes;
      this.hideUsedNumbers = hideUsedNumbers;
      this.showRemainingCount = showRemainingCount;
      this.darkMode = darkMode;
      this.confirmRestart = confirmRestart;
      this.showMistakes = showMistakes;
      this.autoFillNotes = autoFillNotes;
      this.animationsEnabled = animationsEnabled;
      this.smartHints = smartHints;
      this.paymentInfo = paymentInfo;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument, the coroutine scope, is ignored because the body never uses it; every
      // captured field is passed through unchanged, in the same order.
      return new ApplyPaymentSettings(this.soundEnabled, this.vibrationEnabled, this.keepScreenOn, this.showTimer, this.mistakeLimitEnabled, this.autoCheckMistakes, this.highlightDuplicates, this.boardTextSize, this.highlightArea, this.highlightSameNumbers, this.autoRemoveNotes, this.hideUsedNumbers, this.showRemainingCount, this.darkMode, this.confirmRestart, this.showMistakes, this.autoFillNotes, this.animationsEnabled, this.smartHints, this.paymentInfo, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A fresh instance runs rather than this one, so the same template lambda can be launched
      // again and again. Whatever invokeSuspend returns is dropped, and Unit is returned.
      ApplyPaymentSettings lambda = (ApplyPaymentSettings)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine is resumed with a failed Result; invoke passes Unit, so this
      // call does not throw on that path.
      ResultKt.throwOnFailure(result);
      AppSettings settings = AppSettings.INSTANCE;
      settings.getShowMistakes().setValue(this.soundEnabled);
      settings.getGameSound().setValue(this.vibrationEnabled);
      settings.getHideCompletedNumbers().setValue(this.keepScreenOn);
      settings.getAlwaysOnPencilNote().setValue(this.showTimer);
      settings.getNumberResultIndicator().setValue(this.mistakeLimitEnabled);
      settings.getAdSound().setValue(this.autoCheckMistakes);
      settings.getRegionHighlight().setValue(this.highlightDuplicates);
      BoardFontSizeValue textSize = this.boardTextSize;
      Intrinsics.checkNotNull(textSize, "boardTextSize");
      settings.getBoardFontSize().setValue(textSize);
      settings.getShowScore().setValue(this.highlightArea);
      settings.getShowTimer().setValue(this.highlightSameNumbers);
      settings.getGameVibration().setValue(this.autoRemoveNotes);
      settings.getScoreAnimation().setValue(this.hideUsedNumbers);
      settings.getHighlightSameNumbers().setValue(this.showRemainingCount);
      settings.getUndoAction().setValue(this.darkMode);
      settings.getZoomAction().setValue(this.confirmRestart);
      settings.getEraseAction().setValue(this.showMistakes);
      settings.getFastPenAction().setValue(this.autoFillNotes);
      settings.getBoardOnlyAction().setValue(this.animationsEnabled);
      settings.getFindEasyHardAction().setValue(this.smartHints);
      Unit unit = Unit.INSTANCE;
      PaymentInfo info = this.paymentInfo;
      Unit handled;
      // handled is set to Unit only on this branch, and the null test below relies on that to
      // clear premium when no payment info exists.
      if (info != null) {
         int plan = info.getPaymentPlan();
         // The plan code is decoded again below to read its duration, so the plan-type test and
         // the day count both use the same mapping.
         PlanInfo planInfo = PlanInfoKt.toPaymentPlan(plan);
         // A PlanInfo that is none of these three types leaves premium off, however many days
         // remain.
         boolean isPaidPlan = planInfo instanceof MonthlyPlan || planInfo instanceof PremiumPlan || planInfo instanceof OtherPlan;
         // Both day values go through Logger.toDays, one taken from the clock and one from
         // info.getTime(), so their difference counts elapsed days in that function's units.
         int today = Logger.toDays(System.currentTimeMillis());
         int purchaseDay = Logger.toDays(info.getTime());
         // days of the plan still left after the purchase day
         int daysLeft = PlanInfoKt.toPaymentPlan(plan).getDurationDays() - (today - purchaseDay);
         // Example: a 30-day plan bought 10 days ago gives 30 - 10 = 20, so premium is active.
         // Bought 30 days ago it gives 0 and premium turns off, as it does for any negative count.
         AppSettings.premiumActive = isPaidPlan && daysLeft > 0;
         handled = unit;
      } else {
         handled = null;
      }

      // Reached only when paymentInfo was null.
      if (handled == null) {
         AppSettings.premiumActive = false;
      }

      return unit;
   }
}
