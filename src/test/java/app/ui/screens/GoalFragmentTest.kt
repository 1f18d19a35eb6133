package app.ui.screens

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.achievement.AchievementUseCases
import app.board.SessionBoard
import app.consent.ConsentUseCases
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import cellstate.CompletedCellStatus
import cellstate.StartCellStatus
import cellstate.UnsetCellStatus
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import com.dranolio.ui.features.viewmodels.waitFor
import common.today
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import model.GiantDifficulty
import model.NormalDifficulty
import model.SudokuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hosts the Goal tab; its view models come from the app's component, as in the running app. */
class GoalHostActivity : FragmentActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val component = ApplicationComponentImpl(ApplicationContextModule(application))
            GoalScreenViewModel(component.sudokuRepository.get() as AppSharedPrefUseCases)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Sudoku)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = ApplicationComponentImpl(ApplicationContextModule(app))
    private val prefs = component.sudokuRepository.get() as AppSharedPrefUseCases
    private lateinit var activity: GoalHostActivity
    private lateinit var fragment: GoalFragment

    /** Shows the Goal tab and waits until its path is drawn; returns the path view. */
    private fun show(): GoalPathView {
        activity = Robolectric.buildActivity(GoalHostActivity::class.java).setup().get()
        fragment = GoalFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitNow()
        val view = fragment.requireView().findViewById<GoalPathView>(R.id.goal_path_view)
        waitFor { view.pathReady && view.width > 0 }
        return view
    }

    private fun GoalPathView.node(rank: Int) = sessionBoard!!.findCell(rank)!!

    private fun saved(type: SudokuType = NormalDifficulty) =
        runBlocking { prefs.getGoalGraphData.getActivePlan(type).getOrNull() as GoalGraphPathData? }

    /**
     * A path whose first [completed] ranks are won, saved as the board saves a won goal game: the
     * rank completed, the next one made active, through the data layer.
     */
    private fun saveProgress(completed: Int, date: MyDate = today()) {
        val path = SessionBoard()
        for (rank in 1..completed) {
            val node = path.findCell(rank)!!
            path.setCellValue(node.rowLocation, node.colLocation, CompletedCellStatus.code)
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
        assertTrue(path.node(2).status <= UnsetCellStatus.code)
        assertNotNull(infoBox().findViewById(R.id.info_tv))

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
        path.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, node.centerX, node.centerY, 0))
        path.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, node.centerX, node.centerY, 0))
        waitFor { fragment.bottomSheetDialog!!.isShowing }

        fragment.bottomSheetDialog!!.findViewById<View>(R.id.hard_btn)!!.performClick()

        val intent = shadowOf(activity).nextStartedActivity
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
        assertNotNull(infoBox().findViewById(R.id.date_tv))
    }

    @Test
    fun aPathWithEveryRankDoneShowsComplete() {
        saveProgress(21)
        val path = show()
        assertEquals(CompletedCellStatus.code, path.node(21).status)
        assertNotNull(infoBox().findViewById(R.id.start_new_session_btn))
    }

    @Test
    fun aPathOfAnotherDayIsResetAtTheStart() {
        saveProgress(3, MyDate(1, 1, 2020))
        // The start's daily step for the type (InitScreenViewModel.start runs it for each type).
        val init = InitScreenViewModel(
            component.achievementsRepository.get() as AchievementUseCases, prefs,
            component.preferencesRepository.get() as ConsentUseCases,
        )
        runBlocking { InitScreenViewModel.loadForDate(init, today(), NormalDifficulty) }

        val path = show()
        assertEquals(StartCellStatus.code, path.node(1).status)
        assertTrue(path.node(3).status <= UnsetCellStatus.code)
        assertEquals(today(), saved()!!.date)
    }
}
