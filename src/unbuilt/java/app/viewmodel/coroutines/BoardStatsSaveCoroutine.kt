/*
 * Saves the board according to its save mode. Then, if statsId is positive, it writes one Stats
 * record built from the game state, using the day, month and year from s0_2.g().
 */
package app.viewmodel.coroutines

import androidx.lifecycle.s0_2
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.ui.features.viewmodels.BoardViewModel
import model.PathSaveMode
import model.SessionSaveMode

suspend fun BoardStatsSaveCoroutine(viewModel: BoardViewModel) {
        val now = s0_2.g()
        // A save mode other than SessionSaveMode or PathSaveMode saves no board, but stats are
        // still written.
        when (viewModel.saveMode) {
            is SessionSaveMode -> {
                viewModel.saveSession()
            }

            is PathSaveMode -> {
                viewModel.saveSessionPath()
            }

            else -> Unit
        }
        if (viewModel.statsId > 0) {
            val saver = viewModel.dependencies.statsSaver
            // A null score is stored as 0.
            val currentScore = viewModel.scoreLive.score.value ?: 0

            saver.save(
                Stats(
                    day = now.day,
                    month = now.month,
                    year = now.year,
                    statusTime = viewModel.gameTime,
                    type = viewModel.sudokuType.size,
                    isNote = if (viewModel.isPerfectWin) 1 else 0,
                    level = viewModel.difficulty.level,
                    status = if (viewModel.isFinished) 11 else 12,
                    score = currentScore,
                    id = viewModel.statsId,
                )
            )
        }
    }
