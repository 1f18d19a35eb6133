/*
 * Exercises the Home tab: the type buttons, the start button's bottom sheet, the floating action
 * buttons and the upgrade button. Each is checked by the activity it starts, the sheet it shows or
 * the value it stores. Every test begins from openHomeTab. Saved games are written through the
 * repository the tab reads before the start button is pressed, so the sheet can offer them. click
 * and sheetButton act on the fragment's own views and its bottomSheet, while toggle reads its
 * sheet as the latest dialog shown.
 */
package app.ui.screens

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ads.AppSettings
import app.dispatch.AppSharedPrefUseCases
import app.dispatch.saveBoardState
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.SettingsActivity
import com.dranolio.SudokuApp
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.runBlocking
import model.DarkTheme
import model.KidDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class HomeFragmentTest {
    @get:Rule val main = MainScreen()
    private val prefs get() = main.component.sudokuRepository.get() as AppSharedPrefUseCases
    private lateinit var fragment: HomeFragment

    @Before
    fun openHomeTab() {
        fragment = main.open(R.id.nav_home) as HomeFragment
    }

    private fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    private fun sheetButton(id: Int): View {
        // The sheet opens after the click is processed, so it is awaited before its button is
        // looked up. A missing button fails at the non-null assertion.
        waitFor { fragment.bottomSheet?.isShowing == true }
        return fragment.bottomSheet!!.findViewById<View>(id)!!
    }

    private fun toggle(fab: Int, button: Int) {
        click(fab)
        // Running the main looper's queued work lets the dialog opened by the button be shown
        // before ShadowDialog is asked for it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(button)!!.performClick()
    }

    private fun startedBoard(): Intent {
        // nextStartedActivity takes the next started intent not yet read, so each test reads the
        // board launch its own click caused.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(BoardActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun newGameOfTheChosenTypeAndLevelOpensTheBoard() {
        // The type is chosen before the start button is pressed, so the level picked in the sheet
        // applies to that type.
        click(R.id.giant_btn) // 16x16
        click(R.id.start_game_btn)
        sheetButton(R.id.hard_btn).performClick()

        val intent = startedBoard()
        assertEquals(30, intent.getIntExtra("sudoku_id", 0))
        assertEquals(13, intent.getIntExtra("game_diff_level", 0))
        assertEquals(12, intent.getIntExtra("game_session", 0))
        assertEquals(10, intent.getIntExtra("game_type", 0))
        // A Home game carries -1 as the rank extra, where a Goal game carries its node's rank.
        assertEquals(-1, intent.getIntExtra("d_game_session_rank", 0))
        assertTrue(fragment.bottomSheet?.isShowing != true)
    }

    /** A saved 6x6 game (Hard, 2:05), as a board left unfinished stores it. */
    private fun saveKidGame() {
        val board = arrayOf(arrayOf(Cell(0, 0, 1, 1, 1, 0, 0, listOf(), listOf())))
        val game = SudokuBoardConfig(false, 125, 0, 13, 0, 0, 0, 0, 0, 0, board, CellRC(0, 0), ScoreThresholdForAd())
        // The game is stored under KidDifficulty, the type selected by kid_btn below, so that
        // type's sheet offers to resume it.
        runBlocking { prefs.saveCurrentGameSession.loadBoard(game, KidDifficulty) }
    }

    @Test
    fun theSavedGameOfATypeResumes() {
        saveKidGame()

        click(R.id.kid_btn)
        click(R.id.start_game_btn)
        sheetButton(R.id.resume_btn).performClick() // the first row: 6x6

        val intent = startedBoard()
        assertEquals(10, intent.getIntExtra("sudoku_id", 0))
        // A resumed game is told apart from a new one by the session extra: 11 here against 12 for
        // a new game.
        assertEquals(11, intent.getIntExtra("game_session", 0))
        assertTrue(fragment.bottomSheet?.isShowing != true)
    }

    @Test
    fun aWonGameIsNotOfferedAgain() {
        saveKidGame()
        click(R.id.kid_btn)
        click(R.id.start_game_btn)
        // This only waits for the sheet with its resume row, which shows the save was offered
        // before it is cleared.
        sheetButton(R.id.resume_btn)
        fragment.bottomSheet!!.dismiss()
        runBlocking { prefs.saveBoardState.put(null, KidDifficulty) } // as the board clears a won game

        click(R.id.start_game_btn)

        sheetButton(R.id.hard_btn) // the level chooser
        // Once the save is cleared, the sheet goes straight to the level chooser and has no resume
        // row.
        assertEquals(null, fragment.bottomSheet!!.findViewById<View>(R.id.resume_btn))
    }

    @Test
    fun soundAndThemeChoicesAreStored() {
        toggle(R.id.fab_sound, R.id.secondary_btn) // Sound Off
        toggle(R.id.fab_theme, R.id.secondary_btn) // Dark

        // The in-memory settings change at once, but the stored values are written later, which is
        // why the two checks below are waits.
        assertEquals(false, AppSettings.gameSound.value)
        assertEquals(DarkTheme, AppSettings.themeLive.value)
        waitFor { runBlocking { prefs.getGameSoundStatus.createOrderId().getOrNull() == false } }
        waitFor { runBlocking { prefs.getAppTheme.dispatch().getOrNull() == DarkTheme } }
    }

    @Test
    fun aThemeChangeReachesTheMainScreen() {
        toggle(R.id.fab_theme, R.id.secondary_btn) // Dark

        val activity = fragment.requireActivity()
        // The surface colour is listed twice because the bottom navigation's tint and the card
        // both take it.
        val dark = listOf(R.color.dark_background, R.color.dark_surface, R.color.dark_surface).map { activity.getColor(it) }
        assertEquals(dark, listOf(
            (activity.findViewById<View>(R.id.parent_cl).background as ColorDrawable).color,
            activity.findViewById<View>(R.id.bottom_nav).backgroundTintList!!.defaultColor,
            fragment.requireView().findViewById<MaterialCardView>(R.id.app_decoration_cv).cardBackgroundColor.defaultColor,
        ))
    }

    @Test
    fun shareOffersTheGameLink() {
        click(R.id.fab_share)

        val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the store path and package name are checked, not the rest of the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.classic.mobile.sudoku"))
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        click(R.id.fab_settings)

        assertEquals(SettingsActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun upgradeSelectsThePlansTab() {
        click(R.id.enable_pro_btn)

        // The upgrade button switches the bottom navigation to the Plans tab instead of starting
        // an activity.
        assertEquals(R.id.nav_plans, fragment.requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
    }
}
