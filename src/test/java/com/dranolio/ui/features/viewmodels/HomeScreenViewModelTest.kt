/*
 * Robolectric tests of HomeScreenViewModel over the real preference store. One saves a game and
 * checks the level summaries the model loads; the other sends toggle and theme events and polls
 * the store until both are written.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Application
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import dagger.hilt.android.internal.modules.ApplicationContextModule
import events.ResetCounterAction
import events.ThemeChangedEvent
import events.ToggleChangedEvent
import home.HomeLevel
import kotlinx.coroutines.runBlocking
import model.DarkTheme
import model.HardLevel
import model.KidDifficulty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = ApplicationComponentImpl(ApplicationContextModule(app)).sudokuRepository.get() as AppSharedPrefUseCases
    private val vm = HomeScreenViewModel(prefs)

    @Test
    fun reportsTheSavedGameOfEachType() {
        val board = arrayOf(arrayOf(Cell(0, 0, 1, 1, 1, 0, 0, listOf(), listOf())))
        val game = SudokuBoardConfig(false, 125, 0, 13, 0, 0, 0, 0, 0, 0, board, CellRC(0, 0), ScoreThresholdForAd())
        // Only a KidDifficulty game is saved; the 125 passed to SudokuBoardConfig comes back as
        // the time 2:05, two minutes and five seconds.
        runBlocking { prefs.saveCurrentGameSession.loadBoard(game, KidDifficulty) }

        vm.handleEvent(ResetCounterAction)
        // The summaries load off the main thread, so the test waits until the first one gets a
        // name.
        waitFor { vm.easyLevel.name != "" }

        assertEquals(HomeLevel("Hard", "2:05", HardLevel), vm.easyLevel)
        assertEquals(HomeLevel(), vm.mediumLevel)
        assertEquals(HomeLevel(), vm.hardLevel)
    }

    @Test
    fun soundAndThemeTogglesAreStored() {
        vm.onEvent(ToggleChangedEvent(false))
        vm.onEvent(ThemeChangedEvent(DarkTheme))

        // Each poll reads the store again with runBlocking, so the check passes only once the
        // write has landed.
        waitFor { runBlocking { prefs.getAppTheme.dispatch().getOrNull() == DarkTheme } }
        waitFor { runBlocking { prefs.getGameSoundStatus.createOrderId().getOrNull() == false } }
    }
}
