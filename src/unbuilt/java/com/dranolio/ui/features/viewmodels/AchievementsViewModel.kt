package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import achievements.AchievementRepository
import dialogs.DialogUtils
import events.AchievementsEvent
import events.SudokuTypeSelected
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.AchievementItem
import model.AchievementQuery
import model.NormalDifficulty
import model.SudokuType

internal class AchievementsViewModel(
    private val achievementUseCases: AchievementRepository,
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

    private var achievementsEasy = AchievementItem()
    private var achievementsMedium = AchievementItem()
    private var achievementsHard = AchievementItem()
    private var achievementsExpert = AchievementItem()
    private var achievementsDaily = AchievementItem()
    private var achievementsWeekly = AchievementItem()
    private var achievementsMonthly = AchievementItem()
    private var achievementsYearly = AchievementItem()
    private var achievementsLifetime = AchievementItem()
    private var achievementsSpecial = AchievementItem()
    private var achievementsHidden = AchievementItem()

    private val mutableLoading = MutableLiveData(true)
    val loading = mutableLoading

    private val mutableState = MutableLiveData<SudokuType>(NormalDifficulty)
    val state = mutableState

    // Returns null when the use case reports a failure
    private suspend fun fetchAchievements(item: AchievementQuery) =
        run {
            // Falls back to NormalDifficulty when the LiveData has no value yet.
            val currentMode = mutableState.value ?: NormalDifficulty

            achievementUseCases.getAchievements(item, currentMode)
        }.getOrNull()

    /**
     * Each event cancels the previous refresh job, so only the latest refresh can update the
     * loading flag.
     */
    fun handleEvent(event: DialogUtils) {
        when (event) {
            is SudokuTypeSelected -> {
                // The selected type is stored synchronously, before the coroutine starts, so state
                // is current even if the job is cancelled.
                mutableState.value = event.type
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    // Both writes run back to back on the main dispatcher, so loading ends false
                    // and observers may never see true.
                    mutableLoading.value = true
                    mutableLoading.value = false
                }
            }
            is AchievementsEvent -> {
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    mutableLoading.value = true
                    mutableLoading.value = false
                }
            }
        }
    }

}
