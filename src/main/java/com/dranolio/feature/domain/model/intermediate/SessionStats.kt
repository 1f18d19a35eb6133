/*
 * Flattens a StatsCalculated summary and the newest finished Stats row into the fixed set of
 * values the Stats page reads. Everything is copied once, at construction.
 */
package com.dranolio.feature.domain.model.intermediate

import com.dranolio.feature.domain.model.database_entity.Stats

/**
 * The finished sessions of one type and level as the Stats page shows them: the totals of
 * [calculated] and the time and score of the [last] finished game (0 with none). Times are the
 * stats rows' game times, in seconds.
 */
class SessionStats(calculated: StatsCalculated, last: Stats?) {
    val finishedSessions = calculated.totalCompleted
    val wonWithoutMistakes = calculated.perfectWins
    val totalTime = calculated.totalTime
    val averageTime = calculated.avgTime
    val bestTime = calculated.minTime
    /**
     * With no last row, 0 stands for "no game" and looks the same as a real 0-second time or 0
     * score.
     */
    val lastTime = last?.gameTime ?: 0
    val totalScore = calculated.totalScore
    val averageScore = calculated.avgScore
    val bestScore = calculated.maxScore
    val lastScore = last?.gameScore ?: 0
}
