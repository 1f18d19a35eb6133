package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs fetchSettingCoroutine on the IO dispatcher and waits for it before eraseAction is
 * assigned.
 */
suspend fun settingsToggleCoroutine2(model: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) { model.fetchSettingCoroutine(enabled) }
    app.ads.AppSettings.eraseAction.value = enabled
}
