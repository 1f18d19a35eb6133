/*
 * Launches resetBoardCoroutine in viewModelScope and returns at once; clearing the view model
 * cancels it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

internal fun boardAutoSaveStartTask(viewModel: BoardViewModel) {
    viewModel.viewModelScope.launch { resetBoardCoroutine(viewModel) }
}
