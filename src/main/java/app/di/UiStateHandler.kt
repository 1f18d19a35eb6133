/*
 * Turns one class into several observer callbacks. Each instance implements (Any?) -> Unit, and
 * the integer kind fixed at construction decides how the untyped state is cast and which screen
 * the four loosely typed fields belong to. Kind 1 restyles three font size cards in
 * SettingsActivity, kind 2 swaps the Achievements container between a loader and freshly inflated
 * content, and kind 3 marks the monthly or yearly plan card. Kind 0 and every kind outside 1 to 3
 * go to onPurchaseResult, which checks kind again and drives PaymentActivity for 0 or
 * PremiumPlansFragment for the rest. Fields and state are cast without checks, so each caller must
 * pair kind with matching objects or a cast throws.
 */
package app.di

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.TaskFailure
import app.ads.TaskProgress
import app.ads.TaskSuccess
import app.ads.AppSettings
import app.ui.screens.AchievementsFragment
import app.ui.screens.PremiumPlansFragment
import app.ui.screens.SessionActionLambda
import com.classic.mobile.sudoku.R
import com.dranolio.PaymentActivity
import com.dranolio.SettingsActivity
import com.dranolio.ui.features.utils.TaskResponse
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.plans.MonthlyPlan
import app.plans.PlanInfo
import model.BoardFontLarge
import model.BoardFontMedium
import model.BoardFontDefault as BoardFontSizeDefaults
import model.BoardFontSizeValue
import app.ui.event.PaymentState
import app.ui.event.PurchasePending
import app.ui.event.PurchaseResult
import app.ui.event.RestoreResult
import app.util.showOkDialog

/**
 * Observer callbacks for purchases, font size options, achievements and plan selection, picked by [kind].
 */
class UiStateHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val panel: ViewGroup?,
    @JvmField val progress: View?,
    @JvmField val target: Any?
) : (Any?) -> Unit {

    /**
     * Purchase observers take this shape: panel is the content overlay, progress the loader and
     * target a Context, which onPurchaseResult casts to PaymentActivity for kind 0. Unlike the
     * primary constructor, kind comes last.
     */
    constructor(
        host: Any?,
        panel: LinearLayoutCompat?,
        progress: CircularProgressIndicator?,
        target: Context?,
        kind: Int
    ) : this(kind, host, panel, progress, target)

    /**
     * Accepts any View as progress and any object as target. Panel is typed as FrameLayout, which
     * fits the achievements container and also a MaterialCardView, since that extends FrameLayout,
     * so this shape suits kinds 1 to 3.
     */
    constructor(
        host: Any?,
        target: Any?,
        panel: FrameLayout?,
        progress: View?,
        kind: Int
    ) : this(kind, host, panel, progress, target)

    /** The Achievements screen's loading observer (kind 2), as AchievementsFragment builds it. */
    constructor(host: Any?, target: Any?, panel: FrameLayout?, progress: View?) : this(2, host, panel, progress, target)

    /**
     * Only kind 2 reads state as a Boolean. Every other kind casts state to a different type, so
     * calling this on an instance of another kind throws ClassCastException.
     */
    fun handleLoading(isLoading: Boolean) = invoke(isLoading)

    // Dispatches to the observer selected by kind.
    override fun invoke(state: Any?) {
        when (kind) {
            // A null state gets through the nullable cast, and onPurchaseResult returns early on
            // it.
            0 -> onPurchaseResult(state as PaymentState?)
            1 -> {
                // Font size selector listener.
                val selectedSize = state as BoardFontSizeValue

                // Every emission restyles all three cards against the same selected size, each
                // paired with its own font constant: target with large, panel with default,
                // progress with medium. A null state fails the non-null cast above.
                SettingsActivity.styleSizeOption(
                    host as SettingsActivity,
                    target as MaterialCardView,
                    BoardFontLarge,
                    selectedSize
                )
                // Here and in the next call, host is passed without a cast. It relies on the smart
                // cast to SettingsActivity made in the first call, so that cast has to stay in the
                // first call.
                SettingsActivity.styleSizeOption(
                    host,
                    panel as MaterialCardView,
                    BoardFontSizeDefaults,
                    selectedSize
                )
                SettingsActivity.styleSizeOption(
                    host,
                    progress as MaterialCardView,
                    BoardFontMedium,
                    selectedSize
                )
            }

            2 -> {
                // Achievements loading/content visibility switch.
                val isLoading = state as Boolean
                // False means loading has finished. On every such emission the whole content tree
                // is inflated and bound anew, then swapped into the container.
                if (!isLoading) {
                    val context = host as Context

                    // With a null parent, the layout attributes on the XML root are ignored. The
                    // view gets its layout params only when it is added to the container below,
                    // which is what the InflateParams lint warns about.
                    @SuppressLint("InflateParams")
                    val achievementContent = LayoutInflater.from(context)
                        .inflate(R.layout.achievement_main_content, null, false)

                    val firstSection = achievementContent.findViewById<ConstraintLayout>(R.id.first_achievement_section_title)
                    val firstMoveSection = achievementContent.findViewById<ConstraintLayout>(R.id.first_move)
                    val firstLevelSection = achievementContent.findViewById<ConstraintLayout>(R.id.first_levels)
                    // Target must be the AchievementsFragment whose viewModel supplies every item
                    // and stats object bound below. Host serves only as the Context.
                    val fragment = target as AchievementsFragment

                    AchievementsFragment.Companion.bindTitleCard(
                        fragment,
                        context,
                        firstSection,
                        "Your First Achievements"
                    )

                    val fm = firstMoveSection
                    // The section layouts reuse the same child ids, so each lookup starts from the
                    // section view. Searching from achievementContent would return whichever
                    // matching view comes first in the tree.
                    val fmParentCv = fm.findViewById<MaterialCardView>(R.id.parent_cv)
                    val fmTitleCv = fm.findViewById<MaterialCardView>(R.id.title_cv)
                    val fmTitleTv = fm.findViewById<MaterialTextView>(R.id.title_tv)
                    val fa1 = fm.findViewById<LinearLayoutCompat>(R.id.a_1)
                    val fa2 = fm.findViewById<LinearLayoutCompat>(R.id.a_2)
                    val fa3 = fm.findViewById<LinearLayoutCompat>(R.id.a_3)
                    val fa4 = fm.findViewById<LinearLayoutCompat>(R.id.a_4)
                    val fa5 = fm.findViewById<LinearLayoutCompat>(R.id.a_5)
                    // Each row holds its own item_icon and item_tv, so these lookups are scoped to
                    // the row for the same reason.
                    val fa1iv = fa1.findViewById<ImageView>(R.id.item_icon)
                    val fa1tv = fa1.findViewById<MaterialTextView>(R.id.item_tv)
                    val fa2iv = fa2.findViewById<ImageView>(R.id.item_icon)
                    val fa2tv = fa2.findViewById<MaterialTextView>(R.id.item_tv)
                    val fa3iv = fa3.findViewById<ImageView>(R.id.item_icon)
                    val fa3tv = fa3.findViewById<MaterialTextView>(R.id.item_tv)
                    val fa4iv = fa4.findViewById<ImageView>(R.id.item_icon)
                    val fa4tv = fa4.findViewById<MaterialTextView>(R.id.item_tv)
                    val fa5iv = fa5.findViewById<ImageView>(R.id.item_icon)
                    val fa5tv = fa5.findViewById<MaterialTextView>(R.id.item_tv)

                    // Texts are written here from the view model items. The same items are then
                    // passed, with these same text views, to bindAchievementCardItem below.
                    fa1tv.text = fragment.viewModel.firstMove1.text
                    fa2tv.text = fragment.viewModel.firstMove2.text
                    fa3tv.text = fragment.viewModel.firstMove3.text
                    fa4tv.text = fragment.viewModel.firstMove4.text
                    fa5tv.text = fragment.viewModel.firstMove5.text
                    fmTitleTv.text = "FIRST MOVE"
                    // Palette entries are color resource ids that the Context resolves at bind
                    // time. A palette change therefore shows only when the next false emission
                    // rebuilds the content.
                    fmParentCv.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
                    fmTitleCv.setCardBackgroundColor(context.getColor(AppSettings.palette.accent))
                    fmTitleTv.setTextColor(context.getColor(AppSettings.palette.onAccent))
                    fmParentCv.setStrokeColor(context.getColor(AppSettings.palette.accent))

                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fa1iv,
                        fa1tv,
                        fragment.viewModel.firstMove1
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fa2iv,
                        fa2tv,
                        fragment.viewModel.firstMove2
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fa3iv,
                        fa3tv,
                        fragment.viewModel.firstMove3
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fa4iv,
                        fa4tv,
                        fragment.viewModel.firstMove4
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fa5iv,
                        fa5tv,
                        fragment.viewModel.firstMove5
                    )

                    // Follows the same lookup and binding pattern as the first move section, but
                    // with six rows, a_1 to a_6, fed from firstLevel1 to firstLevel6.
                    val fl = firstLevelSection
                    val flParentCv = fl.findViewById<MaterialCardView>(R.id.parent_cv)
                    val flTitleCv = fl.findViewById<MaterialCardView>(R.id.title_cv)
                    val flTitleTv = fl.findViewById<MaterialTextView>(R.id.title_tv)
                    val fl1 = fl.findViewById<LinearLayoutCompat>(R.id.a_1)
                    val fl2 = fl.findViewById<LinearLayoutCompat>(R.id.a_2)
                    val fl3 = fl.findViewById<LinearLayoutCompat>(R.id.a_3)
                    val fl4 = fl.findViewById<LinearLayoutCompat>(R.id.a_4)
                    val fl5 = fl.findViewById<LinearLayoutCompat>(R.id.a_5)
                    val fl6 = fl.findViewById<LinearLayoutCompat>(R.id.a_6)
                    val fl1iv = fl1.findViewById<ImageView>(R.id.item_icon)
                    val fl1tv = fl1.findViewById<MaterialTextView>(R.id.item_tv)
                    val fl2iv = fl2.findViewById<ImageView>(R.id.item_icon)
                    val fl2tv = fl2.findViewById<MaterialTextView>(R.id.item_tv)
                    val fl3iv = fl3.findViewById<ImageView>(R.id.item_icon)
                    val fl3tv = fl3.findViewById<MaterialTextView>(R.id.item_tv)
                    val fl4iv = fl4.findViewById<ImageView>(R.id.item_icon)
                    val fl4tv = fl4.findViewById<MaterialTextView>(R.id.item_tv)
                    val fl5iv = fl5.findViewById<ImageView>(R.id.item_icon)
                    val fl5tv = fl5.findViewById<MaterialTextView>(R.id.item_tv)
                    val fl6iv = fl6.findViewById<ImageView>(R.id.item_icon)
                    val fl6tv = fl6.findViewById<MaterialTextView>(R.id.item_tv)

                    fl1tv.text = fragment.viewModel.firstLevel1.text
                    fl2tv.text = fragment.viewModel.firstLevel2.text
                    fl3tv.text = fragment.viewModel.firstLevel3.text
                    fl4tv.text = fragment.viewModel.firstLevel4.text
                    fl5tv.text = fragment.viewModel.firstLevel5.text
                    fl6tv.text = fragment.viewModel.firstLevel6.text
                    flTitleTv.text = "FIRST LEVEL"
                    flParentCv.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
                    flTitleCv.setCardBackgroundColor(context.getColor(AppSettings.palette.accent))
                    flTitleTv.setTextColor(context.getColor(AppSettings.palette.onAccent))
                    flParentCv.setStrokeColor(context.getColor(AppSettings.palette.accent))

                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fl1iv,
                        fl1tv,
                        fragment.viewModel.firstLevel1
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fl2iv,
                        fl2tv,
                        fragment.viewModel.firstLevel2
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fl3iv,
                        fl3tv,
                        fragment.viewModel.firstLevel3
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fl4iv,
                        fl4tv,
                        fragment.viewModel.firstLevel4
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fl5iv,
                        fl5tv,
                        fragment.viewModel.firstLevel5
                    )
                    AchievementsFragment.Companion.bindAchievementCardItem(
                        context,
                        fl6iv,
                        fl6tv,
                        fragment.viewModel.firstLevel6
                    )

                    // The level and session rows have unique ids, so they are looked up directly
                    // from achievementContent.
                    val levelSection = achievementContent.findViewById<ConstraintLayout>(R.id.levelwise_achievement_section_title)
                    val lightProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.count_light_level_progress_item)
                    val easyProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.count_easy_level_progress_item)
                    val mediumProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.count_medium_level_progress_item)
                    val hardProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.count_hard_level_progress_item)
                    val expertProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.count_expert_level_progress_item)
                    val legendProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.count_legend_level_progress_item)

                    AchievementsFragment.Companion.bindTitleCard(
                        fragment,
                        context,
                        levelSection,
                        "Your Level Progress"
                    )
                    // Each difficulty row gets its uppercase label and the matching stats object,
                    // in the order light, easy, medium, hard, expert, legend.
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        lightProgress,
                        "LIGHT",
                        fragment.viewModel.lightLevelStats
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        easyProgress,
                        "EASY",
                        fragment.viewModel.easyLevelStats
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        mediumProgress,
                        "MEDIUM",
                        fragment.viewModel.mediumLevelStats
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        hardProgress,
                        "HARD",
                        fragment.viewModel.hardLevelStats
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        expertProgress,
                        "EXPERT",
                        fragment.viewModel.expertLevelStats
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        legendProgress,
                        "LEGEND",
                        fragment.viewModel.legendLevelStats
                    )

                    // The session block repeats the pattern: a title card, then one progress row
                    // each for general and goal session stats.
                    val sessionSection = achievementContent.findViewById<ConstraintLayout>(R.id.session_achievement_section_title)
                    val generalSessionProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.general_session_progress_item)
                    val goalSessionProgress = achievementContent.findViewById<LinearLayoutCompat>(R.id.goal_session_progress_item)

                    AchievementsFragment.Companion.bindTitleCard(
                        fragment,
                        context,
                        sessionSection,
                        "Session Progress"
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        generalSessionProgress,
                        "GENERAL SESSION",
                        fragment.viewModel.generalSessionStats
                    )
                    AchievementsFragment.Companion.bindAchievementCard(
                        fragment,
                        context,
                        goalSessionProgress,
                        "GOAL SESSION",
                        fragment.viewModel.goalSessionStats
                    )

                    // removeAllViews runs before addView, so repeated false emissions replace the
                    // previous tree instead of stacking copies. Adding without params gives the
                    // child FrameLayout's default layout params.
                    val contentContainer = panel as FrameLayout
                    contentContainer.removeAllViews()
                    contentContainer.addView(achievementContent)

                    // The loader is hidden only after the new content is attached. Progress must
                    // be a CircularProgressIndicator here, even though the field is typed View.
                    val achievementLoader = progress as CircularProgressIndicator
                    achievementLoader.visibility = View.GONE
                } else {
                    // While loading, old content is removed so only the loader shows. Nothing is
                    // inflated on this path.
                    val contentContainer = panel as FrameLayout
                    contentContainer.removeAllViews()

                    val achievementLoader = progress as CircularProgressIndicator
                    achievementLoader.visibility = View.VISIBLE
                }
            }

            3 -> {
                // Selected plan listener.
                val plan = state as PlanInfo? ?: return
                // A null plan returns before any of these casts and leaves both cards as they
                // were. Host is the plans fragment, target the Context, panel the monthly card and
                // progress the yearly card.
                val fragment = host as PremiumPlansFragment
                val context = target as Context
                val monthlyCard = panel as MaterialCardView
                val yearlyCard = progress as MaterialCardView

                // Only a MonthlyPlan checks the monthly card; any other PlanInfo subtype checks
                // the yearly card. Either way, each emission checks one card and unchecks the
                // other.
                if (plan is MonthlyPlan) {
                    fragment.applyCheckedStyle(
                        context,
                        monthlyCard
                    )
                    fragment.applyUncheckedStyle(
                        context,
                        yearlyCard
                    )
                } else {
                    fragment.applyCheckedStyle(
                        context,
                        yearlyCard
                    )
                    fragment.applyUncheckedStyle(
                        context,
                        monthlyCard
                    )
                }
            }

            else -> onPurchaseResult(state as PaymentState?)
        }
    }

    /**
     * Called by invoke for kind 0 and for any kind above 3 or below 0. When called directly, kind
     * 0 drives PaymentActivity and every other kind, including 1 to 3, takes the
     * PremiumPlansFragment branch. States are tested in the order pending, purchase result,
     * restore result, and any other PaymentState subtype does nothing.
     */
    fun onPurchaseResult(state: PaymentState?) {
        if (state == null) return

        // Failure dialogs show this text whenever the failure's value is not a String, null
        // included.
        val defaultFailureText = "Unknown error has occurred. Any amount deducted will be refunded. Try again later."

        when (kind) {
            0 -> {
                // Target and host are both cast to PaymentActivity: target shows the dialogs and
                // host reaches premiumViewModel. Both casts must hold, even when they are the same
                // object.
                val activity = target as PaymentActivity
                val overlay = panel as LinearLayoutCompat
                val loader = progress as CircularProgressIndicator
                val host = this.host as PaymentActivity

                // true shows the content and hides the loader, false does the opposite.
                fun showContent(isShown: Boolean) {
                    if (isShown) {
                        // Visibility is written only when it differs from the wanted value.
                        if (overlay.visibility != View.VISIBLE) overlay.visibility = View.VISIBLE
                        if (loader.visibility == View.VISIBLE) loader.visibility = View.GONE
                    } else {
                        if (overlay.visibility == View.VISIBLE) overlay.visibility = View.GONE
                        if (loader.visibility != View.VISIBLE) loader.visibility = View.VISIBLE
                    }
                }

                if (state is PurchasePending) {
                    // A pending purchase sets the flag and hides the loader. This handler only
                    // ever sets the flag to true, never back to false.
                    host.premiumViewModel.isPurchasePending = true
                    showContent(true)
                    return
                }

                if (state is PurchaseResult) {
                    // A null value, or one that is not a TaskResponse, ends handling with nothing
                    // changed. TaskProgress shows the loader, while success and failure bring the
                    // content back before their dialog.
                    val result = state.value as? TaskResponse ?: return
                    when (result) {
                        is TaskProgress -> showContent(false)
                        is TaskSuccess<*> -> {
                            showContent(true)
                            // PaymentActionHandler gets index 0 for purchase success. The other
                            // outcomes pass 1, 2 and 3, and that index is the only input that
                            // differs between them.
                            activity.showOkDialog(
                                title = "Purchase Successful",
                                message = "Congratulations. Your selected plan is activated.",
                                imageResId = R.drawable.ic_checked_circle,
                                titleColorId = AppSettings.palette.success,
                                onOk = PaymentActionHandler(host, 0)
                            )
                        }

                        is TaskFailure<*> -> {
                            showContent(true)
                            // The failure value becomes the dialog message when it is a String;
                            // otherwise defaultFailureText is shown.
                            activity.showOkDialog(
                                title = "Purchase Failed",
                                message = (result.value as? String) ?: defaultFailureText,
                                imageResId = R.drawable.ic_error,
                                titleColorId = AppSettings.palette.error,
                                onOk = PaymentActionHandler(host, 1)
                            )
                        }
                    }
                    return
                }

                // Restore outcomes reuse the purchase titles and messages; only the onOk index
                // differs, 2 for success and 3 for failure. On success, showOkDialog is called
                // first and showContent(true) runs afterwards through also, which reverses the
                // purchase order.
                if (state is RestoreResult) {
                    val result = state.value as? TaskResponse ?: return
                    when (result) {
                        is TaskProgress -> showContent(false)
                        is TaskSuccess<*> -> activity.showOkDialog(
                            title = "Purchase Successful",
                            message = "Congratulations. Your selected plan is activated.",
                            imageResId = R.drawable.ic_checked_circle,
                            titleColorId = AppSettings.palette.success,
                            onOk = PaymentActionHandler(host, 2)
                        ).also { showContent(true) }

                        is TaskFailure<*> -> {
                            showContent(true)
                            activity.showOkDialog(
                                title = "Purchase Failed",
                                message = (result.value as? String) ?: defaultFailureText,
                                imageResId = R.drawable.ic_error,
                                titleColorId = AppSettings.palette.error,
                                onOk = PaymentActionHandler(host, 3)
                            )
                        }
                    }
                }
            }

            else -> {
                // Mirrors the kind 0 branch for the plans fragment. The fragment's viewModel takes
                // the pending flag, dialogs are shown from target as a Context, and
                // SessionActionLambda receives the same indices 0 to 3.
                val fragment = host as PremiumPlansFragment
                val overlay = panel as LinearLayoutCompat
                val loader = progress as CircularProgressIndicator
                val ctx = target as Context

                // true shows the content and hides the loader, false does the opposite.
                fun showContent(isShown: Boolean) {
                    if (isShown) {
                        if (overlay.visibility != View.VISIBLE) overlay.visibility = View.VISIBLE
                        if (loader.visibility == View.VISIBLE) loader.visibility = View.GONE
                    } else {
                        if (overlay.visibility == View.VISIBLE) overlay.visibility = View.GONE
                        if (loader.visibility != View.VISIBLE) loader.visibility = View.VISIBLE
                    }
                }

                if (state is PurchasePending) {
                    // As in the kind 0 branch, pending hides the loader and only ever sets the
                    // flag to true.
                    fragment.viewModel.isPurchasePending = true
                    showContent(true)
                    return
                }

                if (state is PurchaseResult) {
                    // Outcome handling matches the kind 0 purchase branch: a null or
                    // non-TaskResponse value is ignored, and TaskProgress shows the loader.
                    val result = state.value as? TaskResponse ?: return
                    when (result) {
                        is TaskProgress -> showContent(false)
                        is TaskSuccess<*> -> {
                            showContent(true)
                            ctx.showOkDialog(
                                title = "Purchase Successful",
                                message = "Congratulations. Your selected plan is activated.",
                                imageResId = R.drawable.ic_checked_circle,
                                titleColorId = AppSettings.palette.success,
                                onOk = SessionActionLambda(fragment, 0)
                            )
                        }

                        is TaskFailure<*> -> {
                            showContent(true)
                            ctx.showOkDialog(
                                title = "Purchase Failed",
                                message = (result.value as? String) ?: defaultFailureText,
                                imageResId = R.drawable.ic_error,
                                titleColorId = AppSettings.palette.error,
                                onOk = SessionActionLambda(fragment, 1)
                            )
                        }
                    }
                    return
                }

                // Restore success calls showOkDialog before showContent(true), the reverse of the
                // purchase branch, while failure keeps the purchase order.
                if (state is RestoreResult) {
                    val result = state.value as? TaskResponse ?: return
                    when (result) {
                        is TaskProgress -> showContent(false)
                        is TaskSuccess<*> -> ctx.showOkDialog(
                            title = "Purchase Successful",
                            message = "Congratulations. Your selected plan is activated.",
                            imageResId = R.drawable.ic_checked_circle,
                            titleColorId = AppSettings.palette.success,
                            onOk = SessionActionLambda(fragment, 2)
                        ).also { showContent(true) }

                        is TaskFailure<*> -> {
                            showContent(true)
                            ctx.showOkDialog(
                                title = "Purchase Failed",
                                message = (result.value as? String) ?: defaultFailureText,
                                imageResId = R.drawable.ic_error,
                                titleColorId = AppSettings.palette.error,
                                onOk = SessionActionLambda(fragment, 3)
                            )
                        }
                    }
                }
            }
        }
    }
}
