/*
 * Opens the achievements tab through the MainScreen rule and checks what it draws from achievement
 * rows recorded beforehand. Unlocked icons are tinted with the accent colour, and the progress
 * texts show a count over a target. recordAchievement takes a function from the current row to a
 * new value, or to null to leave the row alone, and returns the saved row or null.
 */
package app.ui.screens

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.achievement.AchievementUseCases
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.dranolio.SudokuApp
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.runBlocking
import model.KidDifficulty
import model.LightAchievement
import model.NormalDifficulty
import model.NumberAchievement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class AchievementsFragmentTest {
    @get:Rule val main = MainScreen()
    /**
     * A getter, so the use cases are fetched from the rule's component at each use rather than
     * when the test is constructed.
     */
    private val useCases get() = main.component.achievementsRepository.get() as AchievementUseCases

    private fun showTab(): View {
        val fragment = main.open(R.id.nav_achievements) as AchievementsFragment
        // Waits before returning, so callers see the filled content and not the loader.
        return fragment.requireView().findViewById<View>(R.id.content_container).also { waitUntilShown(it) }
    }

    // The loader waits a second before it reads the rows.
    private fun waitUntilShown(root: View) {
        // Advances the main looper's clock by a full second, then polls until the progress
        // indicator is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { root.rootView.findViewById<View>(R.id.progress_circular).visibility == View.GONE }
    }

    /**
     * An item counts as unlocked only when its icon tint equals the current palette's accent; any
     * other tint reads as locked.
     */
    private fun unlocked(section: View, slot: Int) =
        section.findViewById<View>(slot).findViewById<ImageView>(R.id.item_icon).imageTintList!!.defaultColor ==
            main.app.getColor(AppSettings.palette.accent)

    /**
     * Reads one item's progress text inside one progress card, for example "2/5".
     */
    private fun progress(root: View, card: Int, item: Int) =
        root.findViewById<View>(card).findViewById<View>(item).findViewById<MaterialTextView>(R.id.progress_tv).text.toString()

    private val firstMoves = listOf(R.id.a_1, R.id.a_2, R.id.a_3, R.id.a_4, R.id.a_5)

    @Test
    fun unlocksRecordedFromFinishedGamesShowWithProgress() {
        runBlocking {
            // A first number filled: unlocked once, a second unlock leaves the row alone.
            useCases.recordAchievement(NumberAchievement, NormalDifficulty) { if (it.currentValue <= 0) 1 else null }
            // Once the value is above 0 the lambda returns null, so this second call returns null
            // and writes nothing.
            assertNull(useCases.recordAchievement(NumberAchievement, NormalDifficulty) { if (it.currentValue <= 0) 1 else null }.getOrThrow())
            // Two Light games won: the row is created, then counted on, its limits the targets around the count.
            useCases.recordAchievement(LightAchievement, NormalDifficulty) { it.currentValue + 1 }
            // The second Light call returns the saved row: a count of 2 between limits 0 and 5.
            val light = useCases.recordAchievement(LightAchievement, NormalDifficulty) { it.currentValue + 1 }.getOrThrow()!!
            assertEquals(listOf(2, 0, 5), listOf(light.currentValue, light.lowerLimit, light.higherLimit))
        }
        val root = showTab()

        val firstMove = root.findViewById<View>(R.id.first_move)
        // The single number unlock lights only the first of the five first-move items.
        assertEquals(listOf(true, false, false, false, false), firstMoves.map { unlocked(firstMove, it) })
        assertEquals("First Number", firstMove.findViewById<View>(R.id.a_1).findViewById<MaterialTextView>(R.id.item_tv).text.toString())
        assertEquals(true, unlocked(root.findViewById(R.id.first_levels), R.id.a_1))
        assertEquals(false, unlocked(root.findViewById(R.id.first_levels), R.id.a_2))
        // Every Light target card shows the same count, 2, over its own target of 5, 10 or 100.
        // Easy has no row, so it shows 0/5.
        assertEquals(listOf("2/5", "2/10", "2/100"), listOf(R.id.item_1, R.id.item_2, R.id.item_6).map { progress(root, R.id.count_light_level_progress_item, it) })
        assertEquals("0/5", progress(root, R.id.count_easy_level_progress_item, R.id.item_1))
    }

    @Test
    fun aTypeWithNoneShowsAllLockedAndSwitchingShowsThatTypes() {
        // Only a Kid row exists, and the tab opens on another type, so everything reads locked
        // until the kid button is clicked.
        runBlocking { useCases.recordAchievement(NumberAchievement, KidDifficulty) { 1 } }
        val root = showTab()

        assertEquals(List(5) { false }, firstMoves.map { unlocked(root.findViewById(R.id.first_move), it) })
        assertEquals("0/5", progress(root, R.id.count_light_level_progress_item, R.id.item_1))

        // Switching type reloads the content, so the test waits again before checking.
        root.rootView.findViewById<View>(R.id.kid_btn).performClick()
        waitUntilShown(root)
        assertEquals(listOf(true, false, false, false, false), firstMoves.map { unlocked(root.findViewById(R.id.first_move), it) })
    }
}
