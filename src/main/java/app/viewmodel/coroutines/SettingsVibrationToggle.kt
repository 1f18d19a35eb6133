package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AppSettings

// Persists the flag on the IO dispatcher, then updates the in-memory setting.
suspend fun settingsVibrationToggle(viewModel: SettingsScreenViewModel, enabled: Boolean) {
    // The in-memory flag is set even when the stored write failed.
    withContext(Dispatchers.IO) { settingsToggleSaver(viewModel, enabled) }
    AppSettings.showScore.value = enabled
}
