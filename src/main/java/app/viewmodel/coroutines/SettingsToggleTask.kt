package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The preference write runs on IO and completes before showMistakes changes, so showMistakes is set even
 * when the write failed.
 */
internal suspend fun settingsToggleTask(viewModel: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) {
        settingsFlagUpdate(viewModel, enabled)
    }
    AppSettings.showMistakes.value = enabled
}
