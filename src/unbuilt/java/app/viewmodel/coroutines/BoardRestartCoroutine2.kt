/*
 * Starts persistBoardTask in the view model's scope, as not playable and reselecting the cell,
 * then returns without waiting for it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

suspend fun boardRestartCoroutine2(viewModel: BoardViewModel){
    viewModel.viewModelScope.launch {
        persistBoardTask(viewModel, playable = false, shouldReselectCell = true)
    }
}
