/*
 * Saves the enabled flag through updateSettingTask on the IO dispatcher, then copies it into the
 * shared hideCompletedNumbers setting.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AppSettings

suspend fun settingsSaveCoroutine2(viewModel: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) { updateSettingTask(viewModel, enabled) }
    // This runs only after the IO write has returned, back on the caller's dispatcher.
    AppSettings.hideCompletedNumbers.value = enabled
}
