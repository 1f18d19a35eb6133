/*
 * Keeps the saved game of each of three Sudoku types as a HomeLevel and routes home-screen actions
 * to screen states or reloads. loadConfig reads the stored game session for one type and replaces
 * that type's HomeLevel only when the session holds a board, a time and a level; otherwise the old
 * value stays. handleEvent maps actions to the screenState LiveData or to loads. onEvent turns UI
 * events into those actions or passes them to preference coroutines. On StartEvent the three
 * levels are cleared and reloaded in turn, and the result decides between the saved-games sheet
 * and the level dialog.
 */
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
import app.ui.event.HomeEvent
import app.ui.event.ResumeEvent
import app.ui.event.ShowDialogEvent
import app.ui.event.ShowSessionsEvent
import app.ui.event.ToggleSoundEvent
import app.ui.event.ToggleThemeEvent
import app.dispatch.AppSharedPrefUseCases
import app.viewmodel.coroutines.homeRefreshFlow
import app.viewmodel.coroutines.toggleScreen
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import events.ThemeChangedEvent
import events.ToggleChangedEvent
import events.HomeAction
import events.LaunchGameEvent
import events.ModeAppliedEvent
import events.ModeSelectedEvent
import events.PrimaryMenuEvent
import events.SecondaryMenuEvent
import events.StartEvent

class HomeScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
) : ViewModel() {

    private val mutableScreenState = MutableLiveData<HomeEvent>(ResumeEvent.INSTANCE)
    val screenState = mutableScreenState

    var easyLevel = HomeLevel()
    var mediumLevel = HomeLevel()
    var hardLevel = HomeLevel()

    var currentMode: SudokuType = NormalDifficulty

    /**
     * This is the load last started by ToggleSessionRequest or RefreshRequest. Loads from
     * refreshData and StartEvent are not tracked here, so cancelling this job never stops them.
     */
    private var loadJob: Job? = null

    var sessionCounter = 0

    suspend fun loadConfig(currentType: SudokuType) {
        // A failed read and a missing session both give null here, and null skips every branch
        // below.
        val currentGameSessionConfig =
            appSharedPrefUseCases.getCurrentGameSession.collectResults(currentType).getOrNull() as SudokuBoardConfig?

        when {
            // All three checks must pass. A config with an empty board, or with time or level set
            // to -1, counts as no saved game and leaves the cached HomeLevel unchanged.
            currentGameSessionConfig?.board?.isNotEmpty() == true &&
                    currentGameSessionConfig.time != -1 &&
                    currentGameSessionConfig.difficultyLevel != -1 -> {
                // The type picks the slot: KidDifficulty fills easyLevel, NormalDifficulty fills
                // mediumLevel and GiantDifficulty fills hardLevel. Any other type changes nothing.
                when {
                    currentType is KidDifficulty -> {
                        // The stored time is multiplied by 1000 before formatting, so 95 becomes
                        // 95000. The level is mapped together with the type, and its label becomes
                        // the name.
                        easyLevel = HomeLevel(
                            name = mapToModel(
                                level = currentGameSessionConfig.difficultyLevel,
                                currentType = currentType
                            ).label,
                            time = millisToTimeString(currentGameSessionConfig.time * 1000),
                            difficulty = mapToModel(
                                level = currentGameSessionConfig.difficultyLevel,
                                currentType = currentType
                            )
                        )
                    }
                    currentType is NormalDifficulty -> {
                        mediumLevel = HomeLevel(
                            name = mapToModel(
                                level = currentGameSessionConfig.difficultyLevel,
                                currentType = currentType
                            ).label,
                            time = millisToTimeString(currentGameSessionConfig.time * 1000),
                            difficulty = mapToModel(
                                level = currentGameSessionConfig.difficultyLevel,
                                currentType = currentType
                            )
                        )
                    }
                    currentType is GiantDifficulty -> {
                        hardLevel = HomeLevel(
                            name = mapToModel(
                                level = currentGameSessionConfig.difficultyLevel,
                                currentType = currentType
                            ).label,
                            time = millisToTimeString(currentGameSessionConfig.time * 1000),
                            difficulty = mapToModel(
                                level = currentGameSessionConfig.difficultyLevel,
                                currentType = currentType
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The three types load one after another in a single coroutine, so a later load never starts
     * before the earlier one ends.
     */
    fun refreshData() {
        viewModelScope.launch {
            loadConfig(KidDifficulty)
            loadConfig(NormalDifficulty)
            loadConfig(GiantDifficulty)
        }
    }

    fun handleEvent(event: HomeAction) {
        when (event) {
            is ModeChangeRequest -> currentMode = event.newMode
            is ToggleSessionRequest -> {
                // Cancelling first keeps only the newest ToggleSessionRequest or RefreshRequest
                // load running.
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
            is ResetAction -> mutableScreenState.value = ResumeEvent.INSTANCE
            is ShowSessionsAction -> mutableScreenState.value = ShowSessionsEvent.INSTANCE
            is ResetCounterAction -> {
                // The counter is cleared at once, but refreshData starts its own coroutine, so the
                // reload finishes later.
                sessionCounter = 0
                viewModelScope.launch { refreshData() }
            }
            is ShowDialogAction -> mutableScreenState.value = ShowDialogEvent.INSTANCE
            is ToggleSoundAction -> mutableScreenState.value = ToggleSoundEvent.INSTANCE
            is ToggleThemeAction -> mutableScreenState.value = ToggleThemeEvent.INSTANCE
            is StartEvent -> viewModelScope.launch {
                // The saved games are read first, so the sheet lists what is saved now (a won game's
                // save is gone, and loadConfig keeps a cached level); it shows when the chosen type
                // has one, the level chooser for that type otherwise.
                easyLevel = HomeLevel(); mediumLevel = HomeLevel(); hardLevel = HomeLevel()
                // These loads run in order inside the StartEvent coroutine, so the check below
                // sees all three results.
                loadConfig(KidDifficulty)
                loadConfig(NormalDifficulty)
                loadConfig(GiantDifficulty)
                // currentMode is read after the loads, so a mode changed in the meantime decides
                // which slot is checked. Types other than Kid and Giant use mediumLevel.
                val saved = when (currentMode) { is KidDifficulty -> easyLevel; is GiantDifficulty -> hardLevel; else -> mediumLevel }
                // The slot was reset above, so the difficulty tested here is either the default of
                // HomeLevel() or one that loadConfig set from a save read just now.
                handleEvent(if (saved.difficulty != null) ShowSessionsAction else ShowDialogAction)
            }
        }
    }

    /** The sound and theme choices of the home screen's toggles, stored in the preferences. */
    fun onEvent(event: HomeAction) {
        // ModeAppliedEvent reloads for the currentMode stored by an earlier ModeSelectedEvent.
        // Events not listed here are ignored, including ones that handleEvent itself handles.
        when (event) {
            is ToggleChangedEvent -> viewModelScope.launch { toggleScreen(event.enabled) }
            is ThemeChangedEvent -> viewModelScope.launch { homeRefreshFlow(this@HomeScreenViewModel, event.theme) }
            is PrimaryMenuEvent -> handleEvent(ToggleThemeAction)
            is SecondaryMenuEvent -> handleEvent(ToggleSoundAction)
            is ModeSelectedEvent -> handleEvent(ModeChangeRequest(event.mode))
            is ModeAppliedEvent -> handleEvent(RefreshRequest(currentMode))
            is LaunchGameEvent -> handleEvent(ResetAction)
            else -> {}
        }
    }

    /** NavigationClickListener's actions (actions.HomeActionOne..Three), which ask for nothing known. */
    fun onAction(action: HomeAction) = handleEvent(action)

    /** The saved game of each type, whose level a new game from the menu starts at. */
    val kidGoal get() = easyLevel
    /**
     * Each of these getters reads its backing slot on every access, so a slot replaced by
     * loadConfig shows up at once.
     */
    val normalGoal get() = mediumLevel
    val giantGoal get() = hardLevel

    suspend fun applyToggle(enable: Boolean) {
        appSharedPrefUseCases.setGameSoundStatus.toggleState(enable)
    }
}
