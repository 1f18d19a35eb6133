/*
 * Launches persistBoardTask with flags true and false in the view model's scope and returns
 * without waiting, so the save follows the view model's lifetime.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.boardRefreshCoroutine6(viewModel: BoardViewModel) {
    viewModel.viewModelScope.launch {
        persistBoardTask(viewModel, true, false)
    }
}
