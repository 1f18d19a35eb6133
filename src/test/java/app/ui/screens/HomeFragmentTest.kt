package app.ui.screens

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.AppSettings
import app.di.ApplicationComponentImpl
import app.di.BottomNavHolder
import app.dispatch.AppSharedPrefUseCases
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.SettingsActivity
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.internal.modules.ApplicationContextModule
import events.ModeChangeRequest
import kotlinx.coroutines.runBlocking
import model.DarkTheme
import model.DefaultTheme
import model.GiantDifficulty
import model.KidDifficulty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Home tab's host: view models from the app's component, a bottom navigation with a Plans item. */
class HomeHostActivity : FragmentActivity(), BottomNavHolder.Host {
    private val prefs by lazy { prefsOf(application) }
    lateinit var nav: BottomNavigationView

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { HomeScreenViewModel(prefs) } }

    override fun getBottomNavHolder() = BottomNavHolder(nav)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Sudoku)
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(LinearLayout(this).apply { id = View.generateViewId() })
        nav = BottomNavigationView(this)
        nav.menu.add(0, View.generateViewId(), 0, "Home")
        nav.menu.add(0, R.id.nav_plans, 1, "Plans")
        root.addView(nav)
        setContentView(root)
        supportFragmentManager.beginTransaction().add(root.getChildAt(0).id, HomeFragment()).commitNow()
    }
}

fun prefsOf(app: Application) = ApplicationComponentImpl(ApplicationContextModule(app)).sudokuRepository.get() as AppSharedPrefUseCases

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(HomeHostActivity::class.java).setup()
    private val activity = controller.get()
    private val fragment = activity.supportFragmentManager.fragments.single() as HomeFragment

    @After
    fun resetSettings() {
        controller.destroy() // AppSettings outlives the test: its observers go with the views
        AppSettings.themeLive.value = DefaultTheme
        AppSettings.gameSound.value = true
    }

    private fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    private fun sheetButton(id: Int): View {
        waitFor { fragment.bottomSheet?.isShowing == true }
        return fragment.bottomSheet!!.findViewById<View>(id)!!
    }

    private fun toggle(fab: Int, button: Int) {
        click(fab)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(button)!!.performClick()
    }

    private fun startedBoard(): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BoardActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun newGameOfTheChosenTypeAndLevelOpensTheBoard() {
        fragment.viewModel.handleEvent(ModeChangeRequest(GiantDifficulty))
        click(R.id.start_game_btn)
        sheetButton(R.id.hard_btn).performClick()

        val intent = startedBoard()
        assertEquals(30, intent.getIntExtra("sudoku_id", 0))
        assertEquals(13, intent.getIntExtra("game_diff_level", 0))
        assertEquals(12, intent.getIntExtra("game_session", 0))
        assertEquals(10, intent.getIntExtra("game_type", 0))
        assertEquals(-1, intent.getIntExtra("d_game_session_rank", 0))
        assertTrue(fragment.bottomSheet?.isShowing != true)
    }

    @Test
    fun theSavedGameOfATypeResumes() {
        val board = arrayOf(arrayOf(Cell(0, 0, 1, 1, 1, 0, 0, listOf(), listOf())))
        val game = SudokuBoardConfig(false, 125_000, 0, 13, 0, 0, 0, 0, 0, 0, board, CellRC(0, 0), ScoreThresholdForAd())
        runBlocking { prefsOf(app).saveCurrentGameSession.loadBoard(game, KidDifficulty) }

        click(R.id.start_game_btn)
        sheetButton(R.id.resume_btn).performClick() // the first row: 6x6

        val intent = startedBoard()
        assertEquals(10, intent.getIntExtra("sudoku_id", 0))
        assertEquals(11, intent.getIntExtra("game_session", 0))
    }

    @Test
    fun soundAndThemeChoicesAreStored() {
        toggle(R.id.fab_sound, R.id.secondary_btn) // Sound Off
        toggle(R.id.fab_theme, R.id.secondary_btn) // Dark

        assertEquals(false, AppSettings.gameSound.value)
        assertEquals(DarkTheme, AppSettings.themeLive.value)
        waitFor { runBlocking { prefsOf(app).getGameSoundStatus.createOrderId().getOrNull() == false } }
        waitFor { runBlocking { prefsOf(app).getAppTheme.dispatch().getOrNull() == DarkTheme } }
    }

    @Test
    fun shareOffersTheGameLink() {
        click(R.id.fab_share)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.classic.mobile.sudoku"))
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        click(R.id.fab_settings)

        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun upgradeSelectsThePlansTab() {
        click(R.id.enable_pro_btn)

        assertEquals(R.id.nav_plans, activity.nav.selectedItemId)
    }
}
