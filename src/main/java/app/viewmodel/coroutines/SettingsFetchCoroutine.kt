/*
 * Passes the flag to the erase-play visibility use case and returns its success value, or null on
 * failure.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun SettingsScreenViewModel.fetchSettingCoroutine(
    success: Boolean
) : Any? {
    return appSharedPrefUseCases.setErasePlayActionVisibilityState.toggleState(success).fold(onSuccess = { it }, onFailure = { null })
}
