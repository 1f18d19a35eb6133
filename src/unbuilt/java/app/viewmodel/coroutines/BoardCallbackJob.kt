/*
 * Runs the background callback job on the IO dispatcher and suspends the caller until it returns;
 * its result is dropped.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardCallbackJob(
    private val model: BoardViewModel,
    private val callback: (Any?) -> Any?,

) {

    suspend fun run() {
        withContext(Dispatchers.IO) { BoardCallbackBackgroundJob(model, callback).run() }
    }

}
