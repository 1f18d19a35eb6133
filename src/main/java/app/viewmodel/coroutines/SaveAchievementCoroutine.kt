/*
 * Records a solved achievement for the current sudoku, dated today. It then logs a message naming
 * the kind that was solved and starts a board save in the caller's scope.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.database_entity.Achievement
import common.today as currentDate
import logging.Logger
import model.AchievementType
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.saveAchievementCoroutine(viewModel: BoardViewModel, achievement: Achievement, sign: AchievementType) {
    val calendar = currentDate()
    val dao = viewModel.useCases.achievementDao
    // A null id stays null in the saved record, so the database gives the new row its id.
    val id = achievement.id
    // The third argument is fixed at 1, and the date parts come from today, so each call stores
    // one dated record tied to the board's sudokuId.
    val achievement1 = Achievement(
        id,
        achievement.achievementId,
        1,
        achievement.lowerLimit,
        achievement.higherLimit,
        calendar.day,
        calendar.month,
        calendar.year,
        viewModel.sudoku.sudokuId
    )
    dao.insert(achievement1)
    // A type not listed here falls into the empty branch and logs nothing, but the insert above
    // has already happened.
    when (sign) {
        is AchievementType.Number -> Logger.info(viewModel.context, "Congrats! You have just solved a NUMBER.")
        is AchievementType.Row -> Logger.info(viewModel.context, "Congrats! You have just solved a ROW.")
        is AchievementType.Column -> Logger.info(viewModel.context, "Congrats! You have just solved a COLUMN.")
        is AchievementType.Box -> Logger.info(viewModel.context, "Congrats! You have just solved a 4x4 BOX.")
        is AchievementType.Sudoku -> Logger.info(viewModel.context, "Congrats! You have just solved a 16x16 SUDOKU.")
        else -> {}
    }
    // launch returns at once, so this catch sees only failures in starting the job, not exceptions
    // thrown inside boardSaveCoroutine.
    try {
        launch {
            boardSaveCoroutine(viewModel, sign)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
