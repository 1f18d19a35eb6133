/*
 * Passes the theme to setAppTheme on the setAppTheme use case and returns the value of the Result,
 * or null if the Result is a failure.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import model.AppTheme

internal suspend fun SettingsScreenViewModel.settingLoadCoroutine(setting: AppTheme): Any? {
    val settingsStore = appSharedPrefUseCases.setAppTheme
    var result = settingsStore.setAppTheme(setting)
    val loaded = result.getOrNull()
    return loaded
}
