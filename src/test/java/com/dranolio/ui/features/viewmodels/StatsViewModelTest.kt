/*
 * Robolectric tests of StatsViewModel over the real BoardRepository. They insert Stats rows,
 * select a type and level through onAction, and wait for loading to end. They then check the best
 * score, the streak and the computed summary.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Application
import app.di.ApplicationComponentImpl
import app.level.BoardRepository
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.intermediate.StatsCalculated
import dagger.hilt.android.internal.modules.ApplicationContextModule
import events.DifficultyChanged
import events.LevelSelected
import kotlinx.coroutines.runBlocking
import model.EasyLevel
import model.GiantDifficulty
import model.NormalDifficulty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stats = ApplicationComponentImpl(ApplicationContextModule(app)).boardRepository.get() as BoardRepository
    private val vm = StatsViewModel(stats)

    @Test
    fun statsOfATypeAndLevelComeFromSavedGames() {
        runBlocking {
            for ((score, perfect) in listOf(300 to 1, 500 to 1, 200 to 0, 400 to 1))
                stats.insertStats.insert(Stats(null, 11, 20, 1, score, perfect, 100, 1, 12, 2026))
        }
        vm.onAction(LevelSelected(NormalDifficulty))
        vm.onAction(DifficultyChanged(EasyLevel))
        // Waiting on the best score as well keeps the check from passing on an isLoading false
        // seen before the rows were read.
        waitFor { vm.isLoading.value == false && vm.allTimeBestScore > 0 }

        assertEquals(500, vm.allTimeBestScore)
        assertEquals(2, vm.mutableWinStreak)
        // Consistent with the four inserted scores: 4 games, sum 1400, lowest 200, highest 500,
        // mean 1400 / 4 = 350, and 3 of them with the flag 1.
        assertEquals(StatsCalculated(4, 100, 100, 100, 400, 3, 1400, 200, 500, 350), vm.statsCalculated)
    }

    @Test
    fun noSavedGameGivesZeros() {
        // GiantDifficulty has no rows in a fresh store, so every figure stays zero.
        vm.onAction(LevelSelected(GiantDifficulty))
        waitFor { vm.isLoading.value == false }

        assertEquals(0, vm.allTimeBestScore)
        assertEquals(0, vm.mutableWinStreak)
        assertEquals(0, vm.statsCalculated.totalCompleted)
    }
}
