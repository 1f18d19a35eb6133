/*
 * Loads the given theme's settings through the view model on the IO dispatcher, then publishes the
 * theme to AppSettings.themeLive.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import model.AppTheme
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSettingsCoroutine(theme: AppTheme, viewModel: SettingsScreenViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.settingLoadCoroutine(theme)
    }
    AppSettings.themeLive.value = theme
}
