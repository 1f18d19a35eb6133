/*
 * Runs a payment-screen action. For every action id, 1 and all others alike, it plays the click
 * sound and then dispatches SessionReset to the premium view model.
 */
package app.di

import events.SessionReset
import com.dranolio.PaymentActivity

class PaymentActionHandler(
    val activity: PaymentActivity,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        handleAction()
    }

    fun handleAction() = with(activity) {

        when (actionId) {

            1 -> { playClickSound(); premiumViewModel.dispatch(SessionReset) }

            else -> { playClickSound(); premiumViewModel.dispatch(SessionReset) }

        }

    }

}
