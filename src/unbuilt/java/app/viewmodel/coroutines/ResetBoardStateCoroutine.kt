/*
 * Launches persistBoardTask(false, false) in viewModelScope and returns at once, without waiting
 * for it to finish.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

internal fun BoardViewModel.resetBoardStateCoroutine() {
    viewModelScope.launch {
        persistBoardTask(false, false)
    }
}
