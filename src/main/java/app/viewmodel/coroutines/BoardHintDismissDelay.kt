/*
 * Waits 1.5 seconds, then dismisses insightPopup only if it exists and is still shown.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

suspend fun boardHintDismissDelay(vm: BoardViewModel) {
    delay(1500)
    vm.insightPopup?.let { popup ->
        if (popup.shown) popup.dismiss()
    }
}
