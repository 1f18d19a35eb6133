/*
 * Updates payment screens from observed values. PaymentPlanBinder takes the chosen PlanInfo and
 * has PaymentActivity mark one of two plan cards selected and the other unselected.
 * BindHasAnyActivePlanTo takes the current PaymentInfo and switches between a no-plan card and an
 * active-plan card. It colors both cards from AppSettings.palette and fills the active card's text
 * from the payment, its plan and the view model's remainingDays. Its secondary constructors let
 * either PaymentActivity or PremiumPlansFragment supply the root view and the view model.
 */
package app.di

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import app.ads.AppSettings
import app.plans.MonthlyPlan
import app.ui.screens.PremiumPlansFragment
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import app.plans.PlanInfo
import common.formatDate
import app.util.toPlanInfo
import com.classic.mobile.sudoku.R
import com.dranolio.PaymentActivity
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

/**
 * Marks the card of the chosen plan as selected and the other one as unselected.
 */
class PaymentPlanBinder(
    private val paymentActivity: PaymentActivity,
    private val monthlyPlanCard: MaterialCardView,
    private val yearlyPlanCard: MaterialCardView
) : (PlanInfo?) -> Unit
{
    /** PaymentActivity's form: the activity, the activity again as the context, the two cards. */
    constructor(paymentActivity: PaymentActivity, context: PaymentActivity, monthlyPlanCard: MaterialCardView, yearlyPlanCard: MaterialCardView) :
        this(paymentActivity, monthlyPlanCard, yearlyPlanCard)

    // A null value leaves both cards as they are. MonthlyPlan selects the monthly card and every
    // other PlanInfo selects the yearly card; the chosen card is marked before the other is
    // unmarked.
    override operator fun invoke(p1: PlanInfo?)
    {
        val planInfo = p1 ?: return
        when (planInfo)
        {
            is MonthlyPlan ->
            {
                PaymentActivity.markPlanSelected(paymentActivity, monthlyPlanCard)
                PaymentActivity.markPlanUnselected(paymentActivity, yearlyPlanCard)
            }
            else ->
            {
                PaymentActivity.markPlanSelected(paymentActivity, yearlyPlanCard)
                PaymentActivity.markPlanUnselected(paymentActivity, monthlyPlanCard)
            }
        }
    }
}



/**
 * Shows one of two cards depending on whether a PaymentInfo is present, and styles and fills the
 * one it shows; paymentActivity may be any root View whose hierarchy holds the text views looked
 * up by id.
 */
class BindHasAnyActivePlanTo(
    private val noPlanCard : MaterialCardView,
    private val activePlanCard : MaterialCardView,
    private val context : Context,
    private val paymentActivity : View,
    private val viewModel : PremiumPlansViewModel
) : Function1<PaymentInfo?, Unit>
{
    /** PaymentActivity's form: its views are looked up in its window. */
    constructor(noPlanCard: MaterialCardView, activePlanCard: MaterialCardView, context: PaymentActivity, paymentActivity: PaymentActivity) :
        this(noPlanCard, activePlanCard, context, paymentActivity.window.decorView, paymentActivity.premiumViewModel)

    /** The Plans tab's form (PremiumPlansFragment): its views are looked up in its root view. */
    constructor(noPlanCard: MaterialCardView, activePlanCard: MaterialCardView, context: Context, rootView: View, fragment: PremiumPlansFragment) :
        this(noPlanCard, activePlanCard, context, rootView, fragment.viewModel)

    /**
     * Colors come from context and views are looked up through paymentActivity, the screen's root
     * view.
     */
    override operator fun invoke(paymentInfo : PaymentInfo?)
    {

        // The null branch ends in return, so below it paymentInfo is smart-cast to non-null.
        paymentInfo ?: run {
            // No active plan: show the "no plan" card instead
            if(activePlanCard.isVisible)
            {
                // Visibility is written only when it changes: the active card is set GONE only
                // while VISIBLE, so an INVISIBLE card stays INVISIBLE, while the no-plan card
                // becomes VISIBLE from either INVISIBLE or GONE.
                activePlanCard.visibility = View.GONE
            }

            if(!noPlanCard.isVisible)
            {
                noPlanCard.visibility = View.VISIBLE
            }

            noPlanCard.setCardBackgroundColor(context.getColor(AppSettings.palette.secondary))
            // The text view is looked up on the screen's root, not inside noPlanCard, so it must
            // exist in the screen's layout.
            paymentActivity.findViewById<MaterialTextView>(R.id.no_plan_active_tv)
                .setTextColor(context.getColor(AppSettings.palette.onSecondary))
            return
        }
        if(noPlanCard.isVisible)
        {
            noPlanCard.visibility = View.GONE
        }

        if(!activePlanCard.isVisible)
        {
            activePlanCard.visibility = View.VISIBLE
        }

        activePlanCard.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
        activePlanCard.strokeColor = context.getColor(AppSettings.palette.outline)

        // Each id must exist under the root view. findViewById returns the first match in the
        // hierarchy, and a missing id makes the later calls on the result throw
        // NullPointerException.
        val activePlanTitleMaterialTextView = paymentActivity.findViewById<MaterialTextView>(R.id.active_plan_title_tv)
        val validityMaterialTextView = paymentActivity.findViewById<MaterialTextView>(R.id.active_plan_validity_tv)
        val purchaseDateMaterialTextView = paymentActivity.findViewById<MaterialTextView>(R.id.active_plan_purchase_date_tv)
        val divider = paymentActivity.findViewById<MaterialDivider>(R.id.mtrl_divider_plan)
        val planEnds = paymentActivity.findViewById<MaterialTextView>(R.id.plan_ends_tv)
        activePlanTitleMaterialTextView.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        activePlanTitleMaterialTextView.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(AppSettings.palette.accent))
        validityMaterialTextView.setTextColor(context.getColor(AppSettings.palette.textSecondary))
        purchaseDateMaterialTextView.setTextColor(context.getColor(AppSettings.palette.textSecondary))
        divider.dividerColor = context.getColor(AppSettings.palette.outline)
        planEnds.setTextColor(context.getColor(AppSettings.palette.accent))
        planEnds.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(AppSettings.palette.textPrimary))

        // toPlanInfo converts the stored payment plan, so the title and validity days come from
        // PlanInfo rather than from PaymentInfo.
        val planInfo = paymentInfo.paymentPlan.toPlanInfo()

        activePlanTitleMaterialTextView.text = "Active Plan: ${planInfo.title}"
        purchaseDateMaterialTextView.text = "Purchased on ${formatDate(paymentInfo.date)}"
        // Remaining days are read from the view model when this runs, not derived from
        // paymentInfo.date.
        planEnds.text = "Ends in ${viewModel.remainingDays} days"
        validityMaterialTextView.text = "${planInfo.validityDays} days validity"
    }
}
