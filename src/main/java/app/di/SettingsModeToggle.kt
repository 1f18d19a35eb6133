/*
 * Switches the settings screen between the light and dark theme. It starts a coroutine in the view
 * model's scope that loads settings for the chosen theme, and at once restyles the two theme cards
 * so that only the chosen one looks selected.
 */
package app.di

import androidx.lifecycle.viewModelScope
import com.dranolio.SettingsActivity
import com.google.android.material.card.MaterialCardView
import app.viewmodel.coroutines.loadSettingsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.DarkTheme
import model.DefaultTheme as LightTheme

/**
 * The first card stands for the dark option and the second for the light one, judging by which
 * card is marked for each mode.
 */
class SettingsModeToggle(
    private val activity: SettingsActivity,
    private val firstCard: MaterialCardView,
    private val secondCard: MaterialCardView,
    private val mode: Int,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // Mode 0 picks the light theme, and any other value picks the dark theme.
        when (mode) {
            0 -> {
                val model = activity.viewModel
                // Store the selected theme in the view model's scope
                model.viewModelScope.launch(
                    block = { loadSettingsCoroutine(LightTheme, model) }
                )
                // The cards are restyled right after the launch, without waiting for the coroutine
                // to finish, so the selection shows even while the load is still running.
                activity.styleThemeOption(firstCard, false)
                activity.styleThemeOption(secondCard, true)
            }
            else -> {
                val model = activity.viewModel
                model.viewModelScope.launch(
                    block = { loadSettingsCoroutine(DarkTheme, model) }
                )
                // This mirrors the light branch, with the first card marked selected and the
                // second cleared.
                activity.styleThemeOption(firstCard, true)
                activity.styleThemeOption(secondCard, false)
            }
        }
    }
}
