/*
 * Waits vm.cellDelay milliseconds, then runs boardRemoveCellsAction for that row and column on the
 * IO dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun boardDelayedCellUpdate(row: Int, col: Int, vm: BoardViewModel) {
    delay(vm.cellDelay)
    withContext(Dispatchers.IO) { boardRemoveCellsAction(row, col, vm) }
}
