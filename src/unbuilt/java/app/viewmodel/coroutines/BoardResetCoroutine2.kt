/*
 * Stores false through the suspendDispatcher helper first, and only then clears the in-memory
 * AppSettings.themeReady flag.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun BoardResetCoroutine2(viewModel: BoardViewModel) {
    val helper = viewModel.appSharedPrefUseCases.suspendDispatcher

    helper.dispatchFlag(false)
    AppSettings.themeReady = false
}
