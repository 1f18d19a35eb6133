package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

private suspend fun SettingsScreenViewModel.fetchSettingCoroutine(
    success: Boolean
) : Any? {
    // A failed fetch gives null, so callers cannot tell it apart from a null result.
    return dispatcher.settingsRepository.fetchSetting(success).fold(onSuccess = { it }, onFailure = { null })
}
