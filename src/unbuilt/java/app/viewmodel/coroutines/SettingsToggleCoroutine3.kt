package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns the success value of setLoading, or null when that result is a failure.
 */
suspend fun SettingsToggleCoroutine3(
    viewModel: SettingsScreenViewModel,
    enabled: Boolean
): Any? {
    val helper = viewModel.appSharedPrefUseCases.purchaseStageDispatcher
    return helper.setLoading(enabled).getOrNull()
}
