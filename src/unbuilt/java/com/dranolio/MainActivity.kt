package com.dranolio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import com.dranolio.ui.features.viewmodels.MainActivityViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.di.GeneratedComponentActivity
import app.ads.ThemeSettings
import utils.Logger

/**
 * The argument 1 is passed to GeneratedComponentActivity; PaymentActivity passes 2.
 */
class MainActivity : GeneratedComponentActivity(1) {

    val mainViewModel: MainActivityViewModel by viewModels()
    private val initViewModel by viewModels<InitScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar is set in onCreate, onResume and whenever focus is regained, because
        // returning from another window or dialog can change the status bar.
        Logger.applomanageStatusBar(this@MainActivity)

        // Theme colors are reapplied on every screenState emission, so a theme change shows
        // without recreating the activity.
        mainViewModel.screenState.observe(this@MainActivity) {
            applyThemeColors(this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.applomanageStatusBar(this@MainActivity)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Logger.applomanageStatusBar(this@MainActivity)
        }
    }

    companion object {
        private fun applyThemeColors(activity: MainActivity) {
            // Any failure, such as a view id missing from the current layout, is printed and the
            // rest of the theming is skipped rather than crashing.
            try {
                val decorationCard: MaterialCardView = activity.findViewById(R.id.app_decoration_cv)
                val indicator = activity.findViewById<LinearProgressIndicator>(R.id.progress_linear)
                val parentLayout = activity.findViewById<ConstraintLayout>(R.id.parent_cl)
                decorationCard.strokeColor = activity.getColor(ThemeSettings.colors.cardStroke)
                parentLayout.setBackgroundColor(activity.getColor(ThemeSettings.colors.background))
                indicator.apply {
                    setIndicatorColor(activity.getColor(ThemeSettings.colors.accent))
                    trackColor = activity.getColor(ThemeSettings.colors.muted)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
