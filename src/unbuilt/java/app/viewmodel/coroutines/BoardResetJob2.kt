/*
 * Runs BoardLoadJob from an IO context; that job then switches to Default for its own background
 * work.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardResetJob2(
    private val model: BoardViewModel,

) {

    suspend fun run() {
        withContext(Dispatchers.IO) { BoardLoadJob(model).run() }
    }
}
