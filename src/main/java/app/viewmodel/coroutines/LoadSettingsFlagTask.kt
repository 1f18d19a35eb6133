/*
 * Loads the auto-save flag and posts it, treating a failed read as false.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

suspend fun loadSettingsFlagTask(model: SettingsScreenViewModel) {
    val flag = model.defaultSharedPrefUseCases.target.collectSuspend().getOrDefault(false)
    model._isAutoSaveEnabled.postValue(flag)
}
