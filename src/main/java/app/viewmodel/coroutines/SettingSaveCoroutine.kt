/*
 * Calls redeemCoupon on setGameTimerStatus with the enabled flag and returns the value of the
 * Result, or null if it failed.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

internal suspend fun SettingsScreenViewModel.settingSaveCoroutine(enabled: Boolean): Any? {
    val toggleStore = appSharedPrefUseCases.setGameTimerStatus
    var result = toggleStore.redeemCoupon(enabled)
    val saved = result.getOrNull()
    return saved
}
