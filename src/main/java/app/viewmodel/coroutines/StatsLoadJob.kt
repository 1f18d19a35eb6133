/*
 * Loads the stats screen data for currentLevel and the selected difficulty, using NormalDifficulty
 * when none is selected. It stores the best score, the longest win streak, the calculated stats
 * and the last game on the view model while mutableIsLoading is posted as true. Each query falls
 * back to zero, empty or null when it fails.
 */
package app.viewmodel.coroutines

import model.NormalDifficulty
import app.model.StatsRange
import com.dranolio.feature.domain.model.intermediate.AllTimeBestScore
import com.dranolio.feature.domain.model.intermediate.StatsCalculated
import com.dranolio.feature.domain.model.intermediate.StatsWinStreak
import com.dranolio.ui.features.viewmodels.StatsViewModel
import kotlinx.coroutines.delay

internal suspend fun StatsViewModel.StatsLoadJob() {
    mutableIsLoading.postValue(true)
    val bestScore: AllTimeBestScore? = statsUseCases.getAllTimeBestScore(
        currentLevel,
        selectedLevel.value ?: NormalDifficulty
    ).getOrNull() as AllTimeBestScore?
    allTimeBestScore = bestScore?.allTimeBestScore ?: 0
    var computeMax = 0
    var computeCurrent = 0
    var occurance: List<StatsWinStreak> = statsUseCases.getWinStreaks(
        currentLevel,
        selectedLevel.value ?: NormalDifficulty
    ).getOrNull() as List<StatsWinStreak>? ?: emptyList()
    // The games in the order their dates say (rows of one day in the order they were saved).
    occurance = occurance.sortedWith(compareBy({ it.year }, { it.month }, { it.day }))
    // Longest run of consecutive entries with outcome 1
    for (stat in occurance) {
        if (stat.perfectWins == 1) {
            computeCurrent++;
        } else {
            if (computeMax < computeCurrent) {
                computeMax = computeCurrent
            }
            computeCurrent = 0
        }
    }
    // The final run has no later non-1 entry to end it, so it is checked here. For 1,1,0,1,1,1 the
    // loop records 2 and this line picks 3.
    if (computeMax <= computeCurrent) {
        computeMax = computeCurrent
    };
    mutableWinStreak = computeMax
    statsCalculated = statsUseCases.getStatsCalculated(
        currentLevel,
        selectedLevel.value ?: NormalDifficulty,
        StatsRange.DEFAULT
    ).getOrNull() ?: StatsCalculated(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    lastGame = statsUseCases.getStats.last(currentLevel, selectedLevel.value ?: NormalDifficulty).getOrNull()
    // Keeps the loading flag true for 1.5 seconds after all the data is loaded.
    delay(1500);
    mutableIsLoading.postValue(false);
}
