/*
 * Launches boardDelayedStart without waiting, so the flags, hint request and autosave happen
 * before its one-second delay ends.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

fun boardStartCoroutine(vm: BoardViewModel) {
    vm.viewModelScope.launch { boardDelayedStart(vm) }
    vm.boardReadyState.value = true
    vm.isCountingDown = true
    vm.requestHint()
    vm.autoSave()
}
