package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsSaveCoroutine(viewModel: SettingsScreenViewModel, flag: Boolean) {
    // The IO work must finish before regionHighlight is set, so the setting changes only after the
    // stored value has been updated.
    withContext(Dispatchers.IO) {
        SettingsToggleCoroutine3(viewModel, flag)
    }
    AppSettings.regionHighlight.value = flag
}
