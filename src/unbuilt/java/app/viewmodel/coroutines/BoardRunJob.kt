/*
 * Starts the countdown with a mode 0xb action, which calls startGame when invoked.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

class BoardRunJob(
    private val model: BoardViewModel,

    ) {
    suspend fun run() {

        BoardViewModel.runCountdown(this.model, BoardActionLambda(this.model, 0xb))
    }
}
