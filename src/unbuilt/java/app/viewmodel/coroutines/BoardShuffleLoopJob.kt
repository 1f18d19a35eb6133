package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay
import java.util.Random

/**
 * The body runs at least once even if isShuffling is already false, and onDone runs after the loop
 * exits.
 */
suspend fun boardShuffleLoopJob(viewModel: BoardViewModel, onDone: suspend () -> Unit) {
    // Move the selection to a random cell every 200 ms while shuffling
    do {
        viewModel.shuffleFlow.i(true)
        // nextInt(size) gives 0..size-1, plus 1 gives 1..size, so size 9 yields 1..9; size must be
        // positive or nextInt throws.
        val row = Random().nextInt(viewModel.sudokuMatrix.size - 1 - 0 + 1) + 1
        val col = Random().nextInt(viewModel.sudokuMatrix.size - 1 - 0 + 1) + 1
        viewModel.sudokuMatrix.selectedRow = row
        viewModel.sudokuMatrix.selectedColumn = col
        delay(200)
    } while (viewModel.isShuffling)
    onDone()
}
