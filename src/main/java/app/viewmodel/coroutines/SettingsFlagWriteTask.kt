/*
 * Passes enabled to setAdSoundStatus.dispatchFlag and returns that result unwrapped with
 * getOrNull.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun settingsFlagWriteTask(viewModel: SettingsScreenViewModel, enabled: Boolean): Any? =
    viewModel.appSharedPrefUseCases.setAdSoundStatus.dispatchFlag(enabled).getOrNull()
