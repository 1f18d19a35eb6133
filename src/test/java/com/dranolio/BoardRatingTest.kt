/*
 * Checks the rate prompt that the win card's Rate button opens. The test loads a game, shows the
 * win screen directly and opens the prompt twice. It drives the prompt through Robolectric's
 * latest-dialog shadow and sets the rating bar in code. Below four stars nothing is started. Five
 * stars must start a view intent for the app's own store page, which is built from the package
 * name.
 */
package com.dranolio

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.waitFor
import model.EasyLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rate prompt from the win card's Rate button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class BoardRatingTest {
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    @Test
    fun theRateButtonOpensThePromptAndFourStarsOrMoreOpenTheStorePage() {
        val intent = Intent(app, BoardActivity::class.java).putExtra("sudoku_id", 10)
            .putExtra("game_diff_level", EasyLevel.value).putExtra("game_type", 10).putExtra("game_session", 12)
        val a = Robolectric.buildActivity(BoardActivity::class.java, intent).setup().get()
        // Unlike BoardInsightsTest, this waits only for the load and not for the countdown, since
        // the win screen is shown straight away.
        waitFor { a.viewModel.isGameLoaded }
        a.showWinScreen()
        // Each call opens a new dialog from the same win card's button and waits until the dialog
        // shows before reading its rating bar.
        fun rate(stars: Float) {
            assertTrue(a.dynamicBottomViewContainer.findViewById<View>(R.id.rate_btn).performClick())
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val bar = ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rating_bar)
            // One row of its five stars, not stars tiled across the sheet.
            waitFor { bar.width > 0 }
            // The width check needs a laid-out bar first, which is why the wait for a non-zero
            // width comes before it.
            assertTrue(bar.width < (bar.parent as View).width)
            bar.rating = stars
            // Setting the rating is expected to close the dialog by itself. If it does not, this
            // wait never ends.
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
        }
        rate(3f)
        // Three stars must start no activity at all. nextStartedActivity is null only when nothing
        // was queued.
        assertNull(shadowOf(a).nextStartedActivity)
        rate(5f)
        // Five stars must queue an ACTION_VIEW intent whose data is the store page built from the
        // activity's package name.
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}", store.dataString)
    }
}
