package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns the redeemCoupon result, or null if that call failed.
 */
suspend fun settingsLoadFlag(model: SettingsScreenViewModel, enabled: Boolean): Any? {
    return model.appSharedPrefUseCases.setFastPenActionVisibilityState.redeemCoupon(enabled).getOrNull()
}
