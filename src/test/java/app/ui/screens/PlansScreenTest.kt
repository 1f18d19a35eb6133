/*
 * Checks the Plans screen in both places it appears: the Plans tab of MainActivity and
 * PaymentActivity. It works through their views and the result dialogs. Each test opens its own
 * activity. BillingClient.testPurchaseToken decides the purchase outcome: when it is null the
 * purchase is declined, and when a token is set the plan is activated. reset() puts that token and
 * the premium flags back after each test, since they are static and outlive the activity. Stored
 * plans go through the app component's repository, the one the screens read.
 */
package app.ui.screens

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.AppSettings
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import com.android.billingclient.api.BillingClient
import com.classic.mobile.sudoku.R
import com.dranolio.MainActivity
import com.dranolio.PaymentActivity
import com.dranolio.SudokuApp
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.today
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Plans tab in MainActivity and PaymentActivity, run as the app runs them (one layout, one view model). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class PlansScreenTest {
    private val app = RuntimeEnvironment.getApplication() as SudokuApp
    /**
     * The repository is read on each use from the running application's component.
     */
    private val prefs get() = (app.generatedComponent as ApplicationComponentImpl).sudokuRepository.get() as AppSharedPrefUseCases

    @After
    fun reset() {
        BillingClient.testPurchaseToken = null
        AppSettings.premiumActive = false
        AppSettings.adsPaused = false // set by the app's start (first days' ad-free period)
    }

    private fun openPlansTab(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        waitFor { bottomNav.visibility == View.VISIBLE }
        bottomNav.selectedItemId = R.id.nav_plans
        // This waits until the container holds PremiumPlansFragment itself, not just any fragment.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is PremiumPlansFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.requireView()
    }

    /**
     * PaymentActivity builds the same plan views as the tab, so the helpers below work on either
     * root.
     */
    private fun openPaymentActivity() = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /** The two plans, none active, the trial offered. */
    private fun assertNoActivePlan(root: View) {
        // The plan views are filled after loading, so the trial button and the no-plan card are
        // awaited before any text is read.
        waitFor { root.shown(R.id.trial_plan_btn) && root.shown(R.id.no_plan_active_cv) }
        assertEquals("Monthly", root.findViewById<View>(R.id.monthly_plan).text(R.id.plan_title_tv))
        assertEquals("Yearly", root.findViewById<View>(R.id.yearly_plan).text(R.id.plan_title_tv))
        assertFalse(root.shown(R.id.active_plan_cv))
    }

    /** Waits for the result dialog, checks its message, and closes it with OK. */
    private fun closeDialog(message: String) {
        // The nullable cast keeps the wait from throwing while no dialog, or another kind of
        // dialog, is the latest one.
        waitFor { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waiting for the dialog to close means later checks see the screen after the dialog, not
        // while it is up.
        waitFor { !dialog.isShowing }
    }

    @Test
    fun thePlansTabAndPaymentActivityShowTheTwoPlansAndNoActivePlan() {
        assertNoActivePlan(openPlansTab())
        assertNoActivePlan(openPaymentActivity().window.decorView)
    }

    @Test
    fun aPurchaseIsDeclinedByTheBillingStandInWithItsFailureMessage() {
        val root = openPlansTab()
        assertNoActivePlan(root)
        root.click(R.id.purchase_plan_btn)
        closeDialog("Billing is unavailable. Make sure you've installed a Google Play.")
        // After a failure the purchase buttons come back and the progress indicator is hidden, and
        // no plan is granted.
        assertTrue(root.shown(R.id.btn_container))
        assertFalse(root.shown(R.id.progress_circular))
        assertFalse(root.shown(R.id.active_plan_cv))
        assertFalse(AppSettings.premiumActive)
    }

    @Test
    fun theTrialGrantsTheTrialPlanForItsDaysThenExpires() {
        val root = openPaymentActivity().window.decorView
        assertNoActivePlan(root)
        root.click(R.id.trial_plan_btn)
        closeDialog("Congratulations. Your selected plan is activated.")
        waitFor { root.shown(R.id.active_plan_cv) }
        assertEquals("Active Plan: Trial", root.text(R.id.active_plan_title_tv))
        assertEquals("Ends in 7 days", root.text(R.id.plan_ends_tv))
        assertFalse(root.shown(R.id.trial_plan_btn))
        assertTrue(AppSettings.premiumActive)

        // Eight days later the trial has run out: no plan, and the trial is not offered again.
        runBlocking { prefs.saveActivePlan.confirmOrder(PaymentInfo(today(), System.currentTimeMillis() - 8 * 86_400_000L, 5)) }
        val later = openPaymentActivity().window.decorView
        waitFor { later.shown(R.id.no_plan_active_cv) }
        assertFalse(later.shown(R.id.active_plan_cv))
        // The expired trial leaves no active plan and no new trial offer.
        assertFalse(later.shown(R.id.trial_plan_btn))
    }

    @Test
    fun aPurchaseSetByTheTestIsConsumedAndItsPlanSaved() {
        // The token is set before the activity opens, so the purchase this activity runs completes
        // with it.
        BillingClient.testPurchaseToken = "test-token"
        val root = openPaymentActivity().window.decorView
        assertNoActivePlan(root)
        // The yearly plan is picked before the purchase, so the active plan read below is Yearly.
        root.click(R.id.yearly_plan)
        root.click(R.id.purchase_plan_btn)
        closeDialog("Congratulations. Your selected plan is activated.")
        waitFor { root.shown(R.id.active_plan_cv) }
        assertEquals("Active Plan: Yearly", root.text(R.id.active_plan_title_tv))
        assertEquals("Ends in 365 days", root.text(R.id.plan_ends_tv))
        // The stored PaymentInfo is checked too, so the plan reached storage and not only the
        // screen.
        assertEquals(11, ((runBlocking { prefs.getActivePlan.createOrderId() } as Result<*>).getOrThrow() as PaymentInfo).paymentPlan)
        assertTrue(AppSettings.premiumActive)
    }

    @Test
    fun theToolbarsBackLeavesPaymentActivity() {
        val activity = openPaymentActivity()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.mtrl_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
