package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AppSettings

// Persists the flag on the IO dispatcher, then updates the in-memory setting.
suspend fun settingsSoundToggle(viewModel: SettingsScreenViewModel, enabled: Boolean) {
    // The in-memory flag is set only after the IO write returns, whatever its result.
    withContext(Dispatchers.IO) { settingsPurchaseCoroutine(viewModel, enabled) }
    AppSettings.boardOnlyAction.value = enabled
}
