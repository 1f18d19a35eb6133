// Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not rebuilt here:
// only the members the app calls. Its info update succeeds at once; while no consent is stored the
// form is required, and the stand-in form closes at once as with consent given, which is then
// stored (in the stand-in's own preferences file) until reset() clears it, as a revoke does.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting

object UserMessagingPlatform {
    /** How many times the stand-in form was shown; read by tests only. */
    @VisibleForTesting
    @JvmStatic
    var formsShown = 0

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = StandInConsentInformation(context)

    /** Shows the form only while consent is required; the stand-in form is dismissed at once without an error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val information = StandInConsentInformation(activity)
        if (information.status == REQUIRED) {
            formsShown++
            information.status = OBTAINED
        }
        listener.onConsentFormDismissed(null)
    }
}

// The SDK's ConsentInformation.ConsentStatus values the stand-in stores.
private const val UNKNOWN = 0
private const val REQUIRED = 2
private const val OBTAINED = 3

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    )

    fun canRequestAds(): Boolean

    fun reset()
}

private class StandInConsentInformation(context: Context) : ConsentInformation {
    private val prefs = context.applicationContext.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE)

    var status: Int
        get() = prefs.getInt("consent_status", UNKNOWN)
        set(value) { prefs.edit().putInt("consent_status", value).apply() }

    /** With no consent stored, the form becomes required. */
    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        // Params are ignored and onFailure is never called, unlike the SDK, whose update can fail.
        if (status == UNKNOWN) status = REQUIRED
        onSuccess.onConsentInfoUpdateSuccess()
    }

    override fun canRequestAds() = status == OBTAINED

    override fun reset() { status = UNKNOWN }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * The flag is ignored here, while the SDK sends it with the consent request.
         */
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }
}

class FormError(val errorCode: Int, val message: String)
