package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import app.viewmodel.coroutines.launchPurchase

import events.NavigationEvent
import events.PremiumPlan
import events.SelectedTab
import events.SessionReset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.plans.PlanInfo
import app.ads.AppSettings
import com.dranolio.feature.domain.model.utils.PaymentInfo

import app.ads.TaskFailure
import app.ads.TaskSuccess
import app.ui.event.RestoreResult
import app.listeners.ConsentErrorListener

import app.plans.MonthlyPlan

import app.dispatch.AppSharedPrefUseCases

import app.ui.event.PurchasePending
import app.ui.event.PurchaseResult

import events.PlansAction

import app.viewmodel.coroutines.premiumPlansCoroutine
import app.viewmodel.coroutines.premiumRefreshCoroutine

/**
 * Holds the billing client, the running billing job and the purchase flow state for the premium
 * plans screen; errors and results reach the UI only through LiveData.
 */
class PremiumPlansViewModel(val appSharedPrefUseCases: AppSharedPrefUseCases) : ViewModel() {
    var retryCount = 0

    @JvmField var billingClient: BillingClient? = null

    private var billingJob: Job? = null
    private var purchaseFlowState: Any? = null

    // Purchase and Result
    private val _purchaseResult = MutableLiveData<PaymentInfo?>(null)
    val purchaseResult = _purchaseResult

    // Selected product details
    private val _productDetails = MutableLiveData<PlanInfo>(MonthlyPlan)
    val productDetails: MutableLiveData<PlanInfo> = _productDetails

    // Loading state for purchase flow
    private val _isLoading = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = _isLoading

    // Set again whenever billing is restarted
    @JvmField var isFirstLaunch: Boolean = true

    //------------------------------------------------
    // Billing and purchase errors shown to the user
    private val _errorMessage = MutableLiveData<Any?>(null)
    val errorMessage: MutableLiveData<Any?> = _errorMessage

    /**
     * Maps a billing response code to a user-facing PurchaseResult. ERROR, ITEM_ALREADY_OWNED,
     * ITEM_NOT_OWNED and any unlisted code all share the generic message.
     */
    fun showBillingError(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.ERROR -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Unknown error has occurred. Try again later."))
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Unable to proceed as error is on developer side. No action needed by your side."))
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                _errorMessage.value = PurchaseResult(TaskFailure("It appears that billing isn't supported. Try to update Google Play Store app."))
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Unknown error has occurred. Try again later."))
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Unknown error has occurred. Try again later."))
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Requested item is unavailable right now. Try again later."))
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Google Play Billing service is disconnected. Try again later."))
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Network error has occurred. Try again later."))
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Google Play Billing service is unavailable. Try again later."))
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Billing is unavailable. Make sure you've installed a Google Play."))
            }

            // A user cancellation is reported through the same error channel as real failures, so
            // the UI shows it as well.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Payment is manually cancelled by you."))
            }

            else -> {
                _errorMessage.value = PurchaseResult(TaskFailure("Unknown error has occurred. Try again later."))
            }
        }
    }

    //------------------------------------------------
    /**
     * Consumes the given purchase so that it can be bought again, and saves its plan.
     * @param purchase - From where we take purchaseToken for consuming
     * @param billingClient - BillingClient used for consuming
     */
    suspend fun consumePurchase(
        purchase: Purchase,
        billingClient: BillingClient
    ) {
        // LiveData.value may only be set on the main thread, so the loading flag is cleared there
        // before the IO work starts.
        withContext(Dispatchers.Main) {
            _isLoading.value = false
        }
        // The 'purchase.purchaseToken' is the unique ID You need to get from your subscription object
        val purchaseToken = purchase.purchaseToken
        // require throws IllegalArgumentException on a null token, before any consume request is
        // built.
        require(purchaseToken != null) { "Purchase token must be set" }
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The consume (launchPurchase, which saves the plan once consumed) runs on the IO dispatcher so the main thread is not held while it waits
        // for the result.
        withContext(Dispatchers.IO) {
            launchPurchase(billingClient, params)
        }
    }

    //------------------------------------------------
    fun restartBilling() {
        // Cancels any earlier billing job first, so at most one billing coroutine started here is
        // running at a time.
        billingJob?.cancel()
        billingJob =
            viewModelScope.launch(
                block = { premiumPlansCoroutine(this@PremiumPlansViewModel) }
            )
    }

    fun onEvent(Checks: PlansAction) {
        when (Checks) {
            is SelectedTab -> {
                // Each tab selection launches a new refresh without cancelling earlier ones, so
                // refreshes started close together can run at once.
                viewModelScope.launch { premiumRefreshCoroutine() }
            }

            is SessionReset -> {
                // Resets the error state left over from a previous session
                _errorMessage.value = PurchasePending.INSTANCE
            }

            is PremiumPlan -> {
                restartBilling()
                // Set after restartBilling returns; the launched job may start before the flag is
                // reset.
                isFirstLaunch = true
            }

            is NavigationEvent -> {
                _productDetails.value = Checks.plan
            }
        }
    }

    // The names the plans jobs reach these by.
    val mutableIsLoading = _isLoading
    val mutableErrorMessage = _errorMessage

    /** The active plan (PaymentInfo), or null when there is none or it expired. */
    val liveData = _purchaseResult
    val selectedPlan = _productDetails
    val googlePlayBillingClient: BillingClient get() = billingClient!!

    /** The purchases listener of the billing client, made once. */
    @JvmField var purchaseListener: ConsentErrorListener? = null

    // Set while a plan has days left (AppSettings.adsRemoved) and after a purchase is saved
    // (PurchaseState.isPremium): both are the app's premium flag, AppSettings.premiumActive, which
    // stops the ads and hides Home's upgrade button.
    var adsRemoved: Boolean
        get() = AppSettings.premiumActive
        set(value) { AppSettings.premiumActive = value }
    var isPremium: Boolean
        get() = AppSettings.premiumActive
        set(value) { AppSettings.premiumActive = value }

    fun onProductNotFound() {
        _errorMessage.value = PurchaseResult(TaskFailure("Requested item is unavailable right now. Try again later."))
    }

    fun onProductDetailsUnavailable() {
        _errorMessage.value = PurchaseResult(TaskFailure("Google Play Billing service is unavailable. Try again later."))
    }

    /** A purchase was saved: the screen shows the success. */
    fun refreshState() {
        _errorMessage.postValue(RestoreResult(TaskSuccess<Unit>()))
    }

    // The names the Plans screens (PaymentActivity, PremiumPlansFragment and their helpers) use.

    /** A plan card may be chosen: no purchase has been started since the screen opened. */
    val canPurchase: Boolean get() = isFirstLaunch

    /** Set when the result dialog was closed and the screen is back to its plans. */
    var isPurchasePending = false

    /** Days left of the active plan, as computed when the plan was read. */
    val remainingDays: Int get() = retryCount

    fun dispatch(action: PlansAction) = onEvent(action)

    fun onAction(action: PlansAction) = onEvent(action)

    fun resetSession(action: PlansAction) = onEvent(action)
}
