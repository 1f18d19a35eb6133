/*
 * Passes enabled to setMistakesVisibilityState.toggleState and returns that result unwrapped with
 * getOrNull.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun settingsFlagUpdate(model: SettingsScreenViewModel, enabled: Boolean): Any? =
        model.appSharedPrefUseCases.setMistakesVisibilityState.toggleState(enabled).getOrNull()
