/*
 * Provides static helpers for two jobs: routing key events on older Android versions, and building
 * themed card and dialog views. The key helpers cache reflection lookups in static fields, so each
 * lookup runs at most once per process. They also keep per-view capture state in view tags. Each
 * view builder inflates a layout with no parent and colours it from MainApplication.theme. It then
 * wires button listeners and passes the view to a callback, and never shows or attaches the view
 * itself. Because colours are read as ints at build time, a later theme change does not recolour
 * views that were already built.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.MainApplication;
import callback.ViewCallback;
import checks.Checks;
import common.CommonUtils;
import compat.DrawableCompat;
import function.OneArgFunction;
import app.di.BoardViewActionHandler;
import input.KeyEventHandler;
import input.UnhandledKeyTag;
import input.ViewKeyUtils;
import input.ViewStateUtils;
import app.board.overlay.ActionClickListener;
import app.board.overlay.ClickDispatcher;
import app.board.overlay.ViewAnimationListener;
import theme.AppTheme;
import theme.AppThemeDefaults;
import theme.DarkTheme;

/**
 * Every helper is static; getHost is the only member a subclass must supply.
 */
public abstract class DialogUtils {

  /**
   * Maps the visibility of a view to a state code: 2 for visible, 4 for invisible and 3 for gone.
   * A visible view with zero alpha counts as invisible.
   */
  public static int getVisibilityCode(@NonNull final View view) {
    // The alpha override applies only to VISIBLE views. A VISIBLE view with alpha 0 maps to 4, a
    // GONE view with alpha 0 stays 3, and a VISIBLE view with alpha 0.5 maps to 2.
    int code =
        view.getAlpha() != 0 || view.getVisibility() != View.VISIBLE
            ? view.getVisibility()
            : View.INVISIBLE;
    switch (code) {
      case View.VISIBLE:
        return 2;
      case View.INVISIBLE:
        return 4;
      case View.GONE:
        return 3;
      default:
        // Any visibility value outside the three constants is rejected rather than mapped.
        throw new IllegalArgumentException("Unknown visibility " + code);
    }
  }

  /**
   * Stores reflection information needed to access some legacy private methods in the framework.
   */
  public static boolean menuKeyLookupDone;

  /**
   * Null both before the lookup and after a failed lookup. menuKeyLookupDone tells the two cases
   * apart, so a failed lookup is never retried.
   */
  @Nullable public static Method onMenuKeyEventMethod;

  /** Stores reflection information needed to read the key listener of a dialog. */
  public static boolean onKeyListenerLookupDone;

  /**
   * Holds the private Dialog listener field once found. It stays null if the lookup failed, and
   * onKeyListenerLookupDone stops retries.
   */
  @Nullable public static Field onKeyListenerField;

  /**
   * Handles a key event that no view consumed, on API levels below 28.
   *
   * @param view The view.
   * @param event The key event.
   * @return True if the key of the event was captured by a view.
   */
  public static boolean dispatchUnhandledKeyEvent(@NonNull View view, @NonNull KeyEvent event) {
    // On API 28 and above nothing is tracked, and the method returns false.
    boolean handled = false;
    if (Build.VERSION.SDK_INT < 28) {
      // Capture state lives in a tag on the given view and is created on first use.
      UnhandledKeyTag tag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
      if (tag == null) {
        tag = new UnhandledKeyTag();
        tag.trackedViews = null;
        tag.capturedKeys = null;
        tag.lastEvent = null;
        view.setTag(R.id.tag_unhandled_key_event_manager, tag);
      }
      // Holding the last event weakly lets the tag detect a repeat delivery without keeping the
      // event alive. If the same instance arrives again, handled stays false.
      Reference<KeyEvent> lastEvent = tag.lastEvent;
      // Each event is processed only once.
      if (lastEvent == null || lastEvent.get() != event) {
        tag.lastEvent = new WeakReference<>(event);
        if (tag.capturedKeys == null) {
          tag.capturedKeys = new SparseArray<>();
        }
        SparseArray<WeakReference<View>> capturedKeys = tag.capturedKeys;
        int index;
        WeakReference<View> reference;
        // On key release the entry for that key code is removed, so the capture ends with the
        // release. The removed reference is still used for this event.
        if (event.getAction() == KeyEvent.ACTION_UP
            && (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
          reference = (WeakReference<View>) capturedKeys.valueAt(index);
          capturedKeys.removeAt(index);
        } else {
          reference = null;
        }
        if (reference == null) {
          // For any other action, or when the release found no entry, the capture is looked up
          // without removing it.
          reference = (WeakReference<View>) capturedKeys.get(event.getKeyCode());
        }
        // Reports handled whenever a capture entry existed. This holds even if the target was
        // collected, is not visible, or has no listener that took the key.
        if (reference != null) {
          View target = reference.get();
          if (target != null && ViewStateUtils.isVisibleInWindow(target)) {
            // Listeners are read from a tag on the target view, not on the view passed in.
            ArrayList<?> listeners = (ArrayList<?>) target.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
              // The last added listener is asked first; the first one that takes the key ends it.
              for (int last = listeners.size() - 1; last >= 0; last--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(last)).onUnhandledKeyEvent(target, event)) break;
              }
            }
          }
          handled = true;
        }
      }
    }
    return handled;
  }

  /** Dispatches a key event to a window. */
  public static boolean dispatchKeyEventToWindow(
      @Nullable final KeyEventHandler keyEventHandler,
      View view,
      @Nullable final Window.Callback callback,
      @NonNull final KeyEvent event) {
    // With no handler there is nowhere to fall back to, so the event is reported as not handled.
    if (null == keyEventHandler) {
      return false;
    }
    // On API 28 and above the handler gets the event directly and none of the legacy routing below
    // runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return keyEventHandler.onKeyEvent(event);
    }
    // For an Activity the event is tried in order. The action bar menu hook comes first, then the
    // window, then the decor view. Last comes KeyEvent.dispatch, with the activity as receiver.
    // The first step that consumes the event returns true.
    if (callback instanceof Activity) {
      Activity activity = (Activity) callback;
      KeyEvent.DispatcherState dispatcherState = null;
      activity.onUserInteraction();
      Window win = activity.getWindow();
      if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
        // Give priority to the action bar.
        ActionBar actionBar = activity.getActionBar();
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && null != actionBar) {
          // The method is looked up on the action bar's runtime class only once. After a failure
          // the menu hook is skipped for the life of the process.
          if (!menuKeyLookupDone) {
            try {
              onMenuKeyEventMethod =
                  actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
            } catch (NoSuchMethodException ex) {
            }
            menuKeyLookupDone = true;
          }
          if (null != onMenuKeyEventMethod) {
            try {
              Object returned = onMenuKeyEventMethod.invoke(actionBar, event);
              // A null or false result, or an exception swallowed below, falls through to the
              // window.
              if (null != returned && (boolean) returned) {
                return true;
              }
            } catch (IllegalAccessException ex) {
            } catch (InvocationTargetException ex) {
            }
          }
        }
      }
      if (win.superDispatchKeyEvent(event)) {
        return true;
      }
      View root = win.getDecorView();
      if (ViewKeyUtils.dispatchToView(root, event)) {
        return true;
      }

      // The dispatcher state comes from the decor view when there is one, and stays null
      // otherwise.
      if (null != root) {
        dispatcherState = root.getKeyDispatcherState();
      }
      return event.dispatch(activity, dispatcherState, activity);
    }
    if (callback instanceof Dialog) {
      // For a Dialog, the dialog's own key listener gets the first chance to consume the event,
      // ahead of the window and decor view.
      Dialog dialog = (Dialog) callback;
      DialogInterface.OnKeyListener onKeyListener = null;
      if (!onKeyListenerLookupDone) {
        try {
          // The private field is made accessible once. If it does not exist, onKeyListener stays
          // null and the listener step is skipped.
          onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
          onKeyListenerField.setAccessible(true);
        } catch (NoSuchFieldException ex) {
        }
        onKeyListenerLookupDone = true;
      }
      if (null != onKeyListenerField) {
        try {
          onKeyListener = (DialogInterface.OnKeyListener) onKeyListenerField.get(dialog);
        } catch (IllegalAccessException ex) {
        }
      }
      // If the listener consumes the key, true is returned at once. Otherwise the window, then the
      // decor view, then KeyEvent.dispatch are tried in turn.
      if (null == onKeyListener || !onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
        Window win = dialog.getWindow();
        if (!win.superDispatchKeyEvent(event)) {
          View root = win.getDecorView();
          if (!ViewKeyUtils.dispatchToView(root, event)) {
            return event.dispatch(
                dialog, null != root ? root.getKeyDispatcherState() : null, dialog);
          }
        }
      }
      // Reached when the listener, the window or the decor view consumed the event.
      return true;

    }
    // Give the given view priority.
    return null != view && ViewKeyUtils.dispatchToView(view, event)
        || keyEventHandler.onKeyEvent(event);
  }

  /**
   * Builds a time statistics card with four values and passes it to onShown. The card is not
   * attached anywhere. Only the four value strings are checked for null; title is used as passed.
   */
  public static void showTimeStatsCard(
      @NonNull final Context context,
      @NonNull final String title,
      @NonNull final String minValue,
      @NonNull final String maxValue,
      @NonNull final String avgValue,
      @NonNull final String totalValue,
      @NonNull ViewCallback onShown) {
    Checks.requireNotNullParameter(minValue, "minValue");
    Checks.requireNotNullParameter(maxValue, "maxValue");
    Checks.requireNotNullParameter(avgValue, "avgValue");
    Checks.requireNotNullParameter(totalValue, "totalValue");
    // The layout is inflated with no parent, so the caller must add the view to a container before
    // it appears.
    View view =
        LayoutInflater.from(context).inflate(R.layout.dynamic_stats_child_time_factor, null, false);
    MaterialCardView parentCardView = view.findViewById(R.id.parent_cv);
    MaterialTextView cardTitleTV = view.findViewById(R.id.card_title_tv);
    MaterialTextView param1TitleTV = view.findViewById(R.id.param_1_title_tv);
    MaterialTextView param1TV = view.findViewById(R.id.param_1_value_tv);
    MaterialDivider divider1 = view.findViewById(R.id.divider_1);
    MaterialDivider divider2 = view.findViewById(R.id.divider_2);
    MaterialDivider divider3 = view.findViewById(R.id.divider_3);
    MaterialDivider divider4 = view.findViewById(R.id.divider_4);
    MaterialTextView param2TitleTV = view.findViewById(R.id.param_2_title_tv);
    MaterialTextView param2TV = view.findViewById(R.id.param_2_value_tv);
    MaterialTextView param3TitleTV = view.findViewById(R.id.param_3_title_tv);
    MaterialTextView param3TV = view.findViewById(R.id.param_3_value_tv);
    MaterialTextView param4TitleTV = view.findViewById(R.id.param_4_title_tv);
    MaterialTextView param4TV = view.findViewById(R.id.param_4_value_tv);
    MaterialTextView infoTV = view.findViewById(R.id.info_tv);
    // Each colour is resolved from a resource id held in MainApplication.theme at the moment of
    // the call.
    parentCardView.setCardBackgroundColor(context.getColor(MainApplication.theme.cardBackground));
    cardTitleTV.setTextColor(context.getColor(MainApplication.theme.primaryText));
    cardTitleTV.setBackgroundTintList(
        ColorStateList.valueOf(context.getColor(MainApplication.theme.accent)));
    param1TitleTV.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    param1TV.setTextColor(context.getColor(MainApplication.theme.primaryText));
    param3TitleTV.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    param3TV.setTextColor(context.getColor(MainApplication.theme.primaryText));
    param2TitleTV.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    param2TV.setTextColor(context.getColor(MainApplication.theme.primaryText));
    param4TitleTV.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    param4TV.setTextColor(context.getColor(MainApplication.theme.primaryText));
    infoTV.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    infoTV.setCompoundDrawableTintList(
        ColorStateList.valueOf(context.getColor(MainApplication.theme.secondaryText)));
    divider1.setDividerColor(context.getColor(MainApplication.theme.accent));
    divider2.setDividerColor(context.getColor(MainApplication.theme.accent));
    divider3.setDividerColor(context.getColor(MainApplication.theme.accent));
    divider4.setDividerColor(context.getColor(MainApplication.theme.accent));
    parentCardView.setStrokeColor(context.getColor(MainApplication.theme.accent));
    cardTitleTV.setText(title);
    // Values go in order: min to slot 1, max to slot 2, average to slot 3 and total to slot 4. The
    // title colours above follow the same slots.
    param1TV.setText(minValue);
    param2TV.setText(maxValue);
    param3TV.setText(avgValue);
    param4TV.setText(totalValue);
    onShown.invoke(view);
  }

  /**
   * Builds the six-button level chooser and passes it to onShown. A click on any button reaches
   * onLevelSelected.
   */
  public static void showNewLevelChooser(
      @NonNull final Context context,
      @NonNull final OneArgFunction onShown,
      @NonNull final OneArgFunction onLevelSelected) {
    Checks.requireNotNullParameter(context, "context");
    View view =
        LayoutInflater.from(context).inflate(R.layout.dialog_new_level_chooser, null, false);
    // Each lookup is checked before the cast, so a missing view fails at the Checks call and names
    // the lookup in its message.
    View cardViewRaw = view.findViewById(R.id.content_cv);
    Checks.requireNotNullValue(cardViewRaw, "view.findViewById(R.id.content_cv)");
    MaterialCardView cardView = (MaterialCardView) cardViewRaw;
    View titleTVRaw = view.findViewById(R.id.content_title_tv);
    Checks.requireNotNullValue(titleTVRaw, "view.findViewById(R.id.content_title_tv)");
    MaterialTextView titleTV = (MaterialTextView) titleTVRaw;
    View lightBtnRaw = view.findViewById(R.id.light_btn);
    Checks.requireNotNullValue(lightBtnRaw, "view.findViewById(R.id.light_btn)");
    MaterialButton lightBtn = (MaterialButton) lightBtnRaw;
    View easyBtnRaw = view.findViewById(R.id.easy_btn);
    Checks.requireNotNullValue(easyBtnRaw, "view.findViewById(R.id.easy_btn)");
    MaterialButton easyBtn = (MaterialButton) easyBtnRaw;
    View mediumBtnRaw = view.findViewById(R.id.medium_btn);
    Checks.requireNotNullValue(mediumBtnRaw, "view.findViewById(R.id.medium_btn)");
    MaterialButton mediumBtn = (MaterialButton) mediumBtnRaw;
    View hardBtnRaw = view.findViewById(R.id.hard_btn);
    Checks.requireNotNullValue(hardBtnRaw, "view.findViewById(R.id.hard_btn)");
    MaterialButton hardBtn = (MaterialButton) hardBtnRaw;
    View expertBtnRaw = view.findViewById(R.id.expert_btn);
    Checks.requireNotNullValue(expertBtnRaw, "view.findViewById(R.id.expert_btn)");
    MaterialButton expertBtn = (MaterialButton) expertBtnRaw;
    View legendBtnRaw = view.findViewById(R.id.legend_btn);
    Checks.requireNotNullValue(legendBtnRaw, "view.findViewById(R.id.legend_btn)");
    MaterialButton legendBtn = (MaterialButton) legendBtnRaw;
    // Each button's tint and text colour come from a matching numbered pair in the theme, from 1
    // for light through 6 for legend.
    cardView.setCardBackgroundColor(context.getColor(MainApplication.theme.cardBackground));
    titleTV.setTextColor(context.getColor(MainApplication.theme.titleText));
    kotlin.reflect.jvm.internal.impl.types.a_2.u(context, MainApplication.theme.buttonTint1, lightBtn);
    lightBtn.setTextColor(context.getColor(MainApplication.theme.buttonText1));
    kotlin.reflect.jvm.internal.impl.types.a_2.u(context, MainApplication.theme.buttonTint2, easyBtn);
    easyBtn.setTextColor(context.getColor(MainApplication.theme.buttonText2));
    kotlin.reflect.jvm.internal.impl.types.a_2.u(context, MainApplication.theme.buttonTint3, mediumBtn);
    mediumBtn.setTextColor(context.getColor(MainApplication.theme.buttonText3));
    kotlin.reflect.jvm.internal.impl.types.a_2.u(context, MainApplication.theme.buttonTint4, hardBtn);
    hardBtn.setTextColor(context.getColor(MainApplication.theme.buttonText4));
    kotlin.reflect.jvm.internal.impl.types.a_2.u(context, MainApplication.theme.buttonTint5, expertBtn);
    expertBtn.setTextColor(context.getColor(MainApplication.theme.buttonText5));
    kotlin.reflect.jvm.internal.impl.types.a_2.u(context, MainApplication.theme.buttonTint6, legendBtn);
    legendBtn.setTextColor(context.getColor(MainApplication.theme.buttonText6));
    // The buttons differ only in the integer given to ClickDispatcher. The codes are not in layout
    // order: easy 16, medium 17, hard 18, light 19, legend 20, expert 21. Changing a code changes
    // what the shared onLevelSelected receives.
    easyBtn.setOnClickListener(new ClickDispatcher(16, onLevelSelected));
    mediumBtn.setOnClickListener(new ClickDispatcher(17, onLevelSelected));
    hardBtn.setOnClickListener(new ClickDispatcher(18, onLevelSelected));
    lightBtn.setOnClickListener(new ClickDispatcher(19, onLevelSelected));
    legendBtn.setOnClickListener(new ClickDispatcher(20, onLevelSelected));
    expertBtn.setOnClickListener(new ClickDispatcher(21, onLevelSelected));
    onShown.invoke(view);
  }

  /**
   * Builds a score card whose progress bar fills over 2.5 seconds. onDone is tied to the animation
   * through ViewAnimationListener.
   */
  public static void showScoreThresholdCard(
      @NonNull final BoardActivity context,
      final int score,
      @NonNull final BoardViewActionHandler onShown,
      @NonNull final BoardViewActionHandler onDone) {
    Checks.requireNotNullParameter(context, "context");
    View child =
        LayoutInflater.from(context).inflate(R.layout.score_threshold_crossed_card_v2, null, false);
    MaterialCardView parentCV = child.findViewById(R.id.parent_cv);
    MaterialTextView congratsTV = child.findViewById(R.id.congrats_tv);
    MaterialTextView scoreTV = child.findViewById(R.id.score_tv);
    MaterialCardView scoreBgCV = child.findViewById(R.id.score_card_cv);
    LinearProgressIndicator progressLinear = child.findViewById(R.id.progress_linear);

    parentCV.setCardBackgroundColor(context.getColor(MainApplication.theme.trackBackground));
    parentCV.setStrokeColor(context.getColor(MainApplication.theme.buttonTint2));
    scoreBgCV.setCardBackgroundColor(context.getColor(MainApplication.theme.buttonTint2));
    scoreTV.setTextColor(context.getColor(MainApplication.theme.buttonText2));
    congratsTV.setTextColor(context.getColor(MainApplication.theme.titleText));
    progressLinear.setIndicatorColor(context.getColor(MainApplication.theme.buttonTint2));
    progressLinear.setTrackColor(context.getColor(MainApplication.theme.trackBackground));
    // The bar starts empty so the animation below fills it from zero.
    progressLinear.setProgress(0);

    // Buckets the score by its highest threshold reached. For example, 820 gives "+750", 1000 or
    // more gives "+1K", and 99 or any negative value gives "NA".
    final String scoreString =
        score >= 1000
            ? "+1K"
            : score >= 750
            ? "+750"
            : score >= 500 ? "+500" : score >= 250 ? "+250" : score >= 100 ? "+100" : "NA";
    scoreTV.setText(scoreString);
    // Animates the indicator's "progress" property from 0 to 100 at a linear rate.
    ObjectAnimator progressAnimator =
        ObjectAnimator.ofInt(progressLinear, "progress", 0, 100);
    progressAnimator.setDuration(2500L);
    progressAnimator.setInterpolator(new LinearInterpolator());
    // The listener receives the card view and onDone together with the code 2.
    progressAnimator.addListener(new ViewAnimationListener(2, child, onDone));

    // The card goes to onShown before the animation starts, so the caller can attach it while
    // progress is still at zero.
    onShown.invoke(child);
    progressAnimator.start();
  }

  /**
   * Shows a dialog that lets the user unlock the solution.
   *
   * @param context The context.
   * @param onUnlock The action that's invoked when the unlock button is clicked.
   * @param onCancel The action that's invoked when the cancel button is clicked.
   * @param onShown The action that receives the dialog view.
   */
  public static void showUnlockSolutionDialog(
      @NonNull final BoardActivity context,
      @NonNull final BoardViewActionHandler onUnlock,
      @NonNull final BoardViewActionHandler onCancel,
      @NonNull final BoardViewActionHandler onShown) {
    Checks.requireNotNullParameter(context, "context");
    View child =
        LayoutInflater.from(context).inflate(R.layout.dialog_unlock_solution, null, false);

    // Only the two buttons are null-checked. The card and text views are used directly and would
    // throw on a missing id.
    MaterialCardView parentCV = child.findViewById(R.id.parent_cv);
    MaterialTextView dialogTitle = child.findViewById(R.id.dialog_title);
    MaterialTextView infoTV = child.findViewById(R.id.info_tv);
    View unlockBtnRaw = child.findViewById(R.id.unlock_btn);
    Checks.requireNotNullValue(unlockBtnRaw, "view.findViewById(R.id.unlock_btn)");
    MaterialButton unlockBtn = (MaterialButton) unlockBtnRaw;
    View cancelBtnRaw = child.findViewById(R.id.cancel_btn);
    Checks.requireNotNullValue(cancelBtnRaw, "view.findViewById(R.id.cancel_btn)");
    MaterialButton cancelBtn = (MaterialButton) cancelBtnRaw;

    // The unlock button uses the accent tint and the cancel button uses the cancel tint pair, each
    // with a matching text colour.
    CommonUtils.setButtonTint(context, MainApplication.theme.accent, unlockBtn);
    unlockBtn.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    CommonUtils.setButtonTint(context, MainApplication.theme.cancelTint, cancelBtn);
    cancelBtn.setTextColor(context.getColor(MainApplication.theme.cancelText));

    parentCV.setCardBackgroundColor(context.getColor(MainApplication.theme.cardBackground));
    dialogTitle.setTextColor(context.getColor(MainApplication.theme.primaryText));
    infoTV.setTextColor(context.getColor(MainApplication.theme.secondaryText));

    // Set click listener.
    unlockBtn.setOnClickListener(new ActionClickListener(1, child, onUnlock));

    // Set cancel listener.
    cancelBtn.setOnClickListener(new ActionClickListener(2, child, onCancel));

    // The view is only passed to onShown; showing and dismissing it are left to the caller.
    onShown.invoke(child);
  }

  /**
   * Builds the jumbo fill explainer card. It has a close button, a start button and a
   * theme-dependent preview image.
   */
  public static void showJumboFillDialog(
      @NonNull final BoardActivity context,
      @NonNull final BoardViewActionHandler onShown,
      @NonNull final BoardViewActionHandler onStart,
      @NonNull final BoardViewActionHandler onClose) {
    Checks.requireNotNullParameter(context, "context");
    View child =
        LayoutInflater.from(context).inflate(R.layout.dialog_jumbo_fill, null, false);

    MaterialCardView parentCV = child.findViewById(R.id.parent_cv);
    MaterialTextView dialogTitle = child.findViewById(R.id.dialog_title);
    FloatingActionButton closeFAB = child.findViewById(R.id.close_fab);
    ImageView previewImageView = child.findViewById(R.id.jumbo_fill_preview_iv);
    LinearLayoutCompat whatContainer = child.findViewById(R.id.what_is_feature);
    LinearLayoutCompat howContainer = child.findViewById(R.id.how_feature_works);
    // Both containers hold children with the same question and answer ids. Each lookup is scoped
    // to its container so it finds that container's own child and not the first match in the whole
    // card.
    MaterialTextView whatQuestionView = whatContainer.findViewById(R.id.question);
    MaterialTextView whatAnswerView = whatContainer.findViewById(R.id.answer);
    MaterialTextView howQuestionView = howContainer.findViewById(R.id.question);
    MaterialTextView howAnswerView = howContainer.findViewById(R.id.answer);
    View startBtnRaw = child.findViewById(R.id.start_btn);
    Checks.requireNotNullValue(startBtnRaw, "view.findViewById(R.id.start_btn)");
    MaterialButton startBtn = (MaterialButton) startBtnRaw;

    // The question and answer text is fixed English set in code, not loaded from resources.
    final String whatQuestion = "What's this feature?";
    final String whatAnswer =
        "This feature helps you fill up to 16 blank cells of Sudoku puzzle quickly.";
    final String howQuestion = "How it works?";
    final String howAnswer =
            "Let's understand this with an example.\n\nIf you have selected any blank cell and if that cell has a correct value says 3 then, this feature will fill all blank cells with a correct value of 3.";
    whatQuestionView.setText(whatQuestion);
    whatAnswerView.setText(whatAnswer);
    howQuestionView.setText(howQuestion);
    howAnswerView.setText(howAnswer);
    parentCV.setCardBackgroundColor(context.getColor(MainApplication.theme.cardBackground));
    dialogTitle.setTextColor(context.getColor(MainApplication.theme.primaryText));

    // Set close listener.
    closeFAB.setOnClickListener(new ActionClickListener(6, child, onClose));
    closeFAB.setBackgroundTintList(
        ColorStateList.valueOf(context.getColor(MainApplication.theme.cardBackground)));
    closeFAB.setRippleColor(context.getColor(MainApplication.theme.rippleColor));
    closeFAB.setImageTintList(
        ColorStateList.valueOf(context.getColor(MainApplication.theme.secondaryText)));
    // Set preview iv image based on theme.
    final @DrawableRes int drawableRes;
    // The preview image depends on themeLive's current value, while every colour in this method
    // comes from MainApplication.theme.
    AppTheme theme = (AppTheme) MainApplication.themeLive.getCurrent();
    // Fall back to the default theme when none is set.
    if (theme == null) {
      theme = AppThemeDefaults.INSTANCE;
    }
    // The default theme selects the light preview and DarkTheme selects the dark one. Any other
    // AppTheme subtype throws, and nothing is shown.
    if (theme instanceof AppThemeDefaults) {
      drawableRes = R.drawable.jumbo_fill_preview;
    } else if (theme instanceof DarkTheme) {
      drawableRes = R.drawable.jumbo_fill_preview_dark;
    } else {
      throw new androidx.datastore.preferences.protobuf.q1_2(0);
    }
    previewImageView.setImageDrawable(
        DrawableCompat.getDrawable(context, drawableRes));
    // Set text contents.
    whatQuestionView.setTextColor(context.getColor(MainApplication.theme.primaryText));
    whatAnswerView.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    howQuestionView.setTextColor(context.getColor(MainApplication.theme.primaryText));
    howAnswerView.setTextColor(context.getColor(MainApplication.theme.secondaryText));
    // Tint start button.
    CommonUtils.setButtonTint(context, MainApplication.theme.cancelTint, startBtn);
    startBtn.setTextColor(context.getColor(MainApplication.theme.cancelText));
    // Set start listener.
    startBtn.setOnClickListener(new ActionClickListener(7, child, onStart));
    // As in the other builders, the finished view is passed to onShown and is not shown here.
    onShown.invoke(child);
  }

  /**
   * The only abstract member; each subclass supplies its own host object.
   */
  public abstract Object getHost();
}
