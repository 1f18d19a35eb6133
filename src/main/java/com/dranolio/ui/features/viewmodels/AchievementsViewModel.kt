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

    val mutableLoading = MutableLiveData(true)
    val loading = mutableLoading

    private val mutableState = MutableLiveData<SudokuType>(NormalDifficulty)
    val state = mutableState

    // Returns null when the use case reports a failure
    suspend fun fetchAchievements(item: AchievementType) =
        run {
            // Falls back to NormalDifficulty when the LiveData has no value yet.
            val currentMode = mutableState.value ?: NormalDifficulty

            achievementUseCases.getAchievement.execute(item.id, currentMode)
        }.getOrNull()

    /**
     * Each event cancels the previous refresh job, so only the latest refresh can update the
     * loading flag.
     */
    fun handleEvent(event: AchievementsAction) {
        when (event) {
            is SudokuTypeSelected -> {
                // The selected type is stored synchronously, before the coroutine starts, so state
                // is current even if the job is cancelled.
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

    var retryCountP = 0
    var retryCountQ = 0
    var retryCountR = 0
    var retryCountS = 0
    var retryCountT = 0
    var retryCountU = 0
    var retryCountV = 0
    var retryCountW = 0
}
