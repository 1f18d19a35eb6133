/*
 * Reads the saved app theme and writes it to AppSettings.themeLive on the main dispatcher. If the
 * read fails or the result is not an AppTheme, it returns early and leaves the theme unchanged.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import model.AppTheme
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InitScreenViewModel.initScreenLoad(){
    val theme = appSharedPrefUseCases.getAppTheme
        .dispatch()
        .onFailure { return }
        .getOrNull() as? AppTheme ?: return

    withContext(Dispatchers.Main) {
        AppSettings.themeLive.value = theme
    }
}
