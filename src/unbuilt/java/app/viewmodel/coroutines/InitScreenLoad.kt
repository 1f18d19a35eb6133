package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A failed or null theme result returns without applying anything.
 */
internal suspend fun InitScreenViewModel.initScreenLoad(){
    val theme = appSharedPrefUseCases.themeDispatcher
        .dispatch()
        .onFailure { return }
        .getOrNull() ?: return

    // Theme application runs on the main thread.
    withContext(Dispatchers.Main) {
        theme.applyTheme()
    }
}
