/*
 * Adds a score and launches the hint timer in the view model's scope; any exception there is only
 * printed, and the success notice still shows when live errors are on.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

fun congratsJob(vm: BoardViewModel) {

    try {
        BoardViewModel.addScore(vm)

        vm.viewModelScope.launch {
            hintTimerTask(vm)
        }
    }
    catch (ex: Exception) {
        ex.printStackTrace()
    }

    if (AppSettings.showErrorsLive.value == true) {
        vm.showNotice(AppSettings.theme.successNotice, "Congrats! You're correct.")
    }
}
