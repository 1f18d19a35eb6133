/*
 * Gives AppSharedPrefUseCases named properties that each build a thin store around the
 * PreferenceRepository reached through getProTrialState.service, so the board code can read and
 * write saved games, goal sessions, goal paths and puzzle indexes. Every store forwards to one
 * repository getter and one setter and returns its Result untouched, with no caching or
 * conversion. Each property read builds a new store, which behaves the same because a store holds
 * nothing but the repository. The get and save names of a pair return the same store type, so
 * either name can both read and write.
 */
package app.dispatch

import app.coroutine.PreferenceRepository
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import model.SudokuType

// Board: the saved-game use cases under the names the board view model reads, each over
// the preference call that stores it (the repository all of AppSharedPrefUseCases' dispatchers share).

private val AppSharedPrefUseCases.repository: PreferenceRepository get() = getProTrialState.service

/** The saved game of a type (a board left unfinished), read and written. */
class BoardSessionStore(private val repository: PreferenceRepository) {
    suspend fun get(type: SudokuType): Result<SudokuBoardConfig?> = repository.getBoardSessionData(type)
    suspend fun put(config: SudokuBoardConfig?, type: SudokuType): Result<Unit> =
        repository.saveBoardSessionData(config, type)
}

/** The goal session's saved game of a type. */
class GoalSessionStore(private val repository: PreferenceRepository) {
    suspend fun get(type: SudokuType): Result<SudokuBoardConfig?> = repository.getGoalSessionData(type)
    suspend fun putConfig(config: SudokuBoardConfig?, type: SudokuType): Result<Unit> =
        repository.saveGoalSessionData(config, type)
}

/** The goal path of a type. */
class GoalPathStore(private val repository: PreferenceRepository) {
    suspend fun get(type: SudokuType): Result<GoalGraphPathData?> = repository.getGoalGraphData(type)
    suspend fun putGoalPath(data: GoalGraphPathData?, type: SudokuType): Result<Unit> =
        repository.saveGoalGraphData(data, type)
}

/** The index of the last stored puzzle used for a type. */
class PuzzleIndexStore(private val repository: PreferenceRepository) {
    suspend fun get(type: SudokuType): Result<Int> = repository.getBackupSetId(type)
    suspend fun putIndex(index: Int, type: SudokuType): Result<Unit> = repository.setBackupSetId(index, type)
}

/**
 * A new instance is made on every access, so callers must not compare stores by identity.
 */
val AppSharedPrefUseCases.saveBoardState: BoardSessionStore get() = BoardSessionStore(repository)
val AppSharedPrefUseCases.getBoardState: BoardSessionStore get() = BoardSessionStore(repository)
val AppSharedPrefUseCases.saveBoardConfig: GoalSessionStore get() = GoalSessionStore(repository)
val AppSharedPrefUseCases.getBoardConfig: GoalSessionStore get() = GoalSessionStore(repository)
val AppSharedPrefUseCases.getGoalPath: GoalPathStore get() = GoalPathStore(repository)
val AppSharedPrefUseCases.saveGoalPath: GoalPathStore get() = GoalPathStore(repository)
val AppSharedPrefUseCases.getPuzzleIndex: PuzzleIndexStore get() = PuzzleIndexStore(repository)
val AppSharedPrefUseCases.savePuzzleIndex: PuzzleIndexStore get() = PuzzleIndexStore(repository)
