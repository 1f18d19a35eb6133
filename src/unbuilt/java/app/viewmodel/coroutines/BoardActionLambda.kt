/*
 * Turns a numeric mode into one board action, so a single callable can stand for many different
 * steps. Invoking it runs the action chosen by mode against the shared board view model. Some
 * actions are called directly; others launch a job in the view model's scope and return without
 * waiting. Flags such as isCountingDown and ActionRunner.active are set before the launch, so the
 * launched job already sees them.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import app.board.ActionRunner
import app.board.FixedCellKind
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

class BoardActionLambda(
    private val model: BoardViewModel,
    private val mode: Int,

) : () -> Unit {

    override fun invoke() {
        // Modes 0x7, 0xb, 0xf and any unmatched value all call startGame, and 0x0 and 0x6 both
        // auto-save. For example, mode 0x10 reaches else and starts the game.
        when (mode) {

            0x0 -> this.model.autoSave()

            0x1 -> this.model.viewModelScope.launch { BoardRefreshCoroutine3(model).run() }

            0x2 -> {
                this.model.viewModelScope.launch { BoardLoadTask(model).run() }
                // This is posted right after the launch, so it does not wait for the load job to
                // finish.
                this.model.cellKind.post(FixedCellKind)
            }

            0x3 -> this.model.viewModelScope.launch { BoardViewModelUpdateJob(model).run() }

            0x4 -> this.model.viewModelScope.launch { BoardStateSyncJob(model).run() }

            0x5 -> this.model.viewModelScope.launch { BoardStateUpdateJob(model).run() }

            0x6 -> this.model.autoSave()

            0x7 -> BoardViewModel.startGame(this.model)

            0x8 -> {
                this.model.isCountingDown = true
                this.model.viewModelScope.launch { ClearBoardStateCoroutine(model).run() }
            }

            0x9 -> {
                ActionRunner.active = true
                this.model.viewModelScope.launch { BoardDataSyncCoroutine(model).run() }
            }

            0xa -> {
                ActionRunner.active = true
                this.model.isCountingDown = true
                this.model.viewModelScope.launch { BoardClearAction(model).run() }
            }

            0xb -> BoardViewModel.startGame(this.model)

            0xc -> {
                this.model.isCountingDown = true
                this.model.viewModelScope.launch { BoardResetFlagAction(model).run() }
            }

            0xd -> {
                ActionRunner.active = true
                this.model.viewModelScope.launch { RefreshBoardLauncher(model).run() }
            }

            0xe -> {
                ActionRunner.active = true
                this.model.isCountingDown = true
                this.model.viewModelScope.launch { BoardResetFlag(model).run() }
            }

            0xf -> BoardViewModel.startGame(this.model)

            else -> BoardViewModel.startGame(this.model)
        }
    }
}
