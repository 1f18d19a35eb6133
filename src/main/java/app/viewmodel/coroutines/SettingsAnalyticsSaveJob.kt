package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Writes the flag through setZoomPlayActionVisibilityState, whatever the class name says.
 */
class SettingsAnalyticsSaveJob(
    private val model: SettingsScreenViewModel,
    private val enabled: Boolean,

) {
    suspend fun run(): Any? {
        val result = this.model.appSharedPrefUseCases.setZoomPlayActionVisibilityState.toggleState(this.enabled)
        // A failed write returns null instead of throwing.
        return result.getOrNull()
    }
}
