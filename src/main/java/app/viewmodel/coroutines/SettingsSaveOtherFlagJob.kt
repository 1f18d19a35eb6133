package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same order as settingsSaveFlagJob: IO work first, then the game vibration setting.
 */
suspend fun settingsSaveOtherFlagJob(viewModel: SettingsScreenViewModel, value: Boolean) {
    withContext(Dispatchers.IO) { settingsLoadFlagAlt(viewModel, value) }
    AppSettings.gameVibration.value = value
}
