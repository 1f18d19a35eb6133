/*
 * Saves game statistics through BoardRepository, opens the Stats tab and compares each page's
 * figures with expected strings. A page is the child fragment tagged "f" plus its tab index, and
 * the value text views in its rows are read in order. The test data shows that the tabs pick the
 * level and the toggle picks the type. Tab 3 shows only the level-13 game of type 20 until kid_btn
 * switches it to the type-10 game.
 */
package app.ui.screens

import android.view.ViewGroup
import android.widget.TextView
import app.level.BoardRepository
import com.classic.mobile.sudoku.R
import com.dranolio.SudokuApp
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class StatsFragmentTest {
    @get:Rule val main = MainScreen()
    private val stats get() = main.component.boardRepository.get() as BoardRepository

    private fun open() = main.open(R.id.nav_stats) as StatsFragment

    /** The figures the page of [tab] shows, rows then groups, in order. */
    private fun StatsFragment.shown(tab: Int): List<String> {
        val list = childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<ViewGroup>(R.id.stats_ll)
            ?: return emptyList()
        val ids = listOf(R.id.value_tv, R.id.param_1_value_tv, R.id.param_2_value_tv, R.id.param_3_value_tv, R.id.param_4_value_tv)
        return (0 until list.childCount).flatMap { i -> ids.mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() } }
    }

    private fun StatsFragment.expect(tab: Int, figures: List<String>) {
        // Each load holds its result 1.5 s; on a busy machine a switch can take a few loads' time.
        val end = System.currentTimeMillis() + 30_000
        // Failures of waitFor are caught, so the loop retries until the 30 s deadline. The final
        // assertEquals then reports the figures actually shown.
        while (shown(tab) != figures && System.currentTimeMillis() < end) runCatching { waitFor { shown(tab) == figures } }
        assertEquals(figures, shown(tab))
    }

    private fun game(level: Int, type: Int, score: Int, perfect: Int, seconds: Int, day: Int, completed: Int = 1) =
        runBlocking { stats.insertStats.insert(Stats(null, level, type, completed, score, perfect, seconds, day, 1, 2026)) }

    @Test
    fun theTabOfATypeAndLevelShowsItsSavedGames() {
        // 9x9 Light: saved out of date order; the game of 2 Jan without mistakes breaks the streak
        // 1,2 | 3 only by its date, and the game of 3 Jan is the last one.
        game(10, 20, 300, 1, 100, 1)
        game(10, 20, 500, 1, 200, 2)
        game(10, 20, 400, 1, 150, 3)
        game(10, 20, 200, 0, 370, 2)
        game(10, 20, 50, 0, 30, 4, completed = 0)
        game(13, 20, 900, 0, 3700, 5)
        game(13, 10, 120, 1, 45, 6)
        val fragment = open()

        // As a worked check, the completed times 100 + 200 + 150 + 370 = 820 s show as 13:40, and
        // 820 / 4 = 205 s shows as 3:25. The scores 300 + 500 + 400 + 200 = 1400 give a mean of
        // 350. The uncompleted 30 s, 50-point game adds nothing.
        fragment.expect(0, listOf("500", "4", "3", "2", "13:40", "3:25", "1:40", "2:30", "1400", "350", "500", "400"))

        fragment.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        // 3700 s is one hour, one minute and 40 s, so a time of an hour or more shows its hours.
        fragment.expect(3, listOf("900", "1", "0", "0", "1:01:40", "1:01:40", "1:01:40", "1:01:40", "900", "900", "900", "900"))

        fragment.requireView().findViewById<MaterialButtonToggleGroup>(R.id.btn_toggle_group).check(R.id.kid_btn)
        fragment.expect(3, listOf("120", "1", "1", "1", "0:45", "0:45", "0:45", "0:45", "120", "120", "120", "120"))
    }

    @Test
    fun noSavedGamesShowZeros() {
        // With nothing saved, every figure is zero and every time reads 0:00.
        open().expect(0, listOf("0", "0", "0", "0", "0:00", "0:00", "0:00", "0:00", "0", "0", "0", "0"))
    }
}
