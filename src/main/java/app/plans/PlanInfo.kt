/*
 * Models the premium plans as fixed singletons whose code links a stored payment record back to
 * its plan. toPaymentPlan searches only the monthly, yearly and trial plans, so code 0 and any
 * unknown code, such as 7, fall back to NoPlan with 0 days. OtherPlan and NoPlan share the product
 * id plan_none, so only the code tells them apart.
 */
package app.plans

/**
 * A premium plan: its title, how many days it lasts, its Play product id and the code stored as
 * PaymentInfo.paymentPlan. The codes 10 (monthly) and 11 (yearly), the product ids and the days are
 * chosen here; the trial's code 5 is the app's own (premiumPurchaseFlow).
 */
sealed class PlanInfo(val title: String, val durationDays: Int, val productId: String, val code: Int) {
    /** The days the plan lasts, as the active-plan card shows them. */
    val validityDays: Int get() = durationDays
}

/**
 * The monthly plan: 30 days and code 10, which toPaymentPlan(10) returns.
 */
object MonthlyPlan : PlanInfo("Monthly", 30, "monthly_plan", 10)

/** The yearly plan. */
object PremiumPlan : PlanInfo("Yearly", 365, "yearly_plan", 11)

/** The trial, granted by the app without billing. */
object OtherPlan : PlanInfo("Trial", 7, "plan_none", 5)

/** A stored code of no plan: no days. */
object NoPlan : PlanInfo("None", 0, "plan_none", 0)

/** The plan of a stored PaymentInfo.paymentPlan code. */
fun toPaymentPlan(code: Int): PlanInfo =
    listOf(MonthlyPlan, PremiumPlan, OtherPlan).firstOrNull { it.code == code } ?: NoPlan
