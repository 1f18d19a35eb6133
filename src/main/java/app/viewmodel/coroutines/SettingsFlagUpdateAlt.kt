package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default write on IO completes before the in-memory score animation flag changes.
 */
suspend fun settingsFlagUpdateAlt(viewModel: SettingsScreenViewModel, flag: Boolean){
    withContext(Dispatchers.IO){
        settingsDefaultCoroutine(viewModel, flag)
    }
    AppSettings.scoreAnimation.value = flag
}
