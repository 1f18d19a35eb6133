/*
 * Forwards calls to a PreferenceRepository, choosing among its getters or boolean setters by the
 * kind code fixed at construction and passing other calls straight through; each method returns
 * the repository's Result as Result<Any?>, so callers must know which value type their kind
 * yields.
 */
package app.dispatch

import app.coroutine.PreferenceRepository
import model.AppTheme
import model.SudokuType
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData

class SolverDispatcher(private val delegate: PreferenceRepository, private val kind: Int) {

    /**
     * Unlisted kinds, such as 2 or 3, fall to getZoomPa.
     */
    suspend fun dispatch(): Result<Any?> = when (kind) {
        0    -> delegate.getAdsFreePeriod()
        1    -> delegate.getAppTheme()
        4    -> delegate.getFastpenPa()
        5    -> delegate.getGameScore()
        6    -> delegate.getGameVibration()
        7    -> delegate.getJumbofillCreditDialog()
        8    -> delegate.getNrIndicator()
        10   -> delegate.getSameNumbersHighlight()
        else -> delegate.getZoomPa()
    }

    suspend fun setAppTheme(appTheme: AppTheme): Result<Any?> = delegate.setAppTheme(appTheme)

    suspend fun runForIndex(index: Int, type: SudokuType): Result<Any?> = delegate.setBoxPId(index, type)

    /**
     * Only kind 2 reads the box id; every other kind loads board session data.
     */
    suspend fun collectResults(type: SudokuType): Result<Any?> = when (kind) {
        2    -> delegate.getBoxPId(type)
        else -> delegate.getBoardSessionData(type)
    }

    /**
     * Any kind besides 16, 17, 18, 20 and 22 reaches setZoomPa.
     */
    suspend fun toggleState(enabled: Boolean): Result<Any?> = when (kind) {
        16   -> delegate.setErasePa(enabled)
        17   -> delegate.setFindEasyhardPa(enabled)
        18   -> delegate.setGameSoundStatus(enabled)
        20   -> delegate.setMistakesStates(enabled)
        22   -> delegate.setSameNumbersHighlight(enabled)
        else -> delegate.setZoomPa(enabled)
    }

    /**
     * Stores millis as the ads-free period; nothing waits here.
     */
    suspend fun waitMillis(millis: Long): Result<Any?> = delegate.setAdsFreePeriod(millis)

    suspend fun createBoard(config: SudokuBoardConfig, type: SudokuType): Result<Any?> = delegate.saveGoalSessionData(config, type)

    suspend fun solveGoalPath(goalData: GoalGraphPathData?, type: SudokuType): Result<Any?> = delegate.saveGoalGraphData(goalData, type)

}
