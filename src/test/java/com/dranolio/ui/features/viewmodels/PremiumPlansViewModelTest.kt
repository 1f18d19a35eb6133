package com.dranolio.ui.features.viewmodels

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ads.AppSettings
import app.ads.TaskFailure
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import app.plans.PremiumPlan as YearlyPlan
import app.ui.event.PurchaseResult
import app.ui.event.RestoreResult
import app.viewmodel.coroutines.InitBillingClient
import com.android.billingclient.api.BillingClient
import com.dranolio.feature.domain.model.utils.PaymentInfo
import common.today
import dagger.hilt.android.internal.modules.ApplicationContextModule
import events.NavigationEvent
import events.PremiumPlan
import events.SelectedTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPlansViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = ApplicationComponentImpl(ApplicationContextModule(app)).sudokuRepository.get() as AppSharedPrefUseCases
    private val vm = PremiumPlansViewModel(prefs)
    private val day = 86_400_000L

    /** The purchase button: what m_2 launches. */
    private fun purchase() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        InitBillingClient(vm, activity, null).invoke(vm.viewModelScope, null)
    }

    @After
    fun noTestPurchase() {
        BillingClient.testPurchaseToken = null
        AppSettings.premiumActive = false
    }

    @Test
    fun showsNoActivePlanAndOffersTheTrial() {
        vm.onEvent(PremiumPlan)
        waitFor { vm.isLoading.value == true }
        assertNull(vm.liveData.value)
    }

    @Test
    fun purchaseIsDeclinedWhenBillingIsUnavailable() {
        purchase()
        waitFor { vm.errorMessage.value != null }
        // With no test token, startConnection answers BILLING_UNAVAILABLE and the model turns that
        // into this failure.
        assertEquals(PurchaseResult(TaskFailure("Billing is unavailable. Make sure you've installed a Google Play.")), vm.errorMessage.value)
        assertNull(vm.liveData.value)
    }

    @Test
    fun trialIsGrantedForItsDaysThenExpires() {
        vm.onEvent(SelectedTab)
        waitFor { (vm.liveData.value as PaymentInfo?)?.paymentPlan == 5 }
        // In these tests retryCount holds 7 for plan 5 and 365 for plan 11.
        assertEquals(7, vm.retryCount)
        assertEquals(false, vm.isLoading.value)
        assertTrue(vm.errorMessage.value is RestoreResult)

        // Dated eight days back, past the seven the trial carries, so the next PremiumPlan event
        // drops the plan and sets retryCount to -1.
        runBlocking { prefs.saveActivePlan.confirmOrder(PaymentInfo(today(), System.currentTimeMillis() - 8 * day, 5)) }
        vm.onEvent(PremiumPlan)
        waitFor { vm.retryCount == -1 && vm.liveData.value == null }
    }

    @Test
    fun aPurchaseSetByTheTestIsConsumedAndSaved() {
        BillingClient.testPurchaseToken = "test-token"
        vm.onEvent(NavigationEvent(YearlyPlan))
        purchase()
        waitFor { (vm.liveData.value as PaymentInfo?)?.paymentPlan == 11 }
        assertEquals(365, vm.retryCount)
        assertTrue(vm.isPremium)
    }
}
