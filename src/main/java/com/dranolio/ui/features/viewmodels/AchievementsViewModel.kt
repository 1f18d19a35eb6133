/*
 * Holds the achievement slots and counters for the achievements screen and reloads them when a
 * type is chosen or a refresh event arrives. handleEvent cancels the earlier load and starts
 * achievementsLoader with this ViewModel in viewModelScope. fetchAchievements lets a load ask the
 * use cases for one achievement kind under the currently selected type. The getters near the end
 * give the screen the same slots and counters under its own names, re-reading the backing property
 * on every access.
 */
package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievement.AchievementUseCases
import app.viewmodel.coroutines.achievementsLoader
import events.AchievementsAction
import events.AchievementsEvent
import events.SudokuTypeSelected
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import achievement.AchievementItem
import model.AchievementType
import model.NormalDifficulty
import model.SudokuType

class AchievementsViewModel(
    private val achievementUseCases: AchievementUseCases,
) : ViewModel() {

    /**
     * This is the load last started by handleEvent; it is kept only so the next event can cancel
     * it.
     */
    private var refreshJob: Job? = null

    private var easyCount = 0
    private var mediumCount = 0
    private var hardCount = 0
    private var expertCount = 0
    private var dailyCount = 0
    private var weeklyCount = 0
    private var monthlyCount = 0
    private var yearlyCount = 0

    var achievementsEasy = AchievementItem()
    var achievementsMedium = AchievementItem()
    var achievementsHard = AchievementItem()
    var achievementsExpert = AchievementItem()
    var achievementsDaily = AchievementItem()
    var achievementsWeekly = AchievementItem()
    var achievementsMonthly = AchievementItem()
    var achievementsYearly = AchievementItem()
    var achievementsLifetime = AchievementItem()
    var achievementsSpecial = AchievementItem()
    var achievementsHidden = AchievementItem()

    /**
     * Starts as true. loading is the same object, so anyone holding it can also write to it.
     */
    val mutableLoading = MutableLiveData(true)
    val loading = mutableLoading

    private val mutableState = MutableLiveData<SudokuType>(NormalDifficulty)
    val state = mutableState

    // Returns null when the use case reports a failure
    suspend fun fetchAchievements(item: AchievementType) =
        run {
            // The value is read on every call, so a load started after SudokuTypeSelected sees the
            // new type; a null value falls back to NormalDifficulty.
            val currentMode = mutableState.value ?: NormalDifficulty

            achievementUseCases.getAchievements(item, currentMode)
        }.getOrNull()

    fun handleEvent(event: AchievementsAction) {
        when (event) {
            is SudokuTypeSelected -> {
                // The type is set before the launch, on the main thread as LiveData.setValue
                // requires, so the new load already sees it.
                mutableState.value = event.type
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    achievementsLoader(this@AchievementsViewModel)
                }
            }
            is AchievementsEvent -> {
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    achievementsLoader(this@AchievementsViewModel)
                }
            }
        }
    }

    /**
     * These are the backing counters of the *Stats getters below; for example, lightLevelStats
     * reads retryCountU.
     */
    var retryCountP = 0
    var retryCountQ = 0
    var retryCountR = 0
    var retryCountS = 0
    var retryCountT = 0
    var retryCountU = 0
    var retryCountV = 0
    var retryCountW = 0

    // What the Achievements screen reads (app/ui/screens/AchievementsFragment and the content of
    // UiStateHandler kind 2): the slots and counts above, under the names the screen uses.

    /** FIRST MOVE: number, row, column, block and sudoku. */
    val firstMove1 get() = achievementsEasy
    val firstMove2 get() = achievementsMedium
    val firstMove3 get() = achievementsHard
    val firstMove4 get() = achievementsExpert
    val firstMove5 get() = achievementsDaily

    /** FIRST LEVEL: light, easy, medium, hard, expert and legend. */
    val firstLevel1 get() = achievementsHidden
    val firstLevel2 get() = achievementsWeekly
    val firstLevel3 get() = achievementsMonthly
    val firstLevel4 get() = achievementsYearly
    val firstLevel5 get() = achievementsLifetime
    val firstLevel6 get() = achievementsSpecial

    /** The counts shown against the targets 5, 10, 25, 50, 75 and 100. */
    val lightLevelStats get() = retryCountU
    val easyLevelStats get() = retryCountP
    val mediumLevelStats get() = retryCountQ
    val hardLevelStats get() = retryCountR
    val expertLevelStats get() = retryCountS
    val legendLevelStats get() = retryCountT
    val generalSessionStats get() = retryCountV
    val goalSessionStats get() = retryCountW

    /**
     * Same as sending SudokuTypeSelected: the state is updated and the load is restarted.
     */
    fun selectDifficulty(type: SudokuType) = handleEvent(SudokuTypeSelected(type))
}
