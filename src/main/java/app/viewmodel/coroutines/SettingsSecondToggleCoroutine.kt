package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The undo action flag is set only after querySettingCoroutine returns from the IO dispatcher.
 */
suspend fun settingsSecondToggleCoroutine(model: SettingsScreenViewModel, enabled: Boolean) {
    withContext(Dispatchers.IO) { model.querySettingCoroutine(enabled) }
    app.ads.AppSettings.undoAction.value = enabled
}
