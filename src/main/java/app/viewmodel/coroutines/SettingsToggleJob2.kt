package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun settingsToggleJob2(vm: SettingsScreenViewModel, checked: Boolean) {

    // The toggle job runs on IO first; highlightSameNumbers is only set once it returns.
    withContext(Dispatchers.IO) {
        vm.SettingsToggleJob(checked)
    }

    AppSettings.highlightSameNumbers.value = checked
}
