/*
 * Routes suspend calls to a PreferenceRepository, where the variant fixed at construction decides
 * which single getter dispatch reads and which single setter dispatchFlag writes. The two choices
 * are made separately, so one instance may read one preference and write another. loadBoard and
 * submitRating ignore variant and forward their arguments directly.
 */
package app.dispatch

import com.dranolio.feature.domain.model.intermediate.AppRating
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import model.SudokuType
import app.coroutine.PreferenceRepository

/**
 * Forwards suspend calls to [repository]; [variant] picks which repository
 * operation [dispatch] and [dispatchFlag] perform.
 */
class SuspendDispatcher(
    val repository: PreferenceRepository,
    val variant: Int
) {
    /**
     * Passes both arguments to saveBoardSessionData and returns its result untyped.
     */
    suspend fun loadBoard(config: SudokuBoardConfig, sudokuType: SudokuType): Any? =
        repository.saveBoardSessionData(config, sudokuType)

    /**
     * Variants 0 to 10 each read one preference, and any other value, negative or 11 and up, reads
     * getUndoPa, so variant 13 reads undo here while dispatchFlag writes ads sound.
     */
    suspend fun dispatch(): Result<Any?> = when (variant) {
        0 -> repository.getAdsSound()
        1 -> repository.getAppRating()
        2 -> repository.getBoardOnlyPa()
        3 -> repository.getCellinsightsCreditDialog()
        4 -> repository.getFastpenCreditDialog()
        5 -> repository.getBoardFontSize()
        6 -> repository.getGameTime()
        7 -> repository.getHintCreditDialog()
        8 -> repository.getMistakesStates()
        9 -> repository.getRcbfilterCreditDialog()
        10 -> repository.getRmCompletedNumbers()
        else -> repository.getUndoPa()
    }

    /**
     * Only 13, 15 to 22 select a specific setter; every other variant, including 14 and the 0 to 10
     * range used by dispatch, writes setUndoPa.
     */
    suspend fun dispatchFlag(enabled: Boolean): Result<Any?> = when (variant) {
        13 -> repository.setAdsSound(enabled)
        15 -> repository.setBoardOnlyPa(enabled)
        16 -> repository.setCellinsightsCreditDialog(enabled)
        17 -> repository.setFastpenCreditDialog(enabled)
        18 -> repository.setGameScore(enabled)
        19 -> repository.setGameVibration(enabled)
        20 -> repository.setJumbofillCreditDialog(enabled)
        21 -> repository.setRcbfilterCreditDialog(enabled)
        22 -> repository.setRmCompletedNumbers(enabled)
        else -> repository.setUndoPa(enabled)
    }

    /**
     * Writes the rating that dispatch reads back when variant is 1.
     */
    suspend fun submitRating(rating: AppRating): Any? = repository.setAppRating(rating)
}
