/*
 * Runs one purchase end to end with a fresh BillingClient per call. It connects, then queries the
 * product's details in the activity's lifecycleScope, then opens Play's purchase screen. Setup,
 * query and launch failures call onFailure directly. The finished purchase comes back separately,
 * through the PurchasesUpdatedListener given to the builder.
 */
package com.dranolio

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.launch

/** A one-off Play Billing purchase of one in-app product, started from the settings screen. */
object BillingHelper {

    /**
     * Connects to Play Billing, looks up [productId] and opens its purchase flow. [onSuccess] gets
     * the purchase Play reports; [onFailure] gets a message when billing is unavailable, the product
     * is unknown or the purchase does not go through.
     */
    fun makePurchase(
        activity: ComponentActivity,
        productId: String,
        onSuccess: (Purchase) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // Only the first purchase in the update counts. A null or empty list with OK still goes to
        // onFailure, and onSuccess receives the purchase whatever its purchase state.
        val client = BillingClient.newBuilder(activity).setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                val purchase = purchases?.firstOrNull()
                if (billingResult.responseCode == BillingResponseCode.OK && purchase != null) onSuccess(purchase)
                else onFailure(message(billingResult))
            }
        }).enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingResponseCode.OK) return onFailure(message(billingResult))
                // The query suspends, so it runs in the activity's lifecycleScope and is cancelled
                // if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build()
                    val details = client.queryProductDetails(
                        QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                    )
                    // An empty list can come with an OK result, which message turns into the
                    // not-available text.
                    val found = details.productDetailsList?.firstOrNull()
                        ?: return@launch onFailure(message(details.billingResult))
                    val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(found).build())
                    ).build()
                    val flow = client.launchBillingFlow(activity, params)
                    // An OK launch only means the purchase screen opened; the outcome still
                    // arrives through onPurchasesUpdated.
                    if (flow.responseCode != BillingResponseCode.OK) onFailure(message(flow))
                }
            }
        })
    }

    private fun message(result: BillingResult): String = when (result.responseCode) {
        BillingResponseCode.OK -> "The product is not available."
        BillingResponseCode.USER_CANCELED -> "The purchase was cancelled."
        BillingResponseCode.BILLING_UNAVAILABLE -> "Google Play Billing is not available on this device."
        BillingResponseCode.ITEM_ALREADY_OWNED -> "You already own this item."
        else -> "Google Play Billing answered with code ${result.responseCode}."
    }
}
