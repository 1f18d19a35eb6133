package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AppSettings

/** Stores the toggled setting on the IO dispatcher, then updates the shared toggle state. */
internal class SettingsToggleJob3(
    private val model: SettingsScreenViewModel,
    private val checked: Boolean
) {
    /**
     * The setting is stored on IO first; the shared toggle state updates only after that
     * completes, back on the caller's context.
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            model.appSharedPrefUseCases.setNumberResultIndicatorState.redeemCoupon(checked)
        }
        AppSettings.numberResultIndicator.value = checked
    }
}
