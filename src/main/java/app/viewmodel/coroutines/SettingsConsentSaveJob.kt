package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Writes the flag through setFindEasyHardPlayActionVisibilityControlState, whatever the class name says.
 */
class SettingsConsentSaveJob(
    private val model: SettingsScreenViewModel,
    private val enabled: Boolean,

) {
    suspend fun run(): Any? {
        val result = this.model.appSharedPrefUseCases.setFindEasyHardPlayActionVisibilityControlState.toggleState(this.enabled)
        // A failed write returns null instead of throwing.
        return result.getOrNull()
    }
}
