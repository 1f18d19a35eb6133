/*
 * Acts as a one-argument callback bound to a board model, where the index chosen at construction
 * decides how invoke casts its argument. Indices 0, 1 and 2 send a list of cells to handleSolved,
 * and any other index sends a string to onMessage. Each solved branch loads the cells into its own
 * highlight, marks the highlight unhandled, then launches an effect job and an update job in the
 * model's scope.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch
import app.board.overlay.InsightPopup
import logging.Logger as AppUtils

/** Handles row (0), column (1) and box (2) solved callbacks; any other index handles a message. */
internal class BoardSolvedCallback(
    private val model: BoardViewModel,
    private val index: Int
) : (Any?) -> Unit {
    fun handleSolved(list: List<*>) {
        when (index) {
            0 -> {
                AppUtils.log(model.logTag, "On Row Solved.")
                val stack = model.rowSolvedHighlight
                stack.setCells(list)
                stack.handled = false
                // Each job runs in its own coroutine, so the update job does not wait for the
                // effect job to finish.
                model.viewModelScope.launch { RowSolvedEffectJob(model).invokeSuspend() }
                model.viewModelScope.launch { RowSolvedUpdateJob(model).invokeSuspend() }
            }
            1 -> {
                AppUtils.log(model.logTag, "On Col Solved.")
                val stack = model.colSolvedHighlight
                stack.setCells(list)
                stack.handled = false
                model.viewModelScope.launch { ColSolvedEffectJob(model).invokeSuspend() }
                model.viewModelScope.launch { ColSolvedUpdateJob(model).invokeSuspend() }
            }
            else -> {
                // Through invoke, only index 2 reaches this branch.
                AppUtils.log(model.logTag, "On Box Solved.")
                val stack = model.boxSolvedHighlight
                stack.setCells(list)
                stack.handled = false
                model.viewModelScope.launch { BoxSolvedEffectJob(model).invokeSuspend() }
                model.viewModelScope.launch { BoxSolvedUpdateJob(model).invokeSuspend() }
            }
        }
    }

    /**
     * Updates the selection position before showing the message, and skips only the popup when
     * insightPopup is null. The hint timer restarts either way.
     */
    fun onMessage(message: String) {
        model.updateSelectionPosition()
        model.insightPopup?.let { InsightPopup.showMessage(it, message) }
        model.restartHintTimer()
    }

    override fun invoke(value: Any?) {
        when (index) {
            // The value must be a List for indices 0 to 2 and a String otherwise, or the cast
            // fails here.
            0, 1, 2 -> handleSolved(value as List<*>)
            else -> onMessage(value as String)
        }
    }
}
