/*
 * Keeps the Stats screen's selected sudoku type and difficulty, and reloads the figures whenever
 * either one changes. Each change goes through onAction into refreshStats, which starts
 * statsLoadJob2 with this ViewModel. The results are read back through the public fields, which
 * stay at zero or null until a load fills them.
 */
package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import model.DifficultyLevel
import model.EasyLevel
import model.NormalDifficulty
import model.SudokuType

import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.intermediate.SessionStats
import com.dranolio.feature.domain.model.intermediate.StatsCalculated

import events.StatsAction

import events.DifficultyChanged
import events.LevelSelected

import kotlinx.coroutines.launch

import logging.Logger

import app.level.BoardRepository

import app.viewmodel.coroutines.statsLoadJob2

class StatsViewModel(
    val statsUseCases: BoardRepository
) : ViewModel() {

    val tag = "StatsViewModel"

    var mutableWinStreak = 0
    private var mutableLossStreak = 0
    /**
     * All ten counts stay zero until a load replaces the object.
     */
    var statsCalculated: StatsCalculated = StatsCalculated(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    // UI states
    private val _isLoading = MutableLiveData<Boolean>(true)
    /**
     * Starts true, so the screen stays in its loading state until something clears it.
     */
    val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _selectedLevel = MutableLiveData<SudokuType>(NormalDifficulty)
    val selectedLevel: MutableLiveData<SudokuType> = _selectedLevel

    var currentLevel: DifficultyLevel = EasyLevel

    /**
     * Changing either selection always reloads, even when the new value equals the old one.
     */
    fun onAction(action: StatsAction) {
        when (action) {
            is LevelSelected -> {
                _selectedLevel.value = action.level
                refreshStats()
            }
            is DifficultyChanged -> {
                currentLevel = action.difficulty
                refreshStats()
            }
        }
    }

    /**
     * Each call launches a new load and does not cancel any load still running.
     */
    fun refreshStats() {
        Logger.log(tag, "Refresh for Level: ${currentLevel.label}")
        viewModelScope.launch { statsLoadJob2(this@StatsViewModel) }
    }

    val mutableIsLoading = _isLoading

    var allTimeBestScore = 0

    // What the Stats screen's level page reads (stats screen).

    /** The latest finished game of the type and level, for the last time and score. */
    var lastGame: Stats? = null

    val bestScore: Int get() = allTimeBestScore

    val longestStreak: Int get() = mutableWinStreak

    /**
     * Built fresh on each read from the current statsCalculated and lastGame.
     */
    val sessionStats: SessionStats get() = SessionStats(statsCalculated, lastGame)
}
