/*
 * Marks the board as loading and posts the given cell kind, then runs the background load on
 * Default, so both are posted before the load starts.
 */
package app.viewmodel.coroutines

import app.board.GivenCellKind
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardLoadJob(
    private val model: BoardViewModel,

) {
    suspend fun run() {
        this.model.loading.post(true)
        this.model.cellKind.post(GivenCellKind)

        withContext(Dispatchers.Default) { BoardLoadBackgroundJob(model).run() }
    }
}
