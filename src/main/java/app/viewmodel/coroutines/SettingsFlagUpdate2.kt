package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The preference write on IO completes before the in-memory always-on pencil note flag changes.
 */
suspend fun settingsFlagUpdate2(viewModel: SettingsScreenViewModel, flag: Boolean){
    withContext(Dispatchers.IO){
        settingsPreferenceCoroutine(viewModel, flag)
    }
    AppSettings.alwaysOnPencilNote.value = flag
}
