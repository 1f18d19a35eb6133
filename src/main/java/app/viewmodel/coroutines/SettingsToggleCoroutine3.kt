package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns the success value of redeemCoupon, or null when that result is a failure.
 */
suspend fun SettingsToggleCoroutine3(
    viewModel: SettingsScreenViewModel,
    enabled: Boolean
): Any? {
    val helper = viewModel.appSharedPrefUseCases.setRegionHighlightState
    return helper.redeemCoupon(enabled).getOrNull()
}
