/*
 * Holds the Settings screen's state and turns each user change into a stored preference write plus
 * an update of the matching AppSettings LiveData. loadSettings reads everything back: all reads
 * run on the IO dispatcher, and the LiveData updates follow on viewModelScope's main dispatcher.
 * Each setter launches its own coroutine on viewModelScope, so unfinished work is cancelled when
 * the ViewModel is cleared, and nothing orders quick toggles of different switches. Most setters
 * pass the ViewModel itself to a top-level coroutine function.
 */
package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import model.AppTheme
import model.BoardFontSizeValue

import app.ads.AppSettings
import app.consent.ConsentUseCases
import app.viewmodel.coroutines.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.launch

import app.dispatch.AppSharedPrefUseCases


class SettingsScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val defaultSharedPrefUseCases: ConsentUseCases
) : ViewModel() {

    /**
     * Starts true and is public, so any holder of the ViewModel can set it; autoSaveEnabled below
     * is this same object, not a read-only view.
     */
    val _isAutoSaveEnabled = MutableLiveData(true)
    val autoSaveEnabled = _isAutoSaveEnabled

    //------------------------------------------------
    /**
     * Setter function to set the text size of the game board.
     */
    fun setGameBoardTextSize(gameBoardTextSize: BoardFontSizeValue) {
        // The launch returns at once, so callers do not wait for settingsBoardTextSizeCoroutine to
        // finish saving.
        viewModelScope.launch {
            settingsBoardTextSizeCoroutine(
                gameBoardTextSize,
                this@SettingsScreenViewModel
            )
        }
    }

    /**
     * Reads whether GDPR applies (it shows the consent-revoke block) and every stored setting into
     * AppSettings; a setting whose read fails keeps its value.
     */
    fun loadSettings() {
        // These are two separate coroutines, and neither waits for the other, so their work may
        // interleave at suspension points.
        viewModelScope.launch { settingsLoadCoroutine(this@SettingsScreenViewModel) }
        viewModelScope.launch { readSettings() }
    }

    /**
     * Every read finishes before any LiveData is touched, so the screen gets all values in one
     * pass on the main thread rather than one per IO hop.
     */
    private suspend fun readSettings() {
        val p = appSharedPrefUseCases
        // Each entry pairs a switch's LiveData with the Result of its read; some reads go through
        // dispatch() and others through createOrderId(), and both are handled alike.
        val switches: List<Pair<MutableLiveData<Boolean>, Result<Any?>>> = withContext(Dispatchers.IO) {
            listOf(
                AppSettings.gameSound to p.getGameSoundStatus.createOrderId(),
                AppSettings.gameVibration to p.getGameVibrationStatus.dispatch(),
                AppSettings.adSound to p.getAdSoundStatus.dispatch(),
                AppSettings.showScore to p.getGameScoreStatus.dispatch(),
                AppSettings.scoreAnimation to p.getScoreAnimationState.createOrderId(),
                AppSettings.showMistakes to p.getMistakesVisibilityState.dispatch(),
                AppSettings.undoAction to p.getUndoPlayActionVisibilityState.dispatch(),
                AppSettings.eraseAction to p.getErasePlayActionVisibilityState.createOrderId(),
                AppSettings.zoomAction to p.getZoomPlayActionVisibilityState.dispatch(),
                AppSettings.fastPenAction to p.getFastPenPlayActionVisibilityState.dispatch(),
                AppSettings.boardOnlyAction to p.getBoardOnlyPlayActionVisibilityState.dispatch(),
                AppSettings.findEasyHardAction to p.getFindEasyHardPlayActionVisibilityState.createOrderId(),
                AppSettings.showTimer to p.getGameTimerStatus.dispatch(),
                AppSettings.regionHighlight to p.getRegionHighlightState.createOrderId(),
                AppSettings.highlightSameNumbers to p.getSameNumbersHighlightState.dispatch(),
                AppSettings.numberResultIndicator to p.getNumberResultIndicatorState.dispatch(),
                AppSettings.alwaysOnPencilNote to p.getAlwaysOnPencilNoteState.createOrderId(),
                AppSettings.hideCompletedNumbers to p.getRemoveCompletedNumberState.dispatch(),
            )
        }
        // Theme and text size are read in two further IO hops, one after the other, after the
        // switches.
        val theme = withContext(Dispatchers.IO) { p.getAppTheme.dispatch() }
        val textSize = withContext(Dispatchers.IO) { p.getGameBoardTextSize.dispatch() }
        // Only a successful read holding a Boolean updates its switch, and a failed Result or any
        // other type leaves the current value. Example: if the vibration read fails,
        // AppSettings.gameVibration keeps its value while the other seventeen switches still
        // update.
        switches.forEach { (live, value) -> (value.getOrNull() as? Boolean)?.let { live.value = it } }
        (theme.getOrNull() as? AppTheme)?.let { AppSettings.themeLive.value = it }
        (textSize.getOrNull() as? BoardFontSizeValue)?.let { AppSettings.boardFontSize.value = it }
    }

    // The eighteen switches of the Settings screen, in the order of app/di/SettingsToggleCallback's
    // kinds 0 to 17; each writes its preference on IO, then posts its AppSettings value.

    /** Audio Effects: game_sound_status. */
    fun setHidePrefilled(enabled: Boolean) {
        // The write runs on IO and the LiveData is set only after it returns, so if the write
        // throws, the shown value does not change.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { settingsUpdate(enabled) }
            AppSettings.gameSound.value = enabled
        }
    }

    /** Vibration: game_vibration. */
    fun setAutoCleanNotesOnSolve(enabled: Boolean) {
        // Unlike the switch above, this method sets no LiveData itself and leaves all of the work
        // to settingsSaveOtherFlagJob.
        viewModelScope.launch { settingsSaveOtherFlagJob(this@SettingsScreenViewModel, enabled) }
    }

    /** Mute Ads: ads_sound. */
    fun setHighlightRelatedCells(enabled: Boolean) {
        viewModelScope.launch {
            // This uses the same write-then-set order as the audio switch, with
            // settingsFlagWriteTask running on IO before adSound is set.
            withContext(Dispatchers.IO) { settingsFlagWriteTask(this@SettingsScreenViewModel, enabled) }
            AppSettings.adSound.value = enabled
        }
    }

    /** Show Score: game_score. */
    fun setVibrationEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsVibrationToggle(this@SettingsScreenViewModel, enabled) }
    }

    /** Score animation: score_anim. */
    fun setAutoRemoveNotesOnPlace(enabled: Boolean) {
        viewModelScope.launch { settingsFlagUpdateAlt(this@SettingsScreenViewModel, enabled) }
    }

    /** Show mistakes: mistakes_states. */
    fun setShowTimeMistakes(enabled: Boolean) {
        viewModelScope.launch { settingsToggleTask(this@SettingsScreenViewModel, enabled) }
    }

    /** Undo play action: undo_pa. */
    fun setShowTypeMistakes(enabled: Boolean) {
        viewModelScope.launch { settingsSecondToggleCoroutine(this@SettingsScreenViewModel, enabled) }
    }

    /** Erase play action: erase_pa. */
    fun setNumberCompletionAnimation(enabled: Boolean) {
        viewModelScope.launch { settingsToggleCoroutine2(this@SettingsScreenViewModel, enabled) }
    }

    /** Zoom play action: zoom_pa. */
    fun setHighlightSameNumbers(enabled: Boolean) {
        // This builds a SettingsAnalyticsApplyJob and calls run() inside the launched coroutine,
        // instead of calling a suspend function.
        viewModelScope.launch { SettingsAnalyticsApplyJob(this@SettingsScreenViewModel, enabled).run() }
    }

    /** Fast-pen play action: fastpen_pa. */
    fun setHideTimerWhenPaused(enabled: Boolean) {
        viewModelScope.launch { settingsSaveFlagJob(this@SettingsScreenViewModel, enabled) }
    }

    /** Board-only play action: board_only_pa. */
    fun setRecentBoardSound(enabled: Boolean) {
        viewModelScope.launch { settingsSoundToggle(this@SettingsScreenViewModel, enabled) }
    }

    /** Find easy/hard play action: find_easyhard_pa. */
    fun setShowTimer(enabled: Boolean) {
        // This also builds a job object on each call and runs it inside the coroutine.
        viewModelScope.launch { SettingsConsentApplyJob(this@SettingsScreenViewModel, enabled).run() }
    }

    /** Show Timer: game_time. */
    fun setAdsVisible(enabled: Boolean) {
        viewModelScope.launch { toggleSettingCoroutine(this@SettingsScreenViewModel, enabled) }
    }

    /** Region Highlight: region_highlight. */
    fun setSoundEnabled(enabled: Boolean) {
        viewModelScope.launch { SettingsSaveCoroutine(this@SettingsScreenViewModel, enabled) }
    }

    /** Highlight Same Numbers: same_numbers_highlight. */
    fun setKeepScreenOn(enabled: Boolean) {
        viewModelScope.launch { settingsToggleJob2(this@SettingsScreenViewModel, enabled) }
    }

    /** Input Result Indicator: nr_indicator. */
    fun setAutoCheckMistakes(enabled: Boolean) {
        // A fresh SettingsToggleJob3 is made on each call, and its invokeSuspend() runs inside the
        // launched coroutine.
        viewModelScope.launch { SettingsToggleJob3(this@SettingsScreenViewModel, enabled).invokeSuspend() }
    }

    /** Always-On Pencil Notes: alwaysOnPencilNote. */
    fun setWrongNumberLastThreeDigits(enabled: Boolean) {
        viewModelScope.launch { settingsFlagUpdate2(this@SettingsScreenViewModel, enabled) }
    }

    /** Remove Completed Numbers: rm_completed_numbers. */
    fun setWrongNumberCompleteNumber(enabled: Boolean) {
        viewModelScope.launch { settingsSaveCoroutine2(this@SettingsScreenViewModel, enabled) }
    }
}
