/*
 * Looks up purpose-one consent through the view model's repository and logs whether it is
 * available, changing no state.
 */
package app.viewmodel.coroutines

import logging.Logger
import com.dranolio.ui.features.viewmodels.InitScreenViewModel

class ConsentCheckJob(
    private val model: InitScreenViewModel,
) {
    suspend fun run() {
        // A failed lookup counts as no consent.
        val hasConsent = this.model.consentUseCases.consentRepository.hasPurposeOneConsent().getOrDefault(false)
        if (hasConsent) {
            Logger.log(this.model.tag, "IAB Purpose-1 Consent: Available")
        } else {
            Logger.log(this.model.tag, "IAB Purpose-1 Consent: Unavailable")
        }
    }
}
