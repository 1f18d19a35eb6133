/*
 * Runs boardSoundCheckJob for the board view model on the IO dispatcher, suspending until it
 * completes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardLoadJob2(vm: BoardViewModel) {

    withContext(Dispatchers.IO) {
        boardSoundCheckJob(vm)
    }
}
