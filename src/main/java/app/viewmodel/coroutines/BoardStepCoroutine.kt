package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStepCoroutine(viewModel: BoardViewModel, step: Int){
    // The cell selected when the key was pressed: the selection may move before the placing runs.
    val cell = viewModel.matrix.let { CellRC(it.selectedRow, it.selectedColumn) }
    // The congrats job finishes on the main thread before the highlight step starts on IO.
    withContext(Dispatchers.Main){
        congratsJob(viewModel)
    }
    withContext(Dispatchers.IO){
        boardHighlightCoroutine2(viewModel, step, cell)
    }
}
