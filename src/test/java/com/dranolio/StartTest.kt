/*
 * Checks the app's start under Robolectric with SudokuApp as the application. startMain builds
 * MainActivity and waits until the bottom navigation appears, which marks the end of the start.
 * The tests then check the generated dependency components, the main screen's visible state and
 * tab order, and that the activity's ViewModelProvider makes each of the nine view models. Every
 * started controller is kept and destroyed after the test, because AppSettings outlives the test.
 */
package com.dranolio

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentImpl
import app.di.ApplicationComponentImpl
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.AchievementsViewModel
import com.dranolio.ui.features.viewmodels.BoardViewModel
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import com.dranolio.ui.features.viewmodels.MainActivityViewModel
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import com.dranolio.ui.features.viewmodels.StatsViewModel
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** The activities end with the test: AppSettings outlives it, and its observers go with the views. */
    @org.junit.After
    fun endActivities() = started.forEach { it.pause().stop().destroy() }

    /** Starts MainActivity as the launcher and waits until its start is done. */
    private fun startMain(): MainActivity {
        // The controller is recorded before get(), so endActivities destroys it even if a later
        // wait fails.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        // Bottom navigation becoming visible is the sign that the start is done. Until then the
        // tests would see the loading state.
        waitFor { activity.findViewById<View>(R.id.bottom_nav).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun theAppBuildsItsComponentAndTheActivitiesHangUnderIt() {
        val component = app.generatedComponent as ApplicationComponentImpl
        // The application component's context provider must hand out the application object
        // itself, not a copy or a wrapper.
        assertSame(app, component.contextProvider.get())
        val activity = startMain()
        val activityComponent = activity.generatedComponent() as ActivityComponentImpl
        // The activity component must point back to the same application component, both directly
        // and through its retained component's module.
        assertSame(component, activityComponent.appComponent)
        assertSame(component, activityComponent.retainedComponent.module)
    }

    @Test
    fun mainActivityShowsTheMainScreenOnceTheStartIsDone() {
        val activity = startMain()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // By the time the bottom navigation shows, the init view model must report ready, the
        // progress bar must be GONE and the main container must be VISIBLE.
        assertTrue(ViewModelProvider(activity)[InitScreenViewModel::class.java].isReady.value!!)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_linear).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_container).visibility)
        val tabs = (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it).itemId }
        // Both the tab ids and their order are fixed, from home through to plans.
        assertEquals(listOf(R.id.nav_home, R.id.nav_goal, R.id.nav_stats, R.id.nav_achievements, R.id.nav_plans), tabs)
    }

    @Test
    fun theNineViewModelsComeFromHiltsFactory() {
        val activity = startMain()
        val provider = ViewModelProvider(activity)
        val classes = listOf<Class<out ViewModel>>(
            AchievementsViewModel::class.java, BoardViewModel::class.java, GoalScreenViewModel::class.java,
            HomeScreenViewModel::class.java, InitScreenViewModel::class.java, MainActivityViewModel::class.java,
            PremiumPlansViewModel::class.java, SettingsScreenViewModel::class.java, StatsViewModel::class.java,
        )
        // ViewModelProvider(activity) uses the activity's default factory. Each class must come
        // back as an instance of itself rather than fail to be created.
        for (type in classes) assertTrue(type.isInstance(provider[type]))
    }
}
