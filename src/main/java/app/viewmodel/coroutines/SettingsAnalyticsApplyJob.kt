package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsAnalyticsApplyJob(
    private val model: SettingsScreenViewModel,
    private val enabled: Boolean,

) {

    suspend fun run() {
        // The preference write on IO finishes first; the in-memory zoom action value is updated even
        // if it failed.
        withContext(Dispatchers.IO) { SettingsAnalyticsSaveJob(model, enabled).run() }
        AppSettings.zoomAction.value = this.enabled
    }

}
