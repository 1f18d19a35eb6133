/*
 * Runs the consent steps in order, each one asynchronous: update the consent information, then
 * show a form if one is required, then decide from canRequestAds.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's ad-consent step over Google's User Messaging Platform: update the consent information,
 * show the consent form if one is required, then report the outcome.
 */
object ConsentManager {

    /**
     * Asks for consent from [context], which must be an activity to show a form; [underAge] tags
     * the request as for a user under the age of consent. [onDone] runs once the information is
     * updated and any form is closed without an error and ads may be requested; [onFailed] otherwise.
     */
    fun requestConsent(context: Context, underAge: Boolean, onDone: () -> Unit, onFailed: () -> Unit) {
        // A form needs an activity, so any other context fails at once without contacting the
        // platform.
        val activity = context as? Activity ?: return onFailed()
        val information = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underAge).build()
        information.requestConsentInfoUpdate(activity, params, {
            // This form step runs only after a successful update. Even with no error, onDone also
            // needs canRequestAds; otherwise onFailed runs.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
                if (error == null && information.canRequestAds()) onDone() else onFailed()
            }
        }, { onFailed() })
    }
}
