/*
 * Sets the same-numbers highlight preference through toggleState and returns the result, or null
 * if the call fails.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun SettingsScreenViewModel.SettingsToggleJob(toggle: Boolean) =
    appSharedPrefUseCases.setSameNumbersHighlightState.toggleState(toggle).getOrNull()
