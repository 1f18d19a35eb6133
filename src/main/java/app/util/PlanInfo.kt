package app.util

import app.plans.PlanInfo
import app.plans.toPaymentPlan

/** The plan of a stored PaymentInfo.paymentPlan code (see [toPaymentPlan]). */
fun Int.toPlanInfo(): PlanInfo = toPaymentPlan(this)
