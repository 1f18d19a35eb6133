package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.navigation.goal_screen.SessionCell
import events.GoalAction
import events.GoalFailedEvent
import events.GoalSavedEvent
import events.GoalTypeSelected
import events.ScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.DifficultyLevel
import model.EasyLevel
import model.NormalDifficulty
import model.SudokuType
import states.GoalFailure
import states.GoalProcessing
import states.GoalScreenState
import states.GoalStatus
import states.GoalSuccess
import app.dispatch.AppSharedPrefUseCases
import app.board.SessionBoard
import app.viewmodel.coroutines.GoalScreenLoadCoroutine
import app.viewmodel.coroutines.goalScreenUpdateTask
import app.ui.event.SessionEffect
import app.ui.event.SessionSelectedEffect
import events.DelayElapsedEvent
import states.GoalCompleted
import states.GoalIncomplete
import states.GoalReset
import states.GoalUpdateDone
import w3.ClearOverlay
import w3.GoalUiState
import w3.NoChange
import w3.ShowChoiceDialog
import w3.ShowMessage
import w3.ShowNotStarted
import w3.ShowSessionChooser
import w3.ShowSessionComplete
import w3.ShowSessionDate

class GoalScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
) : ViewModel() {

    @JvmField val mutableFirstText = MutableLiveData("")
    val firstText = mutableFirstText

    private val mutableSecondText = MutableLiveData("")
    val secondText = mutableSecondText

    private val mutableUiState = MutableLiveData<SudokuType>(NormalDifficulty)
    val uiState = mutableUiState

    @JvmField val mutableStatus = MutableLiveData<GoalScreenState>(GoalStatus)
    val status = mutableStatus

    var currentText = ""

    var selectedGoal: DifficultyLevel = EasyLevel

    private var matrixJob: Job? = null

    var isSubmitting = false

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
    fun handleEvent(event: GoalAction) {
        when (event) {
            is GoalTypeSelected -> mutableUiState.value = event.type
            is ScreenEvent -> mutableStatus.value = GoalProcessing
            is GoalSavedEvent -> mutableStatus.value = GoalSuccess
            is GoalFailedEvent -> mutableStatus.value = GoalFailure
            is DelayElapsedEvent -> goalPopup.value = ClearOverlay
        }
    }

    /**
     * Gives [configureBoard] the saved path of the chosen type, or a fresh one (saved as today's)
     * when none or a corrupt one is stored; posts the path's date and whether it is complete (or
     * GoalReset for a fresh one), then calls [onDone]. The saved goal game's level and time are
     * read at the same time.
     */
    fun loadGoalPath(configureBoard: (SessionBoard) -> Unit, onDone: () -> Unit) {
        viewModelScope.launch { GoalScreenLoadCoroutine(this@GoalScreenViewModel, configureBoard, onDone) }
    }

    /** Clears the saved path of the chosen type, posts GoalUpdateDone, then runs prepareMatrix. */
    fun resetGoal(onPrepareSet: () -> Unit, onMatrixReady: (List<SessionCell>) -> Unit) {
        viewModelScope.launch { goalScreenUpdateTask(this@GoalScreenViewModel, onMatrixReady, onPrepareSet) }
    }

    // The Goal screen: what its fragment, the path's tap callbacks and its popups use (goal screen).

    /** A tap on the path's active node: SessionSelectedEffect when a goal game is saved, else SessionClearedEffect. */
    val effect = MutableLiveData<SessionEffect>()

    /** The sessionRank of the tapped active node, the rank a goal game is started for. */
    var selectedSession = -1

    /** The text of a tapped node that is not active (GoalPathView.messageState). */
    val goalText = MutableLiveData("")
    val messageText = goalText

    /** The path's date, as posted with it. */
    val sessionDate = firstText

    /** The saved goal game, "<level> • <time>". */
    val sessionInfo: String get() = currentText

    /**
     * What the screen shows over its path: the level chooser or the resume/new chooser for a
     * tapped active node, a message for another node (then, 1.5 s on, the overlay cleared), and the
     * info box of the loaded path (not started, its date, or complete).
     */
    val goalPopup = MediatorLiveData<GoalUiState>(NoChange).apply {
        addSource(effect) { value = if (it is SessionSelectedEffect) ShowSessionChooser else ShowChoiceDialog }
        addSource(mutableStatus) {
            when (it) {
                GoalReset, GoalUpdateDone -> value = ShowNotStarted
                GoalIncomplete -> value = ShowSessionDate
                GoalCompleted -> value = ShowSessionComplete
                GoalProcessing -> value = ShowMessage
                else -> {}
            }
        }
    }

    fun onEvent(event: GoalAction) = handleEvent(event)
}
