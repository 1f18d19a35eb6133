/*
 * Fetches the board configuration for the model's Sudoku type, then either loads it or starts the
 * timer.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBoardConfigTask(model: BoardViewModel) {
    val result = model.dispatchers.purchaseStage.fetchProducts(model.sudokuType)
    if (result.isSuccess) {
        // getOrThrow cannot throw here, because the success check comes first.
        val config = result.getOrThrow() as SudokuBoardConfig
        withContext(Dispatchers.IO) {
            loadBoardConfig(model, config)
        }
    } else {
        // On failure nothing is loaded; only the timer starts, on the caller's context.
        BoardViewModel.startTimer(model)
    }
}
