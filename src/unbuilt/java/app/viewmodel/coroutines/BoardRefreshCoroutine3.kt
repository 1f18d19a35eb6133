/*
 * Starts persistBoardTask with both flags false in viewModelScope and returns without waiting for
 * it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

fun boardRefreshCoroutine3(vm: BoardViewModel) {
    vm.viewModelScope.launch { persistBoardTask(vm, false, false) }
}
