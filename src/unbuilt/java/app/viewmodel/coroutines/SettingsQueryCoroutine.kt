package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

private suspend fun SettingsScreenViewModel.querySettingCoroutine(
    enabled: Boolean
): Any? {
    // A failed query gives null instead of throwing.
    return dispatcher.preferenceRepository.queryType(enabled).fold(onSuccess = { it }, onFailure = { null })
}
