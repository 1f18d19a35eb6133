/*
 * Tests the repositories as the Hilt component builds them under Robolectric. The test creates
 * ApplicationComponentImpl over the test application, takes the stats, achievements and
 * shared-preference providers, and casts them to their concrete types. Each test writes through
 * these repositories and reads back answers, covering per-level stats, an empty table, achievement
 * rows, preference round trips, a corrupt stored value and consent flags.
 */
package app.di

import android.app.Application
import android.content.Context
import app.achievement.AchievementUseCases
import app.consent.ConsentUseCases
import app.dispatch.AppSharedPrefUseCases
import app.level.BoardRepository
import com.dranolio.feature.domain.model.database_entity.Achievement
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.intermediate.AllTimeBestScore
import com.dranolio.feature.domain.model.intermediate.StatsCalculated
import com.dranolio.feature.domain.model.intermediate.StatsWinStreak
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.feature.domain.model.utils.PaymentInfo
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import model.EasyLevel
import model.GiantDifficulty
import model.HardLevel
import model.NormalDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The data layer as the program gets it: through ApplicationComponentImpl's providers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = ApplicationComponentImpl(ApplicationContextModule(app))
    private val stats = component.boardRepository.get() as BoardRepository
    private val achievements = component.achievementsRepository.get() as AchievementUseCases
    private val prefs = component.sudokuRepository.get() as AppSharedPrefUseCases

    /**
     * Builds a Stats row with a null id, so the database assigns one. The row takes the given
     * level, type, completion, score, perfect flag, time and day, plus the same two trailing
     * values for every row.
     */
    private fun game(level: Int, type: Int, completed: Int, score: Int, perfect: Int, time: Int, day: Int) =
        Stats(null, level, type, completed, score, perfect, time, day, 12, 2026)

    @Test
    fun statsAnswerPerLevelAndSudokuType() = runBlocking {
        // Three level-11 rows of type 20, one level-13 row of type 20, and one level-11 row of
        // type 30. The assertions show that EasyLevel selects level 11, NormalDifficulty type 20
        // and GiantDifficulty type 30.
        stats.insertStats.insert(game(11, 20, 1, 300, 1, 100, 1))
        stats.insertStats.insert(game(11, 20, 1, 500, 0, 300, 2))
        stats.insertStats.insert(game(11, 20, 0, 900, 0, 50, 3))
        stats.insertStats.insert(game(13, 20, 1, 800, 1, 400, 4))
        stats.insertStats.insert(game(11, 30, 1, 700, 1, 200, 5))

        // The best score includes the unfinished 900 game, so completion is not required, and the
        // level-13 row's 800 is left out.
        assertEquals(AllTimeBestScore(900), stats.getAllTimeBestScore(EasyLevel, NormalDifficulty).getOrThrow())
        assertEquals(AllTimeBestScore(700), stats.getAllTimeBestScore(EasyLevel, GiantDifficulty).getOrThrow())
        // Only the two completed level-11 type-20 games count here. Their times, 100 and 300, and
        // scores, 300 and 500, give the totals, averages and extremes in the expected value.
        assertEquals(
            StatsCalculated(2, 300, 100, 200, 400, 1, 800, 300, 500, 400),
            stats.getStatsCalculated(11, 1, NormalDifficulty).getOrThrow(),
        )
        // Only the completed games of days 1 and 2 appear, each with that game's perfect flag; the
        // unfinished day-3 game is absent.
        assertEquals(
            listOf(StatsWinStreak(1, 12, 2026, 1), StatsWinStreak(2, 12, 2026, 0)),
            stats.getWinStreaks(EasyLevel, NormalDifficulty).getOrThrow(),
        )
        // A level and type with no rows give an empty list, not a failure.
        assertEquals(emptyList<Any>(), stats.getWinStreaks(HardLevel, GiantDifficulty).getOrThrow())
        // The latest row is the last one inserted, which has id 5.
        val latest = stats.getStats.get().getOrThrow()!!
        assertEquals(5, latest.id)

        // The copy keeps id 5, so the update replaces that row's score, and 1000 becomes the Giant
        // best.
        stats.updateStats.insert(latest.copy(gameScore = 1000))
        assertEquals(AllTimeBestScore(1000), stats.getAllTimeBestScore(EasyLevel, GiantDifficulty).getOrThrow())
    }

    @Test
    fun anEmptyTableHasNoLatestRow() = runBlocking {
        // With no rows, reading the latest gives a failed Result rather than a null success.
        assertTrue(stats.getStats.get().isFailure)
    }

    @Test
    fun achievementIsSavedReadAndUpdated() = runBlocking {
        val repository = achievements.achievementRepository
        // Reading an achievement that has no row fails.
        assertTrue(achievements.getAchievement.execute(3, NormalDifficulty).isFailure)

        // The two rows differ in the last field, the board type (20 Normal, 30 Giant, as in the
        // stats table), and in the second field, which is read back below as currentValue.
        achievements.command.saveAchievement(Achievement(null, 3, 1, 0, 5, 14, 12, 2026, 20)).getOrThrow()
        achievements.command.saveAchievement(Achievement(null, 3, 4, 0, 5, 14, 12, 2026, 30)).getOrThrow()
        val saved = achievements.getAchievement.execute(3, NormalDifficulty).getOrThrow()
        // The first saved row gets id 1.
        assertEquals(Achievement(1, 3, 1, 0, 5, 14, 12, 2026, 20), saved)

        // Saving the copy that has id 1 changes only the Normal row's value from 1 to 2; the Giant
        // row keeps 4.
        achievements.saveAchievement.execute(saved.copy(currentValue = 2)).getOrThrow()
        assertEquals(2, repository.getAchievement(3, NormalDifficulty).getOrThrow().currentValue)
        assertEquals(4, repository.getAchievement(3, GiantDifficulty).getOrThrow().currentValue)
    }

    @Test
    fun settingsAndSavedValuesRoundTrip() = runBlocking {
        // In a fresh preference file the trial flag reads false, and it reads true after true is
        // saved.
        assertEquals(false, prefs.getProTrialState.createOrderId().getOrThrow())
        prefs.saveProTrialState.redeemCoupon(true)
        assertEquals(true, prefs.getProTrialState.createOrderId().getOrThrow())
        prefs.setGameTimerStatus.redeemCoupon(false)
        // dispatch returns an untyped value, so it is cast to Result before unwrapping.
        assertEquals(false, prefs.getGameTimerStatus.dispatch().let { (it as Result<*>).getOrThrow() })

        // The plan value round-trips through the preference store and compares equal after it is
        // read back.
        val plan = PaymentInfo(MyDate(14, 12, 2026), 1_800_000_000_000, 2)
        prefs.saveActivePlan.confirmOrder(plan)
        assertEquals(plan, prefs.getActivePlan.createOrderId().getOrThrow())
    }

    @Test
    fun aCorruptStoredValueIsAFailure() = runBlocking {
        // Writes a truncated value under the plan key in the repository's preference file; commit
        // makes the write synchronous before the read.
        app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).edit().putString("active_plan", "{\"date\":").commit()

        // A stored value that cannot be parsed yields a failed Result instead of throwing.
        assertTrue(prefs.getActivePlan.createOrderId().isFailure)
    }

    @Test
    fun consentIsReadFromTheDefaultPreferences() = runBlocking {
        val consent = component.preferencesRepository.get() as ConsentUseCases
        // With no consent keys stored, the check reads false.
        assertEquals(false, consent.target.collectSuspend().getOrThrow())

        // The default SharedPreferences file is the package name plus _preferences, where the IAB
        // TCF keys live. gdprApplies 1 and a purpose string whose first character is 1 make both
        // checks true.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "1011").commit()

        assertEquals(true, consent.target.collectSuspend().getOrThrow())
        assertEquals(true, consent.consentRepository.hasPurposeOneConsent().getOrThrow())
    }
}
