/*
 * Starts a Google Play purchase for the selected plan. It queries details for that single in-app
 * product id, then either launches the billing flow or, on the main dispatcher, reports that the
 * product was not found or that details were unavailable.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PremiumPlansViewModel.premiumPlansPurchase(activity: Activity) {
    val productId = selectedPlan.value?.productId ?: "plan_none"
    val queryParams = QueryProductDetailsParams.newBuilder()
        .setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        )
        .build()
    // This is the suspending billing extension, so the call waits for the store's answer. A null
    // list goes to onProductDetailsUnavailable.
    val productDetailsList = googlePlayBillingClient.queryProductDetails(queryParams).productDetailsList
    if (productDetailsList != null) {
        // The results are filtered by id again, so an empty or mismatched list calls
        // onProductNotFound instead of starting a flow for another product.
        val matchingProducts = productDetailsList.filter { it.productId == productId }
        if (matchingProducts.isEmpty()) {
            withContext(Dispatchers.Main) {
                onProductNotFound()
            }
        } else {
            // Only the first matching product is offered in the billing flow.
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(matchingProducts[0])
                .build()
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            // The purchase outcome is not returned here. The Billing library delivers it to the
            // client's purchases-updated listener.
            googlePlayBillingClient.launchBillingFlow(activity, billingFlowParams)
        }
    } else {
        withContext(Dispatchers.Main) {
            onProductDetailsUnavailable()
        }
    }
}
