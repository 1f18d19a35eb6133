package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStepCoroutine(viewModel: BoardViewModel, step: Int){
    // The cell selected when the key was pressed: the selection may move before the placing runs.
    val cell = viewModel.matrix.let { CellRC(it.selectedRow, it.selectedColumn) }
    // The congrats job finishes on the main thread before the highlight step starts on IO.
    var points = 0
    withContext(Dispatchers.Main){
        val scored = viewModel.sessionState.score.value ?: 0
        congratsJob(viewModel)
        // The points it scored (addScore has cleared pendingPoints) go with the number to its undo entry.
        points = (viewModel.sessionState.score.value ?: 0) - scored
    }
    withContext(Dispatchers.IO){
        boardHighlightCoroutine2(viewModel, step, cell, points)
    }
}
