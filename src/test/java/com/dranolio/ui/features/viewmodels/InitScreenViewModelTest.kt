/*
 * Robolectric tests of InitScreenViewModel.start against real stores: the app preference file, the
 * default preferences and the AppSettings singleton. Each test writes preferences first and runs
 * start through the helper, which waits for the end callback. It then checks what start copied
 * into AppSettings or left in the file. AppSettings is shared static state, so tests set the
 * fields they assert on before starting.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import app.achievement.AchievementUseCases
import app.ads.AppSettings
import app.consent.ConsentUseCases
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.feature.domain.model.utils.PaymentInfo
import common.today
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import model.BoardFontLarge
import model.DarkTheme
import model.DefaultTheme
import model.KidDifficulty
import model.NormalDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitScreenViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = ApplicationComponentImpl(ApplicationContextModule(app))
    private val prefs = component.sudokuRepository.get() as AppSharedPrefUseCases
    private val file = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86400000L

    /** Runs the start from [context] and waits for its end; true when the theme callback ran first. */
    private fun start(context: Context = app): Boolean {
        val vm = InitScreenViewModel(
            component.achievementsRepository.get() as AchievementUseCases, prefs,
            component.preferencesRepository.get() as ConsentUseCases,
        )
        var themed = false
        var finished = false
        // The end callback copies themed, so finished turns true only if the theme callback ran
        // first; in the other order finished stays false and waitFor fails with "timed out".
        vm.start(context, { themed = true }) { finished = themed }
        waitFor { finished }
        return vm.isReady.value!!
    }

    @Test
    fun startAppliesTheSavedThemeAndEverySettingToAppSettings() {
        val switches = mapOf(
            "game_sound_status" to AppSettings.gameSound, "game_vibration" to AppSettings.gameVibration,
            "ads_sound" to AppSettings.adSound, "game_score" to AppSettings.showScore,
            "score_anim" to AppSettings.scoreAnimation, "mistakes_states" to AppSettings.showMistakes,
            "undo_pa" to AppSettings.undoAction, "erase_pa" to AppSettings.eraseAction,
            "zoom_pa" to AppSettings.zoomAction, "fastpen_pa" to AppSettings.fastPenAction,
            "board_only_pa" to AppSettings.boardOnlyAction, "find_easyhard_pa" to AppSettings.findEasyHardAction,
            "game_time" to AppSettings.showTimer, "region_highlight" to AppSettings.regionHighlight,
            "same_numbers_highlight" to AppSettings.highlightSameNumbers, "nr_indicator" to AppSettings.numberResultIndicator,
            "alwaysOnPencilNote" to AppSettings.alwaysOnPencilNote, "rm_completed_numbers" to AppSettings.hideCompletedNumbers,
        )
        val edit = file.edit().putInt("app_c_theme", 11).putInt("board_font_size", 13)
            .putBoolean("jumbofill_credit_dialog", false).putBoolean("rcbfilter_credit_dialog", false)
        // Every stored switch is the opposite of its current live value, so a setting that start
        // did not copy fails the comparison below.
        switches.forEach { (key, live) -> edit.putBoolean(key, !live.value!!) }
        val stored = switches.mapValues { (_, live) -> !live.value!! }
        edit.commit()
        // Reset so that DarkTheme afterwards can only come from the stored 11.
        AppSettings.themeLive.value = DefaultTheme

        assertTrue(start())
        assertEquals(DarkTheme, AppSettings.themeLive.value)
        assertEquals(BoardFontLarge, AppSettings.boardFontSize.value)
        assertEquals(stored, switches.mapValues { (_, live) -> live.value })
        assertFalse(AppSettings.themeReady || AppSettings.adsReady)
    }

    @Test
    fun premiumAndAdFreeFlagsFollowTheStoredPlanAndFirstLaunch() {
        // Set true first, so the false after start shows the flag was recomputed with no plan
        // stored.
        AppSettings.premiumActive = true
        start()
        // No plan stored: unpaid; first launch: the ad-free days start now.
        assertFalse(AppSettings.premiumActive)
        assertTrue(AppSettings.adsPaused)
        assertTrue(file.getLong("ads_free_period", -1) > 0)

        val now = System.currentTimeMillis()
        runBlocking { prefs.saveActivePlan.confirmOrder(PaymentInfo(today(), now, 10)) }
        // With the ad-free start five days back, start no longer pauses ads.
        file.edit().putLong("ads_free_period", now - 5 * day).commit()
        start()
        assertTrue(AppSettings.premiumActive)
        assertFalse(AppSettings.adsPaused)

        // A monthly plan bought 40 days ago has run out.
        runBlocking { prefs.saveActivePlan.confirmOrder(PaymentInfo(today(), now - 40 * day, 10)) }
        start()
        assertFalse(AppSettings.premiumActive)
    }

    @Test
    fun anOutdatedGoalPathIsClearedAndTodaysKept() {
        runBlocking {
            // Empty boards suffice here: the test checks only which of the two keys remain after
            // start.
            prefs.setGoalGraphPathData.solveGoalPath(GoalGraphPathData(arrayOf(), MyDate(1, 1, 2020)), KidDifficulty)
            prefs.setGoalGraphPathData.solveGoalPath(GoalGraphPathData(arrayOf(), today()), NormalDifficulty)
        }
        start()
        assertFalse(file.contains("kid_goal_graph_data"))
        assertTrue(file.contains("normal_goal_graph_data"))
    }

    @Test
    fun theConsentStepRunsAndTheCallbackFires() {
        // IABTCF_PurposeConsents is the IAB TCF consent string kept in the default preferences;
        // "1" grants purpose 1, which the log line awaited below reports.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PurposeConsents", "1").commit()
        AppSettings.premiumActive = false
        // The consent step is given a set-up Activity rather than the application as its context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(start(activity))
        // The log line is polled for on its own, since start's end callback does not prove it was
        // written.
        waitFor {
            ShadowLog.getLogsForTag("InitScreenViewModel").any { it.msg == "IAB Purpose-1 Consent: Available" }
        }
    }
}
