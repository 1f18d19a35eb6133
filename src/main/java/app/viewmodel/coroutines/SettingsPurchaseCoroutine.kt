/*
 * Sends the enabled flag to the shared-preference use case for board-only play action visibility
 * and returns the result's value.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

suspend fun settingsPurchaseCoroutine(viewModel: SettingsScreenViewModel, enabled: Boolean): Any? {
    val flagUseCase = viewModel.appSharedPrefUseCases.setBoardOnlyPlayActionVisibilityState
    val result = flagUseCase.dispatchFlag(enabled)
    // A failed result yields null
    return result.getOrNull()
}
