package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.navigation.goal_screen.SessionCell
import common.AdStatusFlow
import events.GoalFailedEvent
import events.GoalSavedEvent
import events.GoalTypeSelected
import events.ScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.DifficultyLevel
import model.DifficultyLevels
import model.NormalDifficulty
import model.SudokuType
import states.GoalFailure
import states.GoalProcessing
import states.GoalScreenState
import states.GoalStatus
import states.GoalSuccess
import app.dispatch.AppSharedPrefUseCases

internal class GoalScreenViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases,
) : ViewModel() {

    private val mutableFirstText = MutableLiveData("")
    val firstText = mutableFirstText

    private val mutableSecondText = MutableLiveData("")
    val secondText = mutableSecondText

    private val mutableUiState = MutableLiveData<SudokuType>(NormalDifficulty)
    val uiState = mutableUiState

    private val mutableStatus = MutableLiveData<GoalScreenState>(GoalStatus)
    val status = mutableStatus

    private var currentText = ""

    private var selectedGoal: DifficultyLevel = DifficultyLevels

    private var matrixJob: Job? = null

    private var isSubmitting = false

    private var counter = 0

    /**
     * Cancels any earlier preparation so the callbacks from an older request never run after a
     * newer one.
     */
    fun prepareMatrix(
        onPrepareSet: () -> Unit,
        onMatrixReady: (List<SessionCell>) -> Unit,
    ) {
        matrixJob?.cancel()

        matrixJob = viewModelScope.launch {
            onPrepareSet()
            // The ready callback always gets an empty list; callers should not expect cells from
            // here.
            onMatrixReady(emptyList())
        }
    }

    /**
     * Each event maps directly to a single LiveData write with no coroutine, so observers see the
     * change at once.
     */
    fun handleEvent(event: AdStatusFlow) {
        when (event) {
            is GoalTypeSelected -> mutableUiState.value = event.type
            is ScreenEvent -> mutableStatus.value = GoalProcessing
            is GoalSavedEvent -> mutableStatus.value = GoalSuccess
            is GoalFailedEvent -> mutableStatus.value = GoalFailure
        }
    }
}
