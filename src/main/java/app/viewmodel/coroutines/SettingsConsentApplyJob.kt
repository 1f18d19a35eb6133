package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsConsentApplyJob(
    private val model: SettingsScreenViewModel,
    private val enabled: Boolean,

) {
    suspend fun run() {
        // The preference write on IO finishes first; the in-memory find easy/hard action value is updated
        // even if it failed.
        withContext(Dispatchers.IO) { SettingsConsentSaveJob(model, enabled).run() }
        AppSettings.findEasyHardAction.value = this.enabled
    }
}
