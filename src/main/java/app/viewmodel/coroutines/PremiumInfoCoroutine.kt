/*
 * Reads the trial state and the active payment plan, then publishes the loading state, the payment
 * info and how many days of the plan remain.
 */
package app.viewmodel.coroutines

import app.plans.toPaymentPlan
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import app.plans.MonthlyPlan
import app.plans.PremiumPlan

internal suspend fun PremiumPlansViewModel.premiumInfoCoroutine() {
    var premiumResult = appSharedPrefUseCases.getProTrialState.createOrderId() as Result<Boolean>
    // A successful result posts the opposite of its value to the loading flag, and a failure posts
    // true.
    premiumResult.fold(
        onSuccess = { isPremium -> mutableIsLoading.postValue(!isPremium) },
        onFailure = { mutableIsLoading.postValue(true) }
    )
    val paymentResult = appSharedPrefUseCases.getActivePlan.createOrderId() as Result<PaymentInfo>
    paymentResult.onSuccess { loadedInfo ->
        val info: PaymentInfo = loadedInfo
        // Whole days (86400000 ms) since the purchase
        val now = System.currentTimeMillis()
        // Dividing epoch milliseconds by one day gives a UTC day number, so a purchase at 23:00
        // that is checked at 01:00 the next day counts as one day passed.
        val today = now / 86400000L
        val purchaseDay = info.time / 86400000L
        val plan = toPaymentPlan(info.paymentPlan)
        val daysPassed = today - purchaseDay
        val planDays = plan.durationDays
        // For example, a 30-day plan bought on day 100 and checked on day 105 leaves 25 days.
        var daysLeft = planDays - daysPassed.toInt()
        retryCount = daysLeft
        val infoLive = liveData
        if (daysLeft > 0) {
            adsRemoved = true
            infoLive.postValue(info)
            val isPremiumPlan = plan is PremiumPlan
            if (!isPremiumPlan) {
                if (plan is MonthlyPlan) {
                    val loading = false
                    mutableIsLoading.postValue(loading)
                }
            } else {
                val loading = false
                mutableIsLoading.postValue(loading)
            }
        } else if (daysLeft <= 0) {
            val noInfo = null as PaymentInfo?
            infoLive.postValue(noInfo)
        }
    }
}
