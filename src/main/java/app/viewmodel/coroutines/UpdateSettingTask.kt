/*
 * Stores the given flag through the dispatcher and returns its value, or null on failure.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

suspend fun updateSettingTask(
    model: SettingsScreenViewModel,
    enabled: Boolean,
): Any? {
    val result = model.appSharedPrefUseCases.setRemoveCompletedNumberState.dispatchFlag(enabled)
    return result.getOrNull()
}
