// Stand-in for Play Billing's Kotlin extensions (billing-ktx), which are not rebuilt here: they
// answer at once, with no product and nothing to consume unless a test set a purchase.
package com.android.billingclient.api

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Empty product details; the requested products only while a test has set a purchase. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    if (BillingClient.testPurchaseToken == null) ProductDetailsResult(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE), emptyList())
    else ProductDetailsResult(BillingResult(BillingResponseCode.OK), params.productList.map { ProductDetails(it.productId) })

/** ITEM_NOT_OWNED, but OK for the token of the purchase a test set. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    // No request to Play is made: ownership is judged by equality with the test token alone.
    val owned = params.purchaseToken == BillingClient.testPurchaseToken
    return ConsumeResult(BillingResult(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
}
