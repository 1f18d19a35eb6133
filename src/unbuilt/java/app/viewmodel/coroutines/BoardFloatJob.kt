/*
 * Passes the three float values to the background job on the Default dispatcher and suspends until
 * it finishes; its result is dropped.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardFloatJob(
    private val model: BoardViewModel,
    private val x: Float,
    private val y: Float,
    private val scale: Float,

    ) {
    suspend fun run() {
        withContext(Dispatchers.Default) { BoardFloatBackgroundJob(model, x, y, scale).run() }
    }
}
