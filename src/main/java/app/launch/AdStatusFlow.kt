/*
 * Builds the intent that opens the board and starts it from the given context. Every entry point
 * ends in the six-argument launch, which picks the session code from resume and the source, then
 * copies the type, level, rank and the source's game type into extras. The short overload fills in
 * the values a Home start does not have, and startGame and openBoard forward their arguments
 * unchanged.
 */
package app.launch

import android.content.Context
import android.content.Intent
import com.dranolio.BoardActivity
import model.DifficultyLevel
import model.GoalSource
import model.LaunchSource
import model.SudokuType

/**
 * Opens the board (BoardActivity) for a game, with the extras its onCreate reads: sudoku_id (the
 * type's id), game_diff_level (the level's value, -1 when none is chosen), game_type (the
 * source's), game_session and d_game_session_rank (-1: no rank). The same intent as
 * app/callback/CallbackAction kind 6 builds for the goal screen. Also called as
 * GameLauncher.startGame and navigation.AdStatusFlow.openBoard.
 */
object AdStatusFlow {
    /** game_session of a resumed game. */
    const val RESUME_SESSION = 11
    /** game_session of a new game. */
    const val NEW_SESSION = 12
    /** game_session of a new goal game (CallbackAction kind 6). */
    const val GOAL_SESSION = 10

    fun launch(
        context: Context,
        level: DifficultyLevel?,
        resume: Boolean,
        rank: Int,
        type: SudokuType,
        source: LaunchSource,
    ) {
        val intent = Intent(context, BoardActivity::class.java)
        intent.putExtra(
            "game_session",
            when {
                // Order matters: resume is checked before the source, so resuming a goal game
                // sends 11, not 10; resume false from HOME sends 12.
                resume -> RESUME_SESSION
                source is GoalSource -> GOAL_SESSION
                else -> NEW_SESSION
            }
        )
        intent.putExtra("game_type", source.gameType)
        intent.putExtra("d_game_session_rank", rank)
        intent.putExtra("sudoku_id", type.id)
        // A null level is sent as -1, which the Home overload always does.
        intent.putExtra("game_diff_level", level?.value ?: -1)
        context.startActivity(intent)
    }

    /** The saved game of [type] (resume), or a new one at the board's default level, from Home. */
    fun launch(context: Context, type: SudokuType, resume: Boolean) =
        launch(context, null, resume, -1, type, LaunchSource.HOME)

    fun startGame(context: Context, level: DifficultyLevel?, resume: Boolean, rank: Int, type: SudokuType, source: LaunchSource) =
        launch(context, level, resume, rank, type, source)

    fun openBoard(context: Context, level: DifficultyLevel?, resume: Boolean, rank: Int, type: SudokuType, source: LaunchSource) =
        launch(context, level, resume, rank, type, source)
}
