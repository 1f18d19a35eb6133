/*
 * Drives the Goal tab through MainScreen and checks its path of ranked nodes against what the data
 * layer holds. show opens the tab and waits for the drawn path, node reads a rank from the view's
 * SessionBoard, and saved reads the stored path of a type. saveProgress writes a path that the tab
 * then loads. A test must call it before show, because the rule starts no activity until show
 * runs. Taps and clicks go through the real views, and each started intent is read from the
 * activity's shadow.
 */
package app.ui.screens

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.board.SessionBoard
import app.dispatch.AppSharedPrefUseCases
import cellstate.CompletedCellStatus
import cellstate.StartCellStatus
import cellstate.UnsetCellStatus
import com.classic.mobile.sudoku.R
import com.dranolio.SudokuApp
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import com.dranolio.ui.features.viewmodels.waitFor
import common.today
import kotlinx.coroutines.runBlocking
import model.GiantDifficulty
import model.NormalDifficulty
import model.SudokuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class GoalFragmentTest {
    @get:Rule val main = MainScreen()
    /**
     * This is the same repository the tabs' view models read, so paths saved here are the ones the
     * fragment loads.
     */
    private val prefs get() = main.component.sudokuRepository.get() as AppSharedPrefUseCases
    private lateinit var fragment: GoalFragment

    /** Opens the Goal tab and waits until its path is drawn; returns the path view. */
    private fun show(): GoalPathView {
        fragment = main.open(R.id.nav_goal) as GoalFragment
        val view = fragment.requireView().findViewById<GoalPathView>(R.id.goal_path_view)
        // Nodes have screen positions only once the view is laid out and its path is built, so
        // both are awaited before any node is read.
        waitFor { view.pathReady && view.width > 0 }
        return view
    }

    /**
     * Both lookups are forced non-null, so a missing board or rank fails the test here.
     */
    private fun GoalPathView.node(rank: Int) = sessionBoard!!.findCell(rank)!!

    private fun saved(type: SudokuType = NormalDifficulty) =
        runBlocking { prefs.getGoalGraphData.getActivePlan(type).getOrNull() as GoalGraphPathData? }

    /**
     * A path whose first [completed] ranks are won, saved as the board saves a won goal game: the
     * rank completed, the next one made active, through the data layer.
     */
    private fun saveProgress(completed: Int, date: MyDate = today()) {
        // For example, with completed = 2, rank 1 becomes completed and rank 2 active, then rank 2
        // completed and rank 3 active, so rank 3 is left as the active node.
        val path = SessionBoard()
        for (rank in 1..completed) {
            val node = path.findCell(rank)!!
            path.setCellValue(node.rowLocation, node.colLocation, CompletedCellStatus.code)
            // When findCell(rank + 1) is null, on the last rank, no node is made active.
            val next = path.findCell(rank + 1) ?: continue
            path.setCellValue(next.rowLocation, next.colLocation, StartCellStatus.code)
        }
        runBlocking { prefs.setGoalGraphPathData.solveGoalPath(GoalGraphPathData(path.cells, date), NormalDifficulty) }
    }

    private fun infoBox() = fragment.requireView().findViewById<android.widget.FrameLayout>(R.id.screen_specific_icon_container)

    @Test
    fun todaysPathIsShownForTheChosenTypeWithItsActiveNode() {
        val path = show()
        assertEquals(StartCellStatus.code, path.node(1).status)
        // Any status code at or below UnsetCellStatus passes, so the test does not fix which
        // not-yet-reached state rank 2 has.
        assertTrue(path.node(2).status <= UnsetCellStatus.code)
        assertNotNull(infoBox().findViewById(R.id.info_tv))
        assertEquals(null, infoBox().findViewById(R.id.date_tv))

        // Switching to Giant must save a path for that type dated today, with rank 1 active again.
        fragment.requireView().findViewById<View>(R.id.giant_btn).performClick()
        waitFor { saved(GiantDifficulty) != null && path.pathReady }
        assertEquals(GiantDifficulty, fragment.viewModel.uiState.value)
        assertEquals(today(), saved(GiantDifficulty)!!.date)
        assertEquals(StartCellStatus.code, path.node(1).status)
    }

    @Test
    fun tappingTheActiveNodeOffersALevelAndStartsAGoalGame() {
        val path = show()
        val node = path.node(1)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the node's centre, 50 ms apart, make a tap. The sheet is awaited
        // because it opens after the touch is handled.
        path.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, node.centerX, node.centerY, 0))
        path.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, node.centerX, node.centerY, 0))
        waitFor { fragment.bottomSheetDialog!!.isShowing }

        fragment.bottomSheetDialog!!.findViewById<View>(R.id.hard_btn)!!.performClick()

        // Choosing a level starts the board with the goal extras, and rank 1 is the node that was
        // tapped.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("com.dranolio.BoardActivity", intent.component!!.className)
        assertEquals(20, intent.getIntExtra("sudoku_id", 0))
        assertEquals(13, intent.getIntExtra("game_diff_level", 0))
        assertEquals(11, intent.getIntExtra("game_type", 0))
        assertEquals(10, intent.getIntExtra("game_session", 0))
        assertEquals(1, intent.getIntExtra("d_game_session_rank", 0))
    }

    @Test
    fun aFinishedGoalGameShowsItsNodeCompletedAndTheNextActive() {
        saveProgress(1)
        val path = show()
        assertEquals(CompletedCellStatus.code, path.node(1).status)
        assertEquals(StartCellStatus.code, path.node(2).status)
        // The date text appears once the path has progress, unlike the fresh path in the first
        // test.
        assertNotNull(infoBox().findViewById(R.id.date_tv))
    }

    @Test
    fun aPathWithEveryRankDoneShowsComplete() {
        saveProgress(21)
        val path = show()
        assertEquals(CompletedCellStatus.code, path.node(21).status)
        assertNotNull(infoBox().findViewById(R.id.start_new_session_btn))
        // With every rank done, the info box holds only the button that starts a new session.
        assertEquals(1, infoBox().childCount)
    }

    @Test
    fun aPathOfAnotherDayIsResetAtTheStart() {
        // A path saved with an old date must be replaced by a fresh one dated today.
        saveProgress(3, MyDate(1, 1, 2020))
        // The start (InitScreenViewModel.start) runs the daily step for each type before the tabs show.
        val path = show()
        assertEquals(StartCellStatus.code, path.node(1).status)
        assertTrue(path.node(3).status <= UnsetCellStatus.code)
        assertEquals(today(), saved()!!.date)
    }
}
