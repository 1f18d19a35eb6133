/*
 * Hands both flags unchanged to boardHintsCoroutine and waits for it on the IO dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun persistBoardTask(
    model: BoardViewModel,
    forceSave: Boolean,
    notify: Boolean,
) {
    withContext(Dispatchers.IO) {
        boardHintsCoroutine(model, forceSave, notify)
    }
}
