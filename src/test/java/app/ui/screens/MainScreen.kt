/*
 * Provides a JUnit rule shared by the tab tests. open starts a fresh MainActivity, waits for its
 * bottom navigation, selects a tab and returns the fragment shown. after() tears down every
 * activity started and resets the global AppSettings values. A test may call open more than once,
 * and every controller is kept so that none is left running.
 */
package app.ui.screens

import android.view.View
import androidx.fragment.app.Fragment
import app.ads.AppSettings
import app.di.ApplicationComponentImpl
import com.classic.mobile.sudoku.R
import com.dranolio.MainActivity
import com.dranolio.SudokuApp
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import model.DefaultTheme
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The tabs' tests reach their fragment as the program does: MainActivity started (application
 * SudokuApp), its main screen waited for, the tab selected on the bottom navigation. After each test
 * the activities end and the AppSettings values the start or the tests set go back to their defaults.
 */
class MainScreen : ExternalResource() {
    val app = RuntimeEnvironment.getApplication() as SudokuApp
    /** The app's own component: data set up through it is what the tabs' view models read. */
    val component get() = app.generatedComponent as ApplicationComponentImpl
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity, selects [tab] and returns the fragment the container then shows. */
    fun open(tab: Int): Fragment {
        // setup() takes the activity through create, start and resume. The controller is recorded
        // at once, so after() destroys it even if a wait below fails.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
        val activity = controller.get()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // A tab is selected only once the navigation is visible, which is when the main screen is
        // up.
        waitFor { bottomNav.visibility == View.VISIBLE }
        bottomNav.selectedItemId = tab
        // This commits the tab's fragment transaction now instead of on a later looper pass.
        activity.supportFragmentManager.executePendingTransactions()
        // A fragment that is attached but not yet created has no view, and callers use requireView
        // straight away.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container)?.view != null }
        return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
    }

    override fun after() {
        started.forEach { it.pause().stop().destroy() } // AppSettings outlives the test: its observers go with the views
        AppSettings.premiumActive = false
        AppSettings.adsPaused = false // set by the start (first days' ad-free period)
        AppSettings.themeLive.value = DefaultTheme
        AppSettings.gameSound.value = true
    }
}
