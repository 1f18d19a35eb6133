package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The introSeen flag is set only after settingsQueryCoroutine returns from the IO dispatcher.
 */
suspend fun settingsSecondToggleCoroutine(model: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) { settingsQueryCoroutine(model, enabled) }
    app.ads.AppSettings.introSeen.value = enabled
}
