/*
 * Robolectric tests of GoalScreenViewModel against the real preference store built by
 * ApplicationComponentImpl. Each test seeds a goal path through the save helper or a raw
 * preference write. It then drives loadGoalPath or resetGoal and polls with waitFor until the
 * callback fires. Last, it checks the status, the first text and what is stored. The save and
 * saved helpers both use NormalDifficulty, so they only reach the path kept for that difficulty.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Application
import android.content.Context
import app.board.SessionBoard
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import cellstate.CompletedCellStatus
import cellstate.StartCellStatus
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.MyDate
import common.today
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import model.NormalDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import states.GoalCompleted
import states.GoalIncomplete
import states.GoalReset
import states.GoalUpdateDone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalScreenViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The component's sudokuRepository is cast to AppSharedPrefUseCases; the cast throws
     * ClassCastException if it yields another type.
     */
    private val prefs = ApplicationComponentImpl(ApplicationContextModule(app)).sudokuRepository.get() as AppSharedPrefUseCases
    private val vm = GoalScreenViewModel(prefs)

    private fun save(board: SessionBoard, date: MyDate) =
        runBlocking { prefs.setGoalGraphPathData.solveGoalPath(GoalGraphPathData(board.cells, date), NormalDifficulty) }

    private fun saved() = runBlocking { prefs.getGoalGraphData.getActivePlan(NormalDifficulty).getOrNull() as GoalGraphPathData? }

    /** Loads the path and returns the board the screen was given. */
    private fun load(): SessionBoard {
        var board: SessionBoard? = null
        var done = false
        // The first callback receives the board to show and the second only marks the load ended,
        // so board!! throws if the end comes without a board.
        vm.loadGoalPath({ board = it }, { done = true })
        waitFor { done }
        return board!!
    }

    @Test
    fun loadsTheSavedPath() {
        val path = SessionBoard()
        val first = path.findCell(1)!!
        path.setCellValue(first.rowLocation, first.colLocation, CompletedCellStatus.id)
        save(path, MyDate(5, 3, 2025))

        val shown = load()

        assertEquals(CompletedCellStatus.id, shown.findCell(1)!!.status)
        // MyDate(5, 3, 2025) is shown as 5 Mar 2025, so its arguments run day, month, year.
        assertEquals("5 Mar 2025", vm.firstText.value)
        assertEquals(GoalIncomplete, vm.status.value)
    }

    @Test
    fun savesAFreshPathWhenNoneIsSaved() {
        val shown = load()

        assertEquals(GoalReset, vm.status.value)
        assertEquals(StartCellStatus.id, shown.findCell(1)!!.status)
        assertEquals(today(), saved()!!.date)
        assertEquals(StartCellStatus.id, SessionBoard().apply { cells = saved()!!.board }.findCell(1)!!.status)
    }

    @Test
    fun aCorruptSavedPathIsReplacedByAFreshOne() {
        // Writes straight to the key the save helper uses, a JSON text with no closing brace, so
        // the load cannot parse it.
        app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).edit()
            .putString("normal_goal_graph_data", "{\"board\": [[{\"rank\": \"x\"}]]").commit()

        load()

        assertEquals(GoalReset, vm.status.value)
        assertEquals(today(), saved()!!.date)
    }

    @Test
    fun resetClearsTheSavedPath() {
        save(SessionBoard(), MyDate(5, 3, 2025))
        // Preset as a loaded screen would have it, so the empty text after the reset proves
        // resetGoal cleared it.
        vm.firstText.value = "5 Mar 2025"
        var ready = false

        vm.resetGoal({}, { ready = true })
        waitFor { ready }

        assertNull(saved())
        assertEquals("", vm.firstText.value)
        assertEquals(GoalUpdateDone, vm.status.value)
    }

    @Test
    fun reportsCompletionWhenEveryRankedNodeIsCompleted() {
        val path = SessionBoard()
        // Marks ranks 1 through 21 completed; findCell(rank)!! throws if a fresh board lacks one
        // of them.
        for (rank in 1..21) {
            val node = path.findCell(rank)!!
            path.setCellValue(node.rowLocation, node.colLocation, CompletedCellStatus.id)
        }
        save(path, MyDate(5, 3, 2025))

        load()

        assertEquals(GoalCompleted, vm.status.value)
    }
}
