// Stand-in for Play Billing (com.android.billingclient), which is not rebuilt here: only the members
// the app calls. It answers "unpaid / unavailable": the client never connects (BILLING_UNAVAILABLE),
// product details are empty and no purchase is ever reported, unless a test sets testPurchaseToken.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Builds even with no listener or without enablePendingPurchases, where Play Billing's
         * build throws IllegalArgumentException.
         */
        fun build() = BillingClient(listener)
    }

    /** Reports BILLING_UNAVAILABLE at once; OK only while a test has set a purchase. */
    fun startConnection(stateListener: BillingClientStateListener) {
        stateListener.onBillingSetupFinished(result(if (testPurchaseToken != null) BillingResponseCode.OK else BillingResponseCode.BILLING_UNAVAILABLE))
    }

    /** No purchase flow: BILLING_UNAVAILABLE, or the test's purchase handed to the listener on the main thread. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val token = testPurchaseToken ?: return result(BillingResponseCode.BILLING_UNAVAILABLE)
        Handler(Looper.getMainLooper()).post { listener?.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(Purchase(token))) }
        return result(BillingResponseCode.OK)
    }

    companion object {
        /** Set by a test only: the token of a purchase the stand-in then reports and consumes. */
        @VisibleForTesting
        @JvmStatic
        var testPurchaseToken: String? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        internal fun result(code: Int) = BillingResult(code)
    }
}

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
