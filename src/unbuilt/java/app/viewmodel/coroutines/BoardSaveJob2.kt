/*
 * Runs boardHintFillJob on the Default dispatcher and suspends the caller until it returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardSaveJob2(vm: BoardViewModel) {

    withContext(Dispatchers.Default) {
        boardHintFillJob(vm)
    }
}
