package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs settingsFetchCoroutine on the IO dispatcher and waits for it before soundEnabled is
 * assigned.
 */
suspend fun settingsToggleCoroutine2(model: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) { settingsFetchCoroutine(model, enabled) }
    app.ads.AppSettings.soundEnabled.value = enabled
}
