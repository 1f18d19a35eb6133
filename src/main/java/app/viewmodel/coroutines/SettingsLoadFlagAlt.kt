/*
 * Returns the result of setGameVibrationStatus.dispatchFlag, or null if that call failed.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

suspend fun settingsLoadFlagAlt(model: SettingsScreenViewModel, enabled: Boolean): Any? {
    return model.appSharedPrefUseCases.setGameVibrationStatus.dispatchFlag(enabled).getOrNull()
}
