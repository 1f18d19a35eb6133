/*
 * Applies one observed value to the views of one of three screens, the constructor fixing a mode
 * that tells invoke how to read its argument and its five stored references. In mode 0 the value
 * is a goal screen state, and each state either inflates a themed box or dialog view and passes it
 * to a callback, or clears a container. In mode 1 a payment record, or its absence, picks which of
 * two plan cards is visible and fills the shown one. In mode 2 a loading flag swaps a progress
 * indicator with a scroll view and, once loading ends, rebuilds the statistics rows.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import b9.Formatters
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import com.dranolio.ui.features.viewmodels.StatsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.core.RowLayoutParams
import app.callback.FragmentContextAction
import kotlin.jvm.internal.Lambda
import m2.ViewModelRef
import p6.StatViews
import p6.ViewBuilders
import v0.FragmentCallback
import v3.StatRowAdder
import app.di.ClickAction
import w3.ClearInfoBox
import w3.ClearOverlay
import w3.GoalUiState
import w3.NoChange
import w3.ShowChoiceDialog
import w3.ShowMessage
import w3.ShowNotStarted
import w3.ShowSessionChooser
import w3.ShowSessionComplete
import w3.ShowSessionDate
import app.ui.hints.BoardTask
import app.ads.AppSettings

/**
 * Extends Lambda with arity 1 and implements the one-argument function type, so an instance can be
 * passed wherever a (Any?) -> Unit callback is expected; all fields are set once in a constructor.
 */
internal class GoalStateRenderer : Lambda<Unit>, (Any?) -> Unit {

    /**
     * 0 for goal states, 1 for payment info and 2 for the loading flag; invoke sends every value
     * other than 0 and 1 to the loading branch.
     */
    private val mode: Int
    /**
     * Used in every mode to inflate layouts and to resolve the theme's color ids.
     */
    private val context: Context
    /**
     * The goal fragment in mode 0, the no-plan card in mode 1 and the progress indicator in mode
     * 2.
     */
    private val target: Any
    /**
     * The container emptied by ClearOverlay in mode 0, the active-plan card in mode 1 and the
     * stats scroll view in mode 2.
     */
    private val container: ViewGroup
    /**
     * The frame that holds the goal info box in mode 0, the view searched for the plan text views
     * in mode 1, and the layout that receives the stat rows in mode 2.
     */
    private val parentView: View
    /**
     * The goal path view in mode 0, the plan fragment in mode 1 and the holder of the stats view
     * model in mode 2.
     */
    private val extra: Any

    /** Shows the active-plan card or the no-plan card, depending on whether payment info is present. */
    constructor(
        noPlanCard: MaterialCardView,
        planCard: MaterialCardView,
        ctx: Context,
        v: View,
        fragment: PlanFragment,
    ) : super(1) {
        // Both cards are stored so that invoke can show one and hide the other; which field holds
        // which card decides the swap in mode 1.
        this.mode = 1
        this.target = noPlanCard
        this.container = planCard
        this.context = ctx
        this.parentView = v
        this.extra = fragment
    }

    /** Shows the loading indicator or fills the stats list, depending on the loading flag. */
    constructor(
        igSent: CircularProgressIndicator,
        llRemaining: ScrollView,
        frSent: LinearLayoutCompat,
        ctx: Context,
        svLevel10: ViewModelRef,
    ) : super(1) {
        // The indicator and the scroll view are toggled against each other, and the inner layout
        // is the one that is refilled with rows.
        this.mode = 2
        this.target = igSent
        this.container = llRemaining
        this.parentView = frSent
        this.context = ctx
        this.extra = svLevel10
    }

    /** Renders the dialog or info box that matches each goal screen state. */
    constructor(
        fragment: GoalFragment,
        animCtx: Context,
        vg: FrameLayout,
        frSent: FrameLayout,
        list: GoalPathView,
    ) : super(1) {
        // The path view stored in extra is read only by the ShowSessionComplete state.
        this.mode = 0
        this.target = fragment
        this.context = animCtx
        this.container = vg
        this.parentView = frSent
        this.extra = list
    }

    /**
     * Every cast follows the mode, so an argument of another type throws ClassCastException. A
     * null argument matches no state and changes nothing in mode 0, shows the no-plan card in mode
     * 1 and is ignored in mode 2.
     */
    override fun invoke(lv: Any?) {
        val svLevel10 = this.target
        val CloseActivity = this.context
        val llRemaining = this.container
        val frSent = this.parentView

        // The constructors set only 0, 1 or 2, so the else branch handles the loading flag.
        when (this.mode) {
            0 -> {
                // States are tested in a fixed order and only the first match acts; NoChange, and
                // any state not listed here, leaves the views as they are.
                val state = lv as GoalUiState?
                if (state is ShowChoiceDialog) {
                    val fragment = svLevel10 as GoalFragment
                    // Only the three dialog states play the click sound, each before its view is
                    // built; the info-box states below play none.
                    fragment.playClickSound()
                    // Both actions given to the choice dialog hold the fragment, and the second
                    // one also holds the context.
                    ViewBuilders.showChoiceDialog(
                        CloseActivity,
                        GoalFragmentCallback(fragment, 2),
                        FragmentContextAction(6, fragment, CloseActivity),
                    )
                } else if (state is ShowSessionChooser) {
                    val fragment = this.target as GoalFragment
                    fragment.playClickSound()
                    val reason1 = fragment.getViewModel().sessionInfo.ifEmpty { "" }
                    val CallNode34 = BoardTask(fragment, CloseActivity)
                    val CallNode39 = FragmentCallback(fragment, 5)
                    val reason2 = GoalFragmentCallback(fragment, 3)
                    val inflater = LayoutInflater.from(CloseActivity)
                    val view1 = inflater.inflate(R.layout.session_chooser_list, null, false)
                    val parent: MaterialCardView = view1.findViewById(R.id.parent_cv)
                    val infoTV: MaterialTextView = view1.findViewById(R.id.session_info_tv)
                    val resumeButton: MaterialButton = view1.findViewById(R.id.resume_btn)
                    val newGameBtn: MaterialButton = view1.findViewById(R.id.new_btn)
                    // Colors are resolved from AppSettings.theme when the state arrives, so the
                    // view keeps those color values even if the theme changes later.
                    parent.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.dialogBackgroundColor))
                    infoTV.setTextColor(CloseActivity.getColor(AppSettings.theme.dialogTextColor))
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(CloseActivity, AppSettings.theme.accentColor, resumeButton)
                    resumeButton.setTextColor(CloseActivity.getColor(AppSettings.theme.onAccentColor))
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(CloseActivity, AppSettings.theme.secondaryButtonColor, newGameBtn)
                    newGameBtn.setTextColor(CloseActivity.getColor(AppSettings.theme.onSecondaryButtonColor))
                    infoTV.text = reason1
                    // The resume and new-game buttons get separate actions, and both listeners are
                    // set before the view is passed to the fragment callback.
                    resumeButton.setOnClickListener(ClickAction(CallNode34, 23))
                    newGameBtn.setOnClickListener(ClickAction(CallNode39, 24))
                    reason2.invoke(view1)
                } else if (state is ShowMessage) {
                    val fragment  = this.target as GoalFragment
                    fragment.playClickSound()
                    // A null message becomes empty text, so the message view never keeps text from
                    // the layout.
                    val reason1   = fragment.getViewModel().messageText.value as String? ?: ""
                    val CallNode66 = GoalFragmentCallback(fragment, 4)
                    val inflater   = LayoutInflater.from(CloseActivity)
                    val view1      = inflater.inflate(R.layout.dialog_game_message_box, null, false)
                    val parent     = view1.findViewById<MaterialCardView>(R.id.parent_cv)
                    val view2      = view1.findViewById<MaterialCardView>(R.id.content_cv)
                    val messageTV  = view1.findViewById<MaterialTextView>(R.id.message_tv)
                    parent.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.dialogBackgroundColor))
                    view2.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.cardBackgroundColor))
                    messageTV.setTextColor(CloseActivity.getColor(AppSettings.theme.dialogTextColor))
                    messageTV.text = reason1
                    // The finished message view is handed to a GoalFragmentCallback built with the
                    // fragment, in the same way as the chooser view.
                    CallNode66.invoke(view1)
                } else if (state is ShowNotStarted) {
                    // Each info-box state inflates a fresh box and hands it to a
                    // FrameContentSetter over the info-box frame; ClearInfoBox later empties that
                    // same frame.
                    val CallNode63 = FrameContentSetter(frSent as FrameLayout, 1)
                    val inflater    = LayoutInflater.from(CloseActivity)
                    val view1       = inflater.inflate(R.layout.goal_not_started_box, null, false)
                    val parent      = view1.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                    val infoIV      = view1.findViewById<ImageView>(R.id.info_iv)
                    val infoTV      = view1.findViewById<MaterialTextView>(R.id.info_tv)
                    parent.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.cardBackgroundColor))
                    parent.setStrokeColor(CloseActivity.getColor(AppSettings.theme.strokeColor))
                    infoIV.imageTintList = ColorStateList.valueOf(CloseActivity.getColor(AppSettings.theme.accentColor))
                    infoTV.setTextColor(CloseActivity.getColor(AppSettings.theme.textColor))
                    CallNode63.invoke(view1)
                } else if (state is ShowSessionDate) {
                    val fragment    = this.target as GoalFragment
                    // A null date shows as empty text inside the date card.
                    val dateOfReset = fragment.getViewModel().sessionDate.value as String? ?: ""
                    val CallNode64  = FrameContentSetter(frSent as FrameLayout, 2)
                    val inflater    = LayoutInflater.from(CloseActivity)
                    val view1       = inflater.inflate(R.layout.goal_session_with_date, null, false)
                    val parent      = view1.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                    val infoIV      = view1.findViewById<ImageView>(R.id.info_iv)
                    val infoTV      = view1.findViewById<MaterialTextView>(R.id.info_tv)
                    val dateParent  = view1.findViewById<MaterialCardView>(R.id.date_container_cv)
                    val dateTV      = view1.findViewById<MaterialTextView>(R.id.date_tv)
                    parent.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.cardBackgroundColor))
                    parent.setStrokeColor(CloseActivity.getColor(AppSettings.theme.strokeColor))
                    infoIV.imageTintList = ColorStateList.valueOf(CloseActivity.getColor(AppSettings.theme.accentColor))
                    infoTV.setTextColor(CloseActivity.getColor(AppSettings.theme.textColor))
                    dateParent.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.strokeColor))
                    dateTV.setTextColor(CloseActivity.getColor(AppSettings.theme.textColor))
                    dateTV.text = dateOfReset
                    CallNode64.invoke(view1)
                } else if (state is ShowSessionComplete) {
                    val CallNode3  = FrameContentSetter(frSent as FrameLayout, 0)
                    // BoardTask receives the fragment and the path view taken from extra; it runs
                    // only when the start-new button is clicked.
                    val CallNode53 = BoardTask(2, svLevel10 as GoalFragment, this.extra as GoalPathView)
                    val inflater    = LayoutInflater.from(CloseActivity)
                    val view1       = inflater.inflate(R.layout.goal_session_complete_box, null, false)
                    val parent      = view1.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                    val infoIV      = view1.findViewById<ImageView>(R.id.info_iv)
                    val infoTV      = view1.findViewById<MaterialTextView>(R.id.info_tv)
                    val startNewButton: MaterialButton = view1.findViewById(R.id.start_new_session_btn)
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(CloseActivity, AppSettings.theme.accentColor, startNewButton)
                    startNewButton.setTextColor(CloseActivity.getColor(AppSettings.theme.onAccentColor))
                    parent.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.cardBackgroundColor))
                    parent.setStrokeColor(CloseActivity.getColor(AppSettings.theme.strokeColor))
                    infoIV.imageTintList = ColorStateList.valueOf(CloseActivity.getColor(AppSettings.theme.accentColor))
                    infoTV.setTextColor(CloseActivity.getColor(AppSettings.theme.textColor))
                    // The click listener is attached before the box is handed to the frame setter,
                    // so the button already works once the box is in place.
                    startNewButton.setOnClickListener(ClickAction(CallNode53, 25))
                    CallNode3.invoke(view1)
                } else if (state !is NoChange) {
                    if (state is ClearOverlay) {
                        llRemaining.removeAllViews()
                    } else if (state is ClearInfoBox) {
                        (frSent as FrameLayout).removeAllViews()
                    }
                }
            }
            1 -> {
                // With a record the plan card in container is shown and the no-plan card in target
                // is hidden; with null these roles are reversed.
                val info = lv as PaymentInfo?
                if (info != null) {
                    val card1 = this.target as MaterialCardView
                    val card2 = this.container as MaterialCardView
                    val planFragment = this.extra as PlanFragment
                    // Here card1 is the no-plan card being hidden and card2 the plan card being
                    // shown. Each visibility is set only when it differs from the wanted value.
                    if (card1.visibility == View.VISIBLE) card1.visibility = View.GONE
                    if (card2.visibility != View.VISIBLE) card2.visibility = View.VISIBLE
                    // Only the card being shown is recolored; the hidden card keeps whatever
                    // colors it had.
                    card2.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.cardBackgroundColor))
                    card2.setStrokeColor(CloseActivity.getColor(AppSettings.theme.strokeColor))
                    // The plan text views are looked up in parentView, the view given to the
                    // constructor.
                    val tvPlanTitle      = parentView.findViewById<MaterialTextView>(R.id.active_plan_title_tv)
                    val tvPlanValidity   = parentView.findViewById<MaterialTextView>(R.id.active_plan_validity_tv)
                    val tvPlanDate       = parentView.findViewById<MaterialTextView>(R.id.active_plan_purchase_date_tv)
                    val divider          = parentView.findViewById<MaterialDivider>(R.id.mtrl_divider_plan)
                    val tvDaysLeft       = parentView.findViewById<MaterialTextView>(R.id.plan_ends_tv)
                    tvPlanTitle.setTextColor(CloseActivity.getColor(AppSettings.theme.textColor))
                    tvPlanTitle.compoundDrawableTintList = ColorStateList.valueOf(CloseActivity.getColor(AppSettings.theme.accentColor))
                    tvPlanValidity.setTextColor(CloseActivity.getColor(AppSettings.theme.secondaryTextColor))
                    tvPlanDate.setTextColor(CloseActivity.getColor(AppSettings.theme.secondaryTextColor))
                    divider.dividerColor = CloseActivity.getColor(AppSettings.theme.strokeColor)
                    tvDaysLeft.setTextColor(CloseActivity.getColor(AppSettings.theme.accentColor))
                    tvDaysLeft.compoundDrawableTintList = ColorStateList.valueOf(CloseActivity.getColor(AppSettings.theme.textColor))
                    // The title and validity length come from the plan through Formatters, the
                    // purchase date from the record, and the days left from the fragment's view
                    // model; for validityDays 30 and daysLeft 12 the texts read "30 days validity"
                    // and "Ends in 12 days".
                    val planInfo = Formatters.planDetails(info.paymentPlan)
                    tvPlanTitle.text = "Active Plan: " + planInfo.title
                    tvPlanDate.text = "Purchased on " + Formatters.formatDate(info.date)
                    tvDaysLeft.text = "Ends in " + planFragment.getViewModel().daysLeft + " days"
                    tvPlanValidity.text = "${planInfo.validityDays} days validity"
                    // Returning here stops the no-plan code below from undoing the card swap just
                    // made.
                    return
                }
                // no payment info: show the no-plan card
                val card1 = this.container as MaterialCardView
                val card2 = this.target as MaterialCardView
                // The roles are swapped: card1 is now the plan card being hidden and card2 the
                // no-plan card being shown in inactive colors.
                if (card1.visibility == View.VISIBLE) card1.visibility = View.GONE
                if (card2.visibility != View.VISIBLE) card2.visibility = View.VISIBLE
                card2.setCardBackgroundColor(CloseActivity.getColor(AppSettings.theme.inactiveCardColor))
                val tvNoPlan = parentView.findViewById<MaterialTextView>(R.id.no_plan_active_tv)
                tvNoPlan.setTextColor(CloseActivity.getColor(AppSettings.theme.inactiveTextColor))
            }
            else -> {
                // A null flag leaves both the indicator and the scroll view unchanged.
                val isLoading = lv as Boolean?
                if (isLoading != null) {
                    val igSent   = this.target as CircularProgressIndicator
                    val llRemaining = this.container as ScrollView
                    val frSent   = this.parentView as LinearLayoutCompat
                    val holder   = this.extra as ViewModelRef
                    if (!isLoading) {
                        igSent.visibility = View.GONE
                        llRemaining.visibility = View.VISIBLE
                        // The row layout is emptied before the rows are rebuilt, so repeated false
                        // values never pile up duplicate rows.
                        frSent.removeAllViews()
                        // One params object is shared by all six row adders.
                        val lp        = RowLayoutParams(-1, -2)
                        val svLevel10 = holder.value as StatsViewModel
                        // Rows appear in call order, with the adders numbered 0 to 5: four single
                        // stats, then a time group and a score group, each with its total,
                        // average, best and last values in that argument order.
                        StatViews.createStatRow(CloseActivity, "ALL TIME BEST SCORE",    svLevel10.bestScore.toString(),              StatRowAdder(lp, frSent, 0))
                        StatViews.createStatRow(CloseActivity, "FINISHED SESSIONS", svLevel10.sessionStats.finishedSessions.toString(), StatRowAdder(lp, frSent, 1))
                        StatViews.createStatRow(CloseActivity, "WON WITHOUT MISTAKES",            svLevel10.sessionStats.wonWithoutMistakes.toString(), StatRowAdder(lp, frSent, 2))
                        StatViews.createStatRow(CloseActivity, "LONGEST WIN-STREAK",           svLevel10.longestStreak.toString(),   StatRowAdder(lp, frSent, 3))
                        // Durations go through Formatters.formatDuration, while scores and counts
                        // are shown with plain toString.
                        ViewBuilders.createStatGroup(
                            CloseActivity, "SESSION TIME",
                            Formatters.formatDuration(svLevel10.sessionStats.totalTime), Formatters.formatDuration(svLevel10.sessionStats.averageTime),
                            Formatters.formatDuration(svLevel10.sessionStats.bestTime), Formatters.formatDuration(svLevel10.sessionStats.lastTime),
                            StatRowAdder(lp, frSent, 4),
                        )
                        ViewBuilders.createStatGroup(
                            CloseActivity, "SESSION SCORE", svLevel10.sessionStats.totalScore.toString(),
                            svLevel10.sessionStats.averageScore.toString(), svLevel10.sessionStats.bestScore.toString(),
                            svLevel10.sessionStats.lastScore.toString(),
                            StatRowAdder(lp, frSent, 5),
                        )
                    } else {
                        // While loading, the existing rows are kept but hidden together with their
                        // scroll view, and they are rebuilt only when the flag turns false.
                        igSent.visibility = View.VISIBLE
                        llRemaining.visibility = View.GONE
                    }
                }
            }
        }
    }
}
