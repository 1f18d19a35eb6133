/*
 * Saves newThemeState as the game-sound status and returns the resulting value, or null if the
 * update fails.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun SettingsScreenViewModel.settingsUpdate(newThemeState: Boolean) =
    appSharedPrefUseCases
        .setGameSoundStatus.toggleState(newThemeState).getOrNull()
