/*
 * Holds the saved state of a Sudoku board together with game statistics and daily-game fields, in
 * a form Moshi reads and writes through its adapter for this class. board is a nested array, which
 * a data class would otherwise compare by reference. So equals and hashCode are overridden to
 * compare and hash its cells, and two configs with equal contents count as equal.
 */
package com.dranolio.feature.domain.model.sudoku_core

import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SudokuBoardConfig(
    @Json(name = "perfectWin")
    val perfectWin: Boolean,
    @Json(name = "time")
    val time: Int,
    @Json(name = "score")
    val score: Int,
    @Json(name = "difficultyLevel")
    val difficultyLevel: Int,
    @Json(name = "mistakes")
    val mistakes: Int,
    @Json(name = "dailyGameDay")
    val dailyGameDay: Int,
    @Json(name = "dailyGameMonth")
    val dailyGameMonth: Int,
    @Json(name = "dailyGameYear")
    val dailyGameYear: Int,
    @Json(name = "dailyGameRecordId")
    val statsRecordId: Int,
    @Json(name = "dailyGameStatus")
    val dailyGameStatus: Int,
    @Json(name = "board")
    val board: Array<Array<Cell>>,
    @Json(name = "sessionHint")
    val sessionHint: CellRC?,
    @Json(name = "s_th_ad")
    val scoreThresholdForAd: ScoreThresholdForAd
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as SudokuBoardConfig

        // Primitive fields are compared first, so most unequal configs return before the costlier
        // walk through the board.
        if (perfectWin != other.perfectWin) return false
        if (time != other.time) return false
        if (score != other.score) return false
        if (difficultyLevel != other.difficultyLevel) return false
        if (mistakes != other.mistakes) return false
        if (dailyGameDay != other.dailyGameDay) return false
        if (dailyGameMonth != other.dailyGameMonth) return false
        if (dailyGameYear != other.dailyGameYear) return false
        if (statsRecordId != other.statsRecordId) return false
        if (dailyGameStatus != other.dailyGameStatus) return false
        // Boards are compared cell by cell
        if (!board.contentDeepEquals(other.board)) return false
        // Two null hints count as equal. A null hint never equals a non-null one.
        if (sessionHint != other.sessionHint) return false
        if (scoreThresholdForAd != other.scoreThresholdForAd) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field that equals compares is mixed in here, so equal configs get equal hashes.
        // For example, perfectWin true and time 5 give 31 * 1 + 5 = 36 after the next line. Int
        // overflow wraps silently, which does no harm to hashing.
        var result = if (perfectWin) 1 else 0
        result = 31 * result + time
        result = 31 * result + score
        result = 31 * result + difficultyLevel
        result = 31 * result + mistakes
        result = 31 * result + dailyGameDay
        result = 31 * result + dailyGameMonth
        result = 31 * result + dailyGameYear
        result = 31 * result + statsRecordId
        result = 31 * result + dailyGameStatus
        // contentDeepHashCode hashes the cells of board rather than the arrays' identity.
        result = 31 * result + board.contentDeepHashCode()
        // A null hint contributes 0.
        result = 31 * result + (sessionHint?.hashCode() ?: 0)
        result = 31 * result + scoreThresholdForAd.hashCode()
        return result
    }
}
