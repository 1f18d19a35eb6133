/*
 * Builds a scrollable hint panel made of numbered step cards, holding six on/off step flags as
 * LiveData and two item lists. The constructor creates three learning frameworks plus a launch
 * task with its own inflated framework, inflates the main card with its close button, and adds a
 * version card as the first child of mainContainer. createStepView wraps any content view in a
 * titled, outlined card. showBeforeAfterStep uses it to append a third step built on the primary
 * framework, filling currentItems and either an info message or before and after number lists, and
 * then posts a scroll runnable.
 */
package app.board.overlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.di.BoardActionRunner;
import app.di.CallbackClickListener;
import kotlin.Unit;
import app.ads.AppSettings;
import model.SudokuType;
import app.ui.hints.HintLogger;
import app.ui.ButtonStyling;

import java.util.ArrayList;
import java.util.List;

public final class HintLearningController {
    public final Context context;
    /**
     * Each step has two fields pointing to the same LiveData object, created here holding false,
     * so a value posted through either name is seen by observers of both.
     */
    public final MutableLiveData firstStepDone;
    public final MutableLiveData firstStepDoneState;
    public final MutableLiveData secondStepDone;
    public final MutableLiveData secondStepDoneState;
    public final MutableLiveData thirdStepDone;
    public final MutableLiveData thirdStepDoneState;
    public final MutableLiveData fourthStepDone;
    public final MutableLiveData fourthStepDoneState;
    public final MutableLiveData fifthStepDone;
    public final MutableLiveData fifthStepDoneState;
    public final MutableLiveData sixthStepDone;
    public final MutableLiveData sixthStepDoneState;
    public final ArrayList stepItems;
    /**
     * Refilled on every showBeforeAfterStep call with either the before list or the after list,
     * never both.
     */
    public final ArrayList currentItems;
    public final LearningFrameworkView componentHost;
    public final BoardLaunchTask boardLaunchTask;
    public final LearningFrameworkView primaryFramework;
    public final LearningFrameworkView secondaryFramework;
    public final View rootView;
    public final LinearLayoutCompat mainContainer;
    public final ScrollView scrollView;

    public HintLearningController(BoardActivity context, SudokuType sudokuType, BoardActionRunner boardActionRunner) {
        this.context = context;
        Boolean boolValueOf = Boolean.FALSE;
        MutableLiveData firstData = new MutableLiveData(boolValueOf);
        this.firstStepDone = firstData;
        this.firstStepDoneState = firstData;
        MutableLiveData secondData = new MutableLiveData(boolValueOf);
        this.secondStepDone = secondData;
        this.secondStepDoneState = secondData;
        MutableLiveData thirdData = new MutableLiveData(boolValueOf);
        this.thirdStepDone = thirdData;
        this.thirdStepDoneState = thirdData;
        MutableLiveData fourthData = new MutableLiveData(boolValueOf);
        this.fourthStepDone = fourthData;
        this.fourthStepDoneState = fourthData;
        MutableLiveData fifthData = new MutableLiveData(boolValueOf);
        this.fifthStepDone = fifthData;
        this.fifthStepDoneState = fifthData;
        MutableLiveData sixthData = new MutableLiveData(boolValueOf);
        this.sixthStepDone = sixthData;
        this.sixthStepDoneState = sixthData;
        this.stepItems = new ArrayList();
        this.currentItems = new ArrayList();
        this.componentHost = new LearningFrameworkView(context, 2);
        // The launch task is filled field by field with the puzzle type and its own inflated
        // framework, whose progress indicator and next button are colored from the palette before
        // the task is stored.
        BoardLaunchTask boardLaunchTask = new BoardLaunchTask();
        boardLaunchTask.sudokuType = sudokuType;
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.number_step_framework_for_hint_through_learning, (ViewGroup) null, false);
        boardLaunchTask.frameworkView = viewInflate;
        ((View) boardLaunchTask.frameworkView).setBackgroundColor(context.getColor(AppSettings.palette.getBackground()));
        View viewFindViewById = ((View) boardLaunchTask.frameworkView).findViewById(R.id.progress_circular);
        boardLaunchTask.progressIndicator = (CircularProgressIndicator) viewFindViewById;
        View viewFindViewById2 = ((View) boardLaunchTask.frameworkView).findViewById(R.id.main_container);
        boardLaunchTask.mainContainer = (LinearLayoutCompat) viewFindViewById2;
        ((CircularProgressIndicator) boardLaunchTask.progressIndicator).setTrackColor(context.getColor(AppSettings.palette.getOutline()));
        ((CircularProgressIndicator) boardLaunchTask.progressIndicator).setIndicatorColor(context.getColor(AppSettings.palette.getAccent()));
        View viewFindViewById3 = ((View) boardLaunchTask.frameworkView).findViewById(R.id.next_btn);
        MaterialButton materialButton = (MaterialButton) viewFindViewById3;
        boardLaunchTask.nextButton = materialButton;
        ButtonStyling.applyBackgroundTint(context, AppSettings.palette.getAccent(), materialButton);
        ((MaterialButton) boardLaunchTask.nextButton).setTextColor(context.getColor(AppSettings.palette.getOnAccent()));
        this.boardLaunchTask = boardLaunchTask;
        // This is the framework that showBeforeAfterStep later fills and moves into the STEP - 3
        // card.
        this.primaryFramework = new LearningFrameworkView(context, 0);
        this.secondaryFramework = new LearningFrameworkView(context, 1);
        View viewInflate2 = LayoutInflater.from(context).inflate(R.layout.hint_through_learning_main_container, (ViewGroup) null, false);
        this.rootView = viewInflate2;
        this.mainContainer = (LinearLayoutCompat) viewInflate2.findViewById(R.id.main_container);
        this.scrollView = (ScrollView) viewInflate2.findViewById(R.id.scroll_view);
        ((MaterialCardView) viewInflate2.findViewById(R.id.main_container_container)).setCardBackgroundColor(context.getColor(AppSettings.palette.getBackground()));
        Object objFindViewById = viewInflate2.findViewById(R.id.close_fab);
        FloatingActionButton floatingActionButton = (FloatingActionButton) objFindViewById;
        floatingActionButton.setImageTintList(ColorStateList.valueOf(context.getColor(AppSettings.palette.getOnSecondary())));
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(AppSettings.palette.getSecondary())));
        // The close button hands the action runner and code 16 to a CallbackClickListener, which
        // decides what runs on click.
        floatingActionButton.setOnClickListener(new CallbackClickListener(boardActionRunner, 16));
        this.scrollView.setSmoothScrollingEnabled(true);
        View viewInflate3 = LayoutInflater.from(context).inflate(R.layout.hint_through_learning_version, (ViewGroup) null, false);
        MaterialCardView materialCardView = (MaterialCardView) viewInflate3.findViewById(R.id.title_cv);
        TextView textView = (MaterialTextView) viewInflate3.findViewById(R.id.title_tv);
        materialCardView.setCardBackgroundColor(context.getColor(AppSettings.palette.getOutline()));
        textView.setTextColor(context.getColor(AppSettings.palette.getTextPrimary()));
        textView.setText("Procedure version: 1.0.0\nLast updated: 29 Sep, 2023");
        // MATCH_PARENT width and WRAP_CONTENT height, with 16 dp start, end and top margins turned
        // into pixels through the screen density.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-1, -2);
        // The density is scaled first and the pixel size truncated afterwards: 2.625 gives 42 px.
        layoutParams.setMarginStart((int) (context.getResources().getDisplayMetrics().density * 16));
        layoutParams.setMarginEnd((int) (context.getResources().getDisplayMetrics().density * 16));
        layoutParams.topMargin = (int) (context.getResources().getDisplayMetrics().density * 16);
        viewInflate3.setLayoutParams(layoutParams);
        // Added before any step, so the version card stays the first child of mainContainer and
        // steps appear below it.
        this.mainContainer.addView(viewInflate3);
    }

    /**
     * Inflates a step container, writes the title into its header card and adds the given view to
     * the outlined content card. The view must not already have a parent, since ViewGroup.addView
     * throws IllegalStateException for a child attached elsewhere. The caller receives the
     * still-detached wrapper and must add it itself.
     */
    public final View createStepView(View view, String title) {
        Context context = this.context;
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.step_container_hint_by_learning, (ViewGroup) null, false);
        MaterialCardView materialCardView = (MaterialCardView) viewInflate.findViewById(R.id.step_title_cv);
        TextView textView = (MaterialTextView) viewInflate.findViewById(R.id.step_title_tv);
        materialCardView.setCardBackgroundColor(context.getColor(AppSettings.palette.getOutline()));
        textView.setTextColor(context.getColor(AppSettings.palette.getTextSecondary()));
        textView.setText(title);
        MaterialCardView materialCardView2 = (MaterialCardView) viewInflate.findViewById(R.id.content_container_cv);
        materialCardView2.setStrokeColor(context.getColor(AppSettings.palette.getOutline()));
        materialCardView2.addView(view);
        return viewInflate;
    }

    /**
     * The info argument chooses the mode: non-null shows only that message, null shows beforeList
     * and afterList as number views. For example, info null with beforeList [a, b] and afterList
     * [c] leaves currentItems as [c] and hands both lists to their containers, while a non-null
     * info leaves currentItems equal to beforeList and draws no number views.
     */
    public final void showBeforeAfterStep(String info, ArrayList beforeList, List afterList) {
        Unit unitValue;
        ArrayList arrayList2 = this.currentItems;
        arrayList2.clear();
        if (info != null) {
            arrayList2.addAll(beforeList);
        } else {
            arrayList2.addAll(afterList);
        }
        // The next button gets a FlagTrigger built with this controller and 3, wrapped with the
        // button in a NextStepClickListener; any earlier listener is replaced, since a view keeps
        // one click listener.
        FlagTrigger stepAction = new FlagTrigger(this, 3);
        LearningFrameworkView learningFrameworkView = this.primaryFramework;
        View view = learningFrameworkView.frameworkView;
        ViewGroup viewGroup = (LinearLayoutCompat) view.findViewById(R.id.main_container);
        View viewFindViewById = view.findViewById(R.id.next_btn);
        MaterialButton materialButton = (MaterialButton) viewFindViewById;
        materialButton.setVisibility(0);
        materialButton.setOnClickListener(new NextStepClickListener(stepAction, materialButton, 0));
        materialButton.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(AppSettings.palette.getAccent())));
        materialButton.setTextColor(view.getContext().getColor(AppSettings.palette.getOnAccent()));
        // The progress view is shown here but set to GONE again once the step content is built, so
        // it is hidden when the method returns.
        View view2 = learningFrameworkView.progressView;
        if (view2.getVisibility() != 0) {
            view2.setVisibility(0);
        }
        // The step body is a fresh inflation without a parent; it is attached only near the end,
        // after its mode has been applied.
        View viewInflate = LayoutInflater.from(view.getContext()).inflate(R.layout.before_after_hint_correlation_step, (ViewGroup) null, false);
        MaterialTextView materialTextView = (MaterialTextView) viewInflate.findViewById(R.id.info_tv);
        View viewFindViewById2 = viewInflate.findViewById(R.id.content_container);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewFindViewById2;
        TextView textView = (MaterialTextView) viewInflate.findViewById(R.id.before_tv);
        View viewFindViewById3 = viewInflate.findViewById(R.id.before_list_container);
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) viewFindViewById3;
        TextView textView2 = (MaterialTextView) viewInflate.findViewById(R.id.after_tv);
        View viewFindViewById4 = viewInflate.findViewById(R.id.after_list_container);
        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) viewFindViewById4;
        // unitValue only records whether info was non-null: Unit for the message branch, null for
        // the list branch that follows.
        if (info != null) {
            // In message mode the list container is hidden, so the before and after lists are not
            // drawn at all.
            if (linearLayoutCompat.getVisibility() == 0) {
                linearLayoutCompat.setVisibility(8);
            }
            materialTextView.setText(info);
            materialTextView.setTextColor(viewInflate.getContext().getColor(AppSettings.palette.getTextPrimary()));
            if (materialTextView.getVisibility() != 0) {
                materialTextView.setVisibility(0);
            }
            unitValue = Unit.INSTANCE;
        } else {
            unitValue = null;
        }
        // List mode: the message is hidden, both headings take the primary text color, HintLogger
        // adds number views for beforeList into the before container and afterList into the after
        // container, and then the container is shown.
        if (unitValue == null) {
            if (materialTextView.getVisibility() == 0) {
                materialTextView.setVisibility(8);
            }
            textView.setTextColor(viewInflate.getContext().getColor(AppSettings.palette.getTextPrimary()));
            textView2.setTextColor(viewInflate.getContext().getColor(AppSettings.palette.getTextPrimary()));
            Context context = viewInflate.getContext();
            HintLogger.addNumberViews(context, linearLayoutCompat2, beforeList);
            Context context2 = viewInflate.getContext();
            HintLogger.addNumberViews(context2, linearLayoutCompat3, afterList);
            if (linearLayoutCompat.getVisibility() != 0) {
                linearLayoutCompat.setVisibility(0);
            }
        }
        view2.setVisibility(8);
        // The body goes into the primary framework's main container, and the whole framework view
        // is then wrapped as the STEP - 3 card; this moves that view under the step card, so it
        // must have no parent at this point.
        viewGroup.addView(viewInflate);
        View viewCreateStepView = createStepView(view, "STEP - 3");
        LinearLayoutCompat linearLayoutCompat4 = this.mainContainer;
        linearLayoutCompat4.addView(viewCreateStepView);
        // Posted rather than run directly, so the scroll happens on a later turn of the UI thread,
        // after the new step card has been added.
        ScrollToBottomRunnable scrollToBottomRunnable = new ScrollToBottomRunnable(this, 3);
        ScrollView scrollView = this.scrollView;
        scrollView.post(scrollToBottomRunnable);
    }
}
