package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.millisToTimeString
import events.ModeChangeRequest
import events.RefreshRequest
import events.ResetAction
import events.ResetCounterAction
import events.ShowDialogAction
import events.ShowSessionsAction
import events.ToggleSessionRequest
import events.ToggleSoundAction
import events.ToggleThemeAction
import home.HomeLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mappers.mapToModel
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import model.SudokuType
import states.HomeScreenState
import states.ResumeEvent
import states.ShowDialogEvent
import states.ShowSessionsEvent
import states.ToggleSoundEvent
import states.ToggleThemeEvent
import app.dispatch.AppSharedPrefUseCases
import utils.CollectionsUtil

internal class HomeScreenViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases,
) : ViewModel() {

    private val mutableScreenState = MutableLiveData<HomeScreenState>(ResumeEvent)
    val screenState = mutableScreenState

    private var easyLevel = HomeLevel()
    private var mediumLevel = HomeLevel()
    private var hardLevel = HomeLevel()

    private var currentMode: SudokuType = NormalDifficulty

    private var loadJob: Job? = null

    private var sessionCounter = 0

    /**
     * Updates the cached level for one type only; a failed read, an empty board, or a time or
     * difficulty of -1 leaves the previous value in place.
     */
    private suspend fun loadConfig(currentType: SudokuType) {
        val currentGameSessionConfig =
            appSharedPrefUseCases.getCurrentGameConfig(currentType).getOrNull()

        when {
            // The comparison with true also handles a null config or board without a separate null
            // check.
            currentGameSessionConfig?.board?.isNotEmpty() == true &&
                    currentGameSessionConfig.time != -1 &&
                    currentGameSessionConfig.difficulty != -1 -> {
                when {
                    // Kid, Normal and Giant fill the easy, medium and hard slots; any other type
                    // is ignored.
                    currentType is KidDifficulty -> {
                        easyLevel = HomeLevel(
                            name = mapToModel(
                                level = currentGameSessionConfig.difficulty,
                                currentType = currentType
                            ).label,
                            time = millisToTimeString(currentGameSessionConfig.time),
                            difficulty = mapToModel(
                                level = currentGameSessionConfig.difficulty,
                                currentType = currentType
                            )
                        )
                    }
                    currentType is NormalDifficulty -> {
                        mediumLevel = HomeLevel(
                            name = mapToModel(
                                level = currentGameSessionConfig.difficulty,
                                currentType = currentType
                            ).label,
                            time = millisToTimeString(currentGameSessionConfig.time),
                            difficulty = mapToModel(
                                level = currentGameSessionConfig.difficulty,
                                currentType = currentType
                            )
                        )
                    }
                    currentType is GiantDifficulty -> {
                        hardLevel = HomeLevel(
                            name = mapToModel(
                                level = currentGameSessionConfig.difficulty,
                                currentType = currentType
                            ).label,
                            time = millisToTimeString(currentGameSessionConfig.time),
                            difficulty = mapToModel(
                                level = currentGameSessionConfig.difficulty,
                                currentType = currentType
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the three types one after another in a single coroutine, so a failure to find one
     * config does not stop the others.
     */
    private fun refreshData() {
        viewModelScope.launch {
            loadConfig(KidDifficulty)
            loadConfig(NormalDifficulty)
            loadConfig(GiantDifficulty)
        }
    }

    fun handleEvent(event: CollectionsUtil) {
        when (event) {
            is ModeChangeRequest -> currentMode = event.newMode
            is ToggleSessionRequest -> {
                // Only one single-type load runs at a time; starting another cancels the one in
                // progress.
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    loadConfig(event.context)
                }
            }

            is RefreshRequest -> {
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    loadConfig(event.context)
                }
            }
            is ResetAction -> mutableScreenState.value = ResumeEvent
            is ShowSessionsAction -> mutableScreenState.value = ShowSessionsEvent
            is ResetCounterAction -> {
                sessionCounter = 0
                // refreshData starts its own coroutine, so this outer launch returns at once and
                // loadJob does not track that refresh.
                viewModelScope.launch { refreshData() }
            }
            is ShowDialogAction -> mutableScreenState.value = ShowDialogEvent
            is ToggleSoundAction -> mutableScreenState.value = ToggleSoundEvent
            is ToggleThemeAction -> mutableScreenState.value = ToggleThemeEvent
        }
    }
}
