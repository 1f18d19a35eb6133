/*
 * Passes the board data and both callbacks to loadBoardData on the IO dispatcher; loadBoardData
 * decides which callback fires.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoardViewModel.loadBoard(
    boardData: List<*>,
    onSuccess: (Any?) -> Unit,
    onError: (Any?) -> Unit
) {
    withContext(Dispatchers.IO) {
        loadBoardData(boardData, onSuccess, onError)
    }
}
