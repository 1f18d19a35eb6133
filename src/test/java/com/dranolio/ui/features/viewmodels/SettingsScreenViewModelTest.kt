/*
 * Robolectric tests of SettingsScreenViewModel. Each setter must write one preference and update
 * the matching AppSettings value, and loadSettings must bring stored values back into AppSettings.
 * Every test makes a fresh view model for the reload, so the values come from the file and not
 * from the instance that wrote them. View models are tracked so that their scopes are cancelled
 * after each test.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.viewModelScope
import app.ads.AppSettings
import app.consent.ConsentUseCases
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import app.viewmodel.coroutines.loadSettingsCoroutine
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.BoardFontDefault
import model.BoardFontLarge
import model.DarkTheme
import model.DefaultTheme
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = ApplicationComponentImpl(ApplicationContextModule(app))
    /**
     * Every view model a test makes, so that endLoads can cancel its scope.
     */
    private val vms = mutableListOf<SettingsScreenViewModel>()
    private fun newVm() = SettingsScreenViewModel(
        component.sudokuRepository.get() as AppSharedPrefUseCases,
        component.preferencesRepository.get() as ConsentUseCases,
    ).also { vms += it }

    /** A load still reading when a test ends would write its old values into the next test's AppSettings. */
    @After
    fun endLoads() = vms.forEach { it.viewModelScope.cancel() }
    private val file = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)

    @Test
    fun eachSwitchWritesItsPreferenceAndComesBackOnLoad() {
        val vm = newVm()
        // Each triple pins a setter to the key it writes and the AppSettings value it updates;
        // this list, not the setter names, is what the assertions check.
        val switches = listOf(
            Triple(vm::setHidePrefilled, "game_sound_status", AppSettings.gameSound),
            Triple(vm::setAutoCleanNotesOnSolve, "game_vibration", AppSettings.gameVibration),
            Triple(vm::setHighlightRelatedCells, "ads_sound", AppSettings.adSound),
            Triple(vm::setVibrationEnabled, "game_score", AppSettings.showScore),
            Triple(vm::setAutoRemoveNotesOnPlace, "score_anim", AppSettings.scoreAnimation),
            Triple(vm::setShowTimeMistakes, "mistakes_states", AppSettings.showMistakes),
            Triple(vm::setShowTypeMistakes, "undo_pa", AppSettings.undoAction),
            Triple(vm::setNumberCompletionAnimation, "erase_pa", AppSettings.eraseAction),
            Triple(vm::setHighlightSameNumbers, "zoom_pa", AppSettings.zoomAction),
            Triple(vm::setHideTimerWhenPaused, "fastpen_pa", AppSettings.fastPenAction),
            Triple(vm::setRecentBoardSound, "board_only_pa", AppSettings.boardOnlyAction),
            Triple(vm::setShowTimer, "find_easyhard_pa", AppSettings.findEasyHardAction),
            Triple(vm::setAdsVisible, "game_time", AppSettings.showTimer),
            Triple(vm::setSoundEnabled, "region_highlight", AppSettings.regionHighlight),
            Triple(vm::setKeepScreenOn, "same_numbers_highlight", AppSettings.highlightSameNumbers),
            Triple(vm::setAutoCheckMistakes, "nr_indicator", AppSettings.numberResultIndicator),
            Triple(vm::setWrongNumberLastThreeDigits, "alwaysOnPencilNote", AppSettings.alwaysOnPencilNote),
            Triple(vm::setWrongNumberCompleteNumber, "rm_completed_numbers", AppSettings.hideCompletedNumbers),
        )
        // Each switch is turned away from its default; it writes its own key and nothing else.
        val flipped = switches.associate { (set, key, live) ->
            val value = !live.value!!
            set(value)
            // Waits for both the file and the live value before the next switch, so one write
            // cannot be mistaken for another's.
            waitFor { file.all[key] == value && live.value == value }
            key to value
        }
        // Relies on an empty file at the start of the test: any key left by setup would fail this
        // equality.
        assertEquals(flipped, file.all)

        // Live values are set back to the opposite of what was stored, so only a load from the
        // file can make them match again.
        switches.forEach { (_, key, live) -> live.value = !flipped.getValue(key) }
        newVm().loadSettings()
        waitFor { switches.all { (_, key, live) -> live.value == flipped[key] } }
    }

    @Test
    fun themeAndTextSizeAreStoredAndReloaded() {
        val vm = newVm()
        // Runs loadSettingsCoroutine with DarkTheme in the model's scope, the theme's own path
        // here, alongside the text size setter.
        vm.viewModelScope.launch { loadSettingsCoroutine(DarkTheme, vm) }
        vm.setGameBoardTextSize(BoardFontLarge)
        // 11 is what DarkTheme stores under app_c_theme and 13 what BoardFontLarge stores under
        // board_font_size, matching the values the init test reads back.
        waitFor { file.getInt("app_c_theme", 0) == 11 && file.getInt("board_font_size", 0) == 13 }
        waitFor { AppSettings.themeLive.value == DarkTheme && AppSettings.boardFontSize.value == BoardFontLarge }

        AppSettings.themeLive.value = DefaultTheme
        AppSettings.boardFontSize.value = BoardFontDefault
        newVm().loadSettings()
        waitFor { AppSettings.themeLive.value == DarkTheme && AppSettings.boardFontSize.value == BoardFontLarge }
    }

    @Test
    fun anUnreadableSettingKeepsItsValue() {
        // game_score holds a string where a boolean is read; game_time is readable, and its change
        // to false marks that the load has run.
        file.edit().putString("game_score", "yes").putBoolean("game_time", false).commit()
        AppSettings.showScore.value = false
        newVm().loadSettings()
        waitFor { AppSettings.showTimer.value == false }
        // The string left showScore at the false set above rather than resetting it.
        assertEquals(false, AppSettings.showScore.value)
    }

    @Test
    fun theConsentBlockShowsOnlyWhereGdprApplies() {
        val defaults = PreferenceManager.getDefaultSharedPreferences(app)
        // The IAB TCF standard stores IABTCF_gdprApplies as an integer, so this string form is not
        // read as applying.
        defaults.edit().putString("IABTCF_gdprApplies", "1").commit()
        val unreadable = newVm().apply { loadSettings() }
        waitFor { unreadable.autoSaveEnabled.value == false }

        defaults.edit().putInt("IABTCF_gdprApplies", 1).commit()
        val applies = newVm().apply { loadSettings() }
        waitFor { applies.autoSaveEnabled.value == true }
    }
}
