/*
 * Passes the flag to the undo-play visibility use case and returns its success value, or null on
 * failure.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun SettingsScreenViewModel.querySettingCoroutine(
    enabled: Boolean
): Any? {
    return appSharedPrefUseCases.setUndoPlayActionVisibilityState.dispatchFlag(enabled).fold(onSuccess = { it }, onFailure = { null })
}
