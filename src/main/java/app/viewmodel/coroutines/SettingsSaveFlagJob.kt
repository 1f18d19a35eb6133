/*
 * Runs settingsLoadFlag on the IO dispatcher and, only once that returns, sets
 * AppSettings.fastPenAction to the same value in the caller's context.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun settingsSaveFlagJob(viewModel: SettingsScreenViewModel, value: Boolean) {
    withContext(Dispatchers.IO) { settingsLoadFlag(viewModel, value) }
    AppSettings.fastPenAction.value = value
}
