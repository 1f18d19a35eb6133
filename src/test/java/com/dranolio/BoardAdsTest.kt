/*
 * Drives a real BoardActivity under Robolectric to check how ad gating follows the AppSettings
 * flags premiumActive and adsPaused. Every test opens its activity through open(), which waits for
 * the game to load and for play to start, and draws the board once before any touch is sent.
 * AppSettings is global state that the tests switch on and off, so the After hook clears both
 * flags and the next test starts with no plan and unpaused ads. The second test keeps one activity
 * and its interstitialAd through several new-level choices.
 */
package com.dranolio

import android.content.Intent
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.actions.AdStatus
import app.ads.AppSettings
import app.viewmodel.coroutines.HintTimerEvent
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.waitFor
import model.EasyLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The board's ads, from BoardActivity: locked actions, interstitials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class BoardAdsTest {
    /**
     * The application Robolectric builds from the Config annotation, cast to SudokuApp and used as
     * the context for each launch intent.
     */
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    @After
    fun noPlan() {
        // Without this reset, a test that ends with the plan on would leave every later activity
        // with no locks.
        AppSettings.premiumActive = false
        AppSettings.adsPaused = false
    }

    private fun open(): BoardActivity {
        // Every test opens the activity with the same extras, so each one loads the same sudoku
        // id, level, type and session.
        val intent = Intent(app, BoardActivity::class.java).putExtra("sudoku_id", 10)
            .putExtra("game_diff_level", EasyLevel.value).putExtra("game_type", 10).putExtra("game_session", 12)
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the test touches them.
        val a = Robolectric.buildActivity(BoardActivity::class.java, intent).setup().get()
        waitFor { a.viewModel.isGameLoaded && a.viewModel.isPlaying.value == true } // load and countdown over
        a.boardView.draw(Canvas())
        return a
    }

    /** Selects a blank cell, taps Hint and waits for the cell's answer. */
    private fun hint(a: BoardActivity) {
        // Takes the first blank in row-major order. flatten().first throws if the board has no
        // blank left.
        val c = a.viewModel.sudokuMatrix.cells.flatten().first { it.value == 0 }
        val size = a.boardView.getCellSize()
        val t = SystemClock.uptimeMillis()
        // The touch lands in the centre of the cell. With a cell size of 40, column 2 gives x = 2
        // * 40 + 20 = 100.
        a.boardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.col * size + size / 2, c.row * size + size / 2, 0))
        // The cursor is 1-based, so a tap on row 0 shows up as cursorRow 1.
        waitFor { a.viewModel.sudokuMatrix.cursorRow == c.row + 1 && a.viewModel.sudokuMatrix.cursorCol == c.col + 1 }
        assertTrue(a.findViewById<View>(R.id.hint_action).performClick())
        // Waiting for correctValue proves the hint itself finished, not just the button click.
        waitFor { a.viewModel.sudokuMatrix.cells[c.row][c.col].value == c.correctValue }
    }

    /**
     * Returns the visibility of the ad_req_cv badge nested inside the given action button.
     */
    private fun badge(a: BoardActivity, action: Int) = a.findViewById<View>(action).findViewById<View>(R.id.ad_req_cv).visibility

    @Test
    fun aLockedActionWorksAfterARewardedAdAndAPlanHasNoLock() {
        AppSettings.premiumActive = true
        val premium = open()
        assertEquals(View.GONE, badge(premium, R.id.hint_action))
        hint(premium)
        // IDLE means the hint ran under the plan without a rewarded ad.
        assertEquals(AdStatus.IDLE, premium.viewModel.rewardedAd.status)

        // The flag is cleared before the second open, so this activity is the one that starts
        // without the plan.
        AppSettings.premiumActive = false
        val a = open()
        assertEquals(View.VISIBLE, badge(a, R.id.hint_action))
        assertEquals(View.VISIBLE, badge(a, R.id.jumbo_fill_action))
        hint(a)
        // COMPLETED shows that a rewarded ad ran before the hint was granted.
        assertEquals(AdStatus.COMPLETED, a.viewModel.rewardedAd.status)
        // The reward grants the locked actions with the number-pad filter.
        assertEquals(View.GONE, badge(a, R.id.jumbo_fill_action))
        assertEquals(true, a.viewModel.numPadHints.value)
    }

    @Test
    fun interstitialsAfterTheScoreCardAndBetweenGamesButNotUnderAPlanOrInTheAdFreeDays() {
        val a = open()
        val ad = a.viewModel.interstitialAd
        // Posting a HintTimerEvent of 120 makes the score card appear in dynamicTopViewContainer,
        // where it reads "+100".
        a.viewModel.navigationLive.value = HintTimerEvent(120)
        assertEquals("+100", a.dynamicTopViewContainer.findViewById<TextView>(R.id.score_tv).text)
        // Waits for both results: the score card has left the top container and the interstitial
        // has reached COMPLETED.
        waitFor { a.dynamicTopViewContainer.childCount == 0 && ad.status == AdStatus.COMPLETED }

        // Three rounds run in turn: plan only, paused only, then neither. Only the last round
        // should keep the interstitial on screen.
        for ((plan, paused) in listOf(true to false, false to true, false to false)) {
            AppSettings.premiumActive = plan
            AppSettings.adsPaused = paused
            a.showNewLevelChooser()
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.easy_btn).performClick())
            // The stand-in ad is up until the main looper runs its closing.
            assertEquals(if (plan || paused) AdStatus.COMPLETED else AdStatus.SHOWING, ad.status)
            // Each round waits for its ad to finish and for the new game to load before the next
            // round changes the flags.
            waitFor { ad.status == AdStatus.COMPLETED && a.viewModel.isGameLoaded }
        }
    }
}
