/*
 * Places a value in one cell when invoked and tidies the candidate grid around it, with mode
 * choosing between two variants. Mode 0 places the value and clears that cell's removed and
 * current candidates. It then removes the value from peers, auto-saves, checks for a solved puzzle
 * and launches the preparation job without waiting. Any other mode first tries the placement
 * sound, then runs the same steps but launches no job.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import app.ads.AppSettings
import app.cells.CellFlagKind
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

class BoardTapAction(
    private val model: BoardViewModel,
    private val row: Int,
    private val column: Int,
    private val value: Int,
    private val mode: Int,

) : () -> Unit {

    override fun invoke() {
        when (mode) {

            0 -> {
                BoardViewModel.placeNumber(
                    this.model,
                    this.row,
                    this.column,
                    this.value,
                    CellFlagKind.NORMAL.value
                )

                // Candidate clearing follows placement so that autoSave runs only after the cell
                // and its candidates have changed.
                this.model.candidateGrid.clearRemovedCandidates(this.row, this.column)
                this.model.candidateGrid.clearCandidates(this.row, this.column)
                this.model.candidateGrid.removeFromPeers()
                this.model.autoSave()

                this.model.onPuzzleSolved()

                // Run the board preparation job.
                this.model.viewModelScope.launch {
                    BoardViewModelPrepareJob(
                        model
                    ).run()
                }
            }

            else -> {
                // Play the placement sound when sounds are enabled and one is loaded.
                model.activityHolder?.activity?.let { act ->
                    act.soundPool?.let { sp ->
                        val snd = act.getViewModel().soundEffects.placeSound
                        // highContrastLive must be exactly true, with null counting as false, and
                        // the sound id must not be -1. Any exception from play is swallowed, so
                        // placement still happens.
                        if (AppSettings.highContrastLive.value == true && snd != -1) {
                            try {
                                sp.play(snd, 1f, 1f, 1, 0, 1f)
                            } catch (_: Exception) {}
                        }
                    }
                }

                BoardViewModel.placeNumber(
                    model,
                    row,
                    column,
                    value,
                    CellFlagKind.NORMAL.value
                )

                this.model.candidateGrid.clearRemovedCandidates(this.row, this.column)
                this.model.candidateGrid.clearCandidates(this.row, this.column)
                this.model.candidateGrid.removeFromPeers()
                this.model.autoSave()

                this.model.onPuzzleSolved()

            }
        }
    }
}
