/*
 * Saves the timer setting on the IO dispatcher, and only after that updates AppSettings.showTimer
 * to the same value.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleSettingCoroutine(viewModel: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) {
        viewModel.settingSaveCoroutine(enabled)
    }
    AppSettings.showTimer.value = enabled
}
