/*
 * Runs the app's main screen. An init screen with a decoration card and a linear progress bar
 * stays up while InitScreenViewModel starts. Once isReady turns true, the views switch to a
 * fragment container driven by a bottom navigation bar. Each screenState emission repaints the
 * init views, the container and the bar from AppSettings.palette. showMainScreen wires the bar,
 * and showTab fills the container with whatever fragmentFor builds for a tab id.
 */
package com.dranolio

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import com.dranolio.ui.features.viewmodels.MainActivityViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.di.BottomNavHolder
import app.di.GeneratedComponentActivity
import app.ui.screens.AchievementsFragment
import app.ui.screens.GoalFragment
import app.ui.screens.HomeFragment
import app.ui.screens.StatsFragment
import app.ads.AppSettings
import app.ui.screens.PremiumPlansFragment
import model.AppTheme
import model.DarkTheme
import model.DefaultTheme
import utils.SystemBars

class MainActivity : GeneratedComponentActivity(1), BottomNavHolder.Host {

    /**
     * Activity-scoped, so it outlives configuration changes; only its screenState is read here,
     * and the emitted value is ignored.
     */
    val mainViewModel: MainActivityViewModel by viewModels()
    /**
     * Also activity-scoped, so after a recreation isReady may already hold true, which is why
     * onCreate checks it before calling start again.
     */
    private val initViewModel by viewModels<InitScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        SystemBars.hideStatusBar(this@MainActivity)

        mainViewModel.screenState.observe(this@MainActivity) {
            applyThemeColors(this@MainActivity)
            // A null themeLive value falls back to DefaultTheme, so the bar gets the Day label
            // style until a theme is set.
            applyBottomBarTheme(AppSettings.themeLive.value ?: DefaultTheme, findViewById(R.id.main_container), this@MainActivity, findViewById(R.id.bottom_nav))
        }

        // Start: the init screen shows until the start is done, then the main screen.
        initViewModel.isReady.observe(this@MainActivity) { ready ->
            if (ready) showMainScreen()
        }
        // start runs only when isReady is not true, whether false or still null; the first lambda
        // repaints the init views and the last one is empty.
        if (initViewModel.isReady.value != true) {
            initViewModel.start(this@MainActivity, { applyThemeColors(this@MainActivity) }) {}
        }
    }

    /** Hides the init views and shows the tab container under the bottom navigation. */
    private fun showMainScreen() {
        findViewById<View>(R.id.app_decoration_cv).visibility = View.GONE
        findViewById<View>(R.id.progress_linear).visibility = View.GONE
        findViewById<View>(R.id.main_container).visibility = View.VISIBLE
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav.visibility = View.VISIBLE
        bottomNav.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // After a recreation the fragment manager has already put the open tab back.
        if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
            // On a first launch selectedItemId is the bar's initially selected item, so that tab
            // appears without a tap.
            showTab(bottomNav.selectedItemId)
        }
    }

    /** Puts the tab's fragment in the container; a tab with no fragment yet leaves it empty. */
    private fun showTab(itemId: Int) {
        // fragmentFor builds a new instance on every call, so each switch shows a fresh fragment
        // rather than reusing an earlier one.
        val fragment = fragmentFor(itemId)
        val shown = supportFragmentManager.findFragmentById(R.id.main_container)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.replace(R.id.main_container, fragment)
        } else if (shown != null) {
            transaction.remove(shown)
        }
        transaction.commit()
    }

    /**
     * The fragment of each bottom-navigation tab (nav_home, nav_goal, nav_stats, nav_achievements,
     * nav_plans). Each fragment is added here as it is built; until then its tab is empty.
     */
    fun fragmentFor(itemId: Int): Fragment? = when (itemId) {
        // Any other id yields null, which showTab treats as an empty tab.
        R.id.nav_home -> HomeFragment()
        R.id.nav_goal -> GoalFragment()
        R.id.nav_stats -> StatsFragment()
        R.id.nav_achievements -> AchievementsFragment()
        R.id.nav_plans -> PremiumPlansFragment()
        else -> null
    }

    /** The home tab's upgrade button selects the Plans tab through it. */
    override fun getBottomNavHolder() = BottomNavHolder(findViewById(R.id.bottom_nav))

    override fun onResume() {
        super.onResume()
        // Repeated on resume and on each focus gain, so the status bar is hidden again whenever
        // the window comes back to the front.
        SystemBars.hideStatusBar(this@MainActivity)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            SystemBars.hideStatusBar(this@MainActivity)
        }
    }

    companion object {
        /**
         * ThemeCallback kind 2 (app/ui3, unbuilt): the tab container's background and the bottom
         * bar's colours; the theme picks the active label's Day or Night style.
         */
        private fun applyBottomBarTheme(theme: AppTheme, frame: FrameLayout, activity: MainActivity, bar: BottomNavigationView) {
            // Every colour is a palette resource id resolved with getColor; the theme argument
            // affects only the active label style.
            frame.setBackgroundColor(activity.getColor(AppSettings.palette.background))
            bar.backgroundTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.surface))
            bar.itemIconTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.textPrimary))
            bar.itemTextColor = ColorStateList.valueOf(activity.getColor(AppSettings.palette.textPrimary))
            bar.itemActiveIndicatorColor = ColorStateList.valueOf(activity.getColor(AppSettings.palette.highlight))
            // The when has no else, so it must cover every AppTheme subtype: DefaultTheme gets the
            // Day style and DarkTheme the Night style.
            bar.setItemTextAppearanceActive(
                when (theme) {
                    is DefaultTheme -> R.style.TextAppearance_BottomNavigationView_Active_Text_Day
                    is DarkTheme -> R.style.TextAppearance_BottomNavigationView_Active_Text_Night
                }
            )
        }

        private fun applyThemeColors(activity: MainActivity) {
            // Any failure is printed and skips the remaining steps; a missing parent_cl, for
            // example, leaves the card stroked but the background and indicator unpainted.
            try {
                val decorationCard: MaterialCardView = activity.findViewById(R.id.app_decoration_cv)
                val indicator = activity.findViewById<LinearProgressIndicator>(R.id.progress_linear)
                val parentLayout = activity.findViewById<ConstraintLayout>(R.id.parent_cl)
                decorationCard.strokeColor = activity.getColor(AppSettings.palette.outline)
                parentLayout.setBackgroundColor(activity.getColor(AppSettings.palette.background))
                indicator.apply {
                    setIndicatorColor(activity.getColor(AppSettings.palette.accent))
                    trackColor = activity.getColor(AppSettings.palette.outline)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
