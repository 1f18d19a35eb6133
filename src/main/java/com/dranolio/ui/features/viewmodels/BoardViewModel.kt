/*
 * Drives one sudoku board screen: it keeps the board's UI state in MutableLiveData fields, each
 * exposed through a read-only LiveData, and turns BoardEvent objects from onBoardEvent and
 * handleAction into either direct edits of sudokuMatrix or coroutine jobs launched in
 * viewModelScope with the ViewModel passed in. The companion's static helpers load a stored puzzle
 * or generate one, score fills, work out number-pad and insight data, and save board, stats and
 * goal-path state through the injected use cases. sudokuMatrix is the shared board; its cursorRow
 * and cursorCol are 1-based, so callers subtract 1 and check bounds before indexing cells.
 * Undoable edits push a CellAction onto actionHistory (placeNumber, eraseCell, auto-pencil), and
 * UndoEvent pops and reverses the newest one. Once isSolutionUnlocked is set, the editing events
 * stop with an error message.
 */
package com.dranolio.ui.features.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.today
import androidx.lifecycle.viewModelScope
import app.board.AutoPencilAction
import app.board.BoxFilter
import app.board.ClearCellAction
import app.board.ColumnFilter
import app.board.EraseAction
import app.board.FillAction
import app.board.GeneratedPuzzle
import app.board.LoadedPuzzle
import app.board.NoFilter
import app.board.NumPadFilter
import app.board.NumPadState
import app.board.PencilAction
import app.board.RowFilter
import app.board.SelectedCellInsights
import app.board.CellInsightsState
import app.viewmodel.coroutines.BoardHintsCoroutine
import app.board.SessionBoard
import app.board.SessionState
import app.board.SudokuMatrix
import c3.CellAnimation
import c3.WaveAnimation
import c6.GameMode
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import d3.PuzzleBank
import d3.PuzzleBank as PuzzleCounter
import f3.CellAction
import cellstate.InvisibleState as EmptyValue
import cellstate.HintedFlag as HintedValue
import cellstate.WrongFlag as InvalidValue
import cellstate.SourceProperty as PrefilledCell
import cellstate.UserInputProperty as UserCell
import cellstate.ValidFlag as ValidValue
import app.achievement.AchievementUseCases
import app.dispatch.AppSharedPrefUseCases
import app.dispatch.getGoalPath
import app.dispatch.getPuzzleIndex
import app.dispatch.saveBoardConfig
import app.dispatch.saveBoardState
import app.dispatch.saveGoalPath
import app.dispatch.savePuzzleIndex
import app.board.copy
import app.board.cell
import app.board.rowMissing
import app.board.columnMissing
import app.board.boxMissing
import app.consent.ConsentUseCases as DefaultSharedPrefUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.level.BoardRepository as StatsUseCases
import model.AchievementType
import model.NormalDifficulty as ClassicSudoku
import c6.DailyMode
import model.DifficultyLevel
import model.EasyLevel
import model.ExpertLevel
import model.GiantDifficulty as GiantSudoku
import model.HardLevel
import model.GoalSource
import model.LaunchSource
import model.LegendLevel as MasterLevel
import model.MediumLevel
import model.KidDifficulty as MiniSudoku
import model.NewGameSource
import c6.RegularMode
import model.RestartSource
import model.SudokuType
import n3.AutoPencilEvent
import n3.ClearInsightsEvent
import n3.ClearScoreTextEvent
import n3.CloseBoardEvent
import n3.CompleteGameEvent
import n3.EnableNumPadHintsEvent
import n3.EraseEvent
import n3.ExitGoalModeEvent
import n3.HideSolutionEvent
import n3.HintEvent
import n3.JumboFillEvent
import n3.LoadStatsEvent
import n3.NewGameEvent
import n3.PauseGameEvent
import n3.PlaySoundEvent
import n3.PreloadInterstitialEvent
import n3.RateAppEvent
import n3.RefreshBoardEvent
import n3.ResetAnimationsEvent
import n3.RestartGameEvent
import n3.RestoreSessionEvent
import n3.ResumeGameEvent
import n3.RevealCellEvent
import n3.SaveBoardEvent
import n3.ScreenResultEvent
import n3.SelectCellEvent
import n3.SetDifficultyEvent
import n3.SetGameModeEvent
import n3.SetGameTypeEvent
import n3.SetGoalRankEvent
import n3.SetLaunchSourceEvent
import n3.SetNumPadFilterEvent
import n3.SetSudokuTypeEvent
import n3.ShareEvent
import n3.ShowGoalEvent
import n3.ShowGuideEvent
import n3.ShowHelpEvent
import n3.ShowInsightsEvent
import n3.ShowInterstitialEvent
import n3.ShowRewardedEvent
import n3.ShowSettingsEvent
import n3.ShowSolutionEvent
import n3.ShowStatsEvent
import n3.StartAnimationEvent
import n3.StartBoardEvent
import n3.StartHintEvent
import n3.StopHintEvent
import n3.TapCellEvent
import n3.TimerTickEvent
import n3.ToggleInsightsEvent
import n3.TogglePencilEvent
import n3.UndoEvent
import n3.UnlockSolutionEvent
import n3.UpdatePreferenceEvent
import n3.ValidateBoardEvent
import n3.VibrateEvent
import app.core2.ActionHistory
import app.board.overlay.InsightPopup
import cellstate.StartCellStatus as ActiveNode
import cellstate.CompletedCellStatus as CompletedNode
import t2.BoardEvent
import app.di.BoardActivityHolder
import w3.BoardScreen
import w3.CloseBoard
import w3.StayOnBoard
import app.ads.AppSettings
import app.ads.GameSoundId
import app.ads2.AdManager
import app.viewmodel.coroutines.AchievementJob
import app.viewmodel.coroutines.AutoPencilJob
import app.viewmodel.coroutines.BoardActionCallback
import app.viewmodel.coroutines.BoardStateJob
import app.viewmodel.coroutines.CellAnimationJob
import app.viewmodel.coroutines.CellHintJob
import app.viewmodel.coroutines.CellHistoryJob
import app.viewmodel.coroutines.ClearInsightsJob
import app.viewmodel.coroutines.CompleteGameJob
import app.viewmodel.coroutines.CompletionJob
import app.viewmodel.coroutines.EraseErrorCallback
import app.viewmodel.coroutines.GoalProgressJob
import app.viewmodel.coroutines.GoalReachedJob
import app.viewmodel.coroutines.GoalRefreshJob
import app.viewmodel.coroutines.HideSolutionJob
import app.viewmodel.coroutines.HintCountdownJob
import app.viewmodel.coroutines.HintTimerJob
import app.viewmodel.coroutines.IntroAnimationJob
import app.viewmodel.coroutines.JumboFillJob
import app.viewmodel.coroutines.JumboFillRewardJob
import app.viewmodel.coroutines.LoadStatsJob
import app.viewmodel.coroutines.NewGameJob
import app.viewmodel.coroutines.NothingToUndoJob
import app.viewmodel.coroutines.NumPadFilterJob
import app.viewmodel.coroutines.OutroAnimationJob
import app.viewmodel.coroutines.PauseGameJob
import app.viewmodel.coroutines.PencilNumberJob
import app.viewmodel.coroutines.PlaceNumberCallback
import app.viewmodel.coroutines.PlaySoundJob
import app.viewmodel.coroutines.PreloadInterstitialJob
import app.viewmodel.coroutines.PuzzleReadyCallback
import app.viewmodel.coroutines.PuzzleSolvedJob
import app.viewmodel.coroutines.RateAppJob
import app.viewmodel.coroutines.ResetAnimationsJob
import app.viewmodel.coroutines.ResetBoardJob
import app.viewmodel.coroutines.RestartBoardJob
import app.viewmodel.coroutines.RestartGameJob
import app.viewmodel.coroutines.RestoreSessionJob
import app.viewmodel.coroutines.ResumeGameJob
import app.viewmodel.coroutines.RevealCellCallback
import app.viewmodel.coroutines.RewardedAdJob
import app.viewmodel.coroutines.SaveBoardJob
import app.viewmodel.coroutines.ScreenResultJob
import app.viewmodel.coroutines.ScreenUpdateJob
import app.viewmodel.coroutines.SelectCellJob
import app.viewmodel.coroutines.ShareJob
import app.viewmodel.coroutines.ShowErrorJob
import app.viewmodel.coroutines.ShowGoalJob
import app.viewmodel.coroutines.ShowGuideJob
import app.viewmodel.coroutines.ShowHelpJob
import app.viewmodel.coroutines.ShowInsightsJob
import app.viewmodel.coroutines.ShowInterstitialJob
import app.viewmodel.coroutines.ShowRewardedJob
import app.viewmodel.coroutines.ShowSettingsJob
import app.viewmodel.coroutines.ShowSolutionJob
import app.viewmodel.coroutines.ShowStatsJob
import app.viewmodel.coroutines.SolvedStatsJob
import app.viewmodel.coroutines.StartBoardJob
import app.viewmodel.coroutines.StatsSaveJob
import app.viewmodel.coroutines.TapCellJob
import app.viewmodel.coroutines.TimerTickJob
import app.viewmodel.coroutines.UnlockSolutionJob
import app.viewmodel.coroutines.UpdatePreferenceJob
import app.viewmodel.coroutines.ValidateBoardJob
import app.viewmodel.coroutines.VibrateJob
import app.viewmodel.coroutines.WaveAnimationJob
import app.viewmodel.coroutines.WaveFinishedJob
import java.util.Random

/**
 * Takes four use-case holders that the companion helpers reach through model, for example
 * getPuzzleIndex, saveBoardState and saveGoalPath on appSharedPrefUseCases, and getStats and
 * insertStats on statsUseCases.
 */
class BoardViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val achievementUseCases: AchievementUseCases,
    val statsUseCases: StatsUseCases,
    val defaultSharedPrefUseCases: DefaultSharedPrefUseCases
) : ViewModel() {

    /**
     * Log tag passed to BoardEvent.logError and logDebug by the helpers below.
     */
    val tag: String = "BoardViewModel"

    /**
     * Each UI value pairs a MutableLiveData written by this class with a read-only LiveData view
     * for observers; the clock shows --:-- until a time is written.
     */
    val timeLive = MutableLiveData("--:--")

    val timeText: LiveData<String> = timeLive

    val statusTextLive = MutableLiveData("")

    val statusText: LiveData<String> = statusTextLive

    /**
     * Mistake count; saveBoardState and saveSessionPath store mistakes.value, or 0 while it is
     * null.
     */
    val mistakesLive = MutableLiveData(0)

    val mistakes: LiveData<Int> = mistakesLive

    /**
     * Written by SetDifficultyEvent with the chosen level's name, together with difficultyLevel.
     */
    val difficultyNameLive = MutableLiveData("")

    val difficultyName: LiveData<String> = difficultyNameLive

    init {
        MutableLiveData(0)
        MutableLiveData(0)
        MutableLiveData(0)
    }

    /**
     * Flipped by TogglePencilEvent; while true, applyCellValue hands numbers to PencilNumberJob
     * and EraseEvent clears pencil data instead of the value.
     */
    val pencilModeLive = MutableLiveData(false)

    val pencilMode: LiveData<Boolean> = pencilModeLive

    /**
     * Starts with no filter. SetNumPadFilterEvent writes this and matrix.numPadFilter together;
     * updateNumPadState reads the matrix copy, so the two have to be kept in step.
     */
    val numPadFilterLive = MutableLiveData<NumPadFilter>(NoFilter.INSTANCE)

    val numPadFilter: LiveData<NumPadFilter> = numPadFilterLive

    /**
     * Starts on for premium users, and EnableNumPadHintsEvent turns it on; updateNumPadState
     * narrows the pad by the filter only while this is true.
     */
    val numPadHintsLive = MutableLiveData(AppSettings.isPremium)

    val numPadHints: LiveData<Boolean> = numPadHintsLive

    var soundIds = GameSoundId(-1, -1, -1, -1, -1, -1, -1, 1, -1)

    /**
     * Starts true; isGameLoaded reports a loaded game only once this holds exactly false.
     */
    val isLoadingLive = MutableLiveData(true)

    /**
     * CellRC(-1, -1) marks that no cell is inspected yet; computeInsights then picks one, and
     * NewLevelEvent puts this mark back.
     */
    var selectedCellInsights = SelectedCellInsights(
        CellRC(-1, -1),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Defaults for a fresh board: regular mode, new-game launch, easy level and classic type; the
     * Set*Event branches of onBoardEvent replace them.
     */
    var gameMode: GameMode = RegularMode

    var launchSource: LaunchSource = NewGameSource

    var difficultyLevel: DifficultyLevel = EasyLevel

    var sudokuType: SudokuType = ClassicSudoku

    /** The game is still a perfect win (saved as the config's perfectWin and the stats' perfectWins). */
    var isPerfectWin = false

    /**
     * Set by checkCompletion; saveStats stores it as gameCompleted, 1 or 0.
     */
    var isFinished = false

    /**
     * Stays -1 until fetchStatsId finds a stored Stats row; a null row sets -1 and a failed read
     * leaves it unchanged. Saved into each board config.
     */
    var statsId: Int = -1

    // Trophy picture chosen at random for this board
    val trophyDrawableRes: Int = when (Random().nextInt(12) + 1) {
        // nextInt(12) yields 0..11, so the key is 1..12; key 1 has no branch of its own and lands
        // on else, giving trophy_1. The picture is chosen once per ViewModel.
        2 -> R.drawable.trophy_2
        3 -> R.drawable.trophy_3
        4 -> R.drawable.trophy_4
        5 -> R.drawable.trophy_5
        6 -> R.drawable.trophy_6
        7 -> R.drawable.trophy_7
        8 -> R.drawable.trophy_8
        9 -> R.drawable.trophy_9
        10 -> R.drawable.trophy_10
        11 -> R.drawable.trophy_11
        12 -> R.drawable.trophy_12
        else -> R.drawable.trophy_1
    }

    /**
     * Set only by UnlockSolutionEvent here. Once true, hint, undo, reveal, jumbo fill,
     * auto-pencil, applyCellValue and eraseCell refuse with an error, and both save helpers store
     * null instead of a board.
     */
    var isSolutionUnlocked = false

    /**
     * Set by checkCompletion. It makes saveBoardState store null, and makes saveSessionPath mark
     * the goal node completed and open the next rank.
     */
    var isPuzzleComplete = false

    /**
     * Carried into every SudokuBoardConfig that saveBoardState and saveSessionPath build.
     */
    var scoreThresholdForAd = ScoreThresholdForAd()

    /**
     * Turned off by checkCompletion with postValue and by ShowWinScreenEvent with setValue.
     */
    val isPlayingLive = MutableLiveData(false)

    val isPlaying: LiveData<Boolean> = isPlayingLive

    val dialogVisibleLive = MutableLiveData(false)

    val dialogVisible: LiveData<Boolean> = dialogVisibleLive

    /**
     * Visited cells in order; addToHistory appends to it and also launches CellHistoryJob.
     */
    val cellHistory = ArrayList<CellRC>()

    val tickMillis = 1000L

    /**
     * Stays -1 until SetGoalRankEvent; saveSessionPath updates the node at this rank and, on
     * completion, the node at rank + 1.
     */
    var goalRank = -1

    var activityHolder: BoardActivityHolder? = null

    var popupHolder: BoardActivityHolder? = null

    /**
     * Single slot for the running animation: launchIntroAnimation, launchOutroAnimation and
     * StartAnimationEvent cancel the old job before storing the new one, so only the newest is
     * tracked here.
     */
    var animationJob: Job? = null

    /**
     * The hint countdown; startHintJob replaces it, and checkCompletion and UnlockSolutionEvent
     * cancel it.
     */
    var hintJob: Job? = null

    /**
     * Game time in seconds; addScore compares it with lastFillTime for the speed bonus, and the
     * save helpers store it.
     */
    var elapsedSeconds = 0

    var isFirstMove = true

    /**
     * Set true by runCountdownTimer and back to false by restartBoard.
     */
    var isAnimating = false

    /**
     * Start size that runCountdownTimer shrinks by 1 per step, down to 1.0.
     */
    var animationSize = 80f

    var isInterrupted = false

    /**
     * Score state shared with the jobs: addScore, placeNumber, undo and the save helpers read and
     * write its score, totalScore, pendingPoints and lastFillTime.
     */
    val sessionState = SessionState()

    val showHintLive = MutableLiveData(false)

    val showHint: LiveData<Boolean> = showHintLive

    val insightsVisibleLive = MutableLiveData(false)

    val insightsVisible: LiveData<Boolean> = insightsVisibleLive

    val goalModeLive = MutableLiveData(false)

    val goalMode: LiveData<Boolean> = goalModeLive

    val goalProgressLive = MutableLiveData(0)

    val goalProgress: LiveData<Int> = goalProgressLive

    var selectedRow = -1

    var selectedCol = -1

    var selectedValue = -1

    /**
     * Undo stack: placeNumber, eraseCell and AutoPencilEvent append a CellAction, and UndoEvent
     * removes the last one.
     */
    val actionHistory = ActionHistory(17)

    /**
     * The board. Its cursor and focus coordinates are 1-based, so code here subtracts 1 before
     * indexing cells.
     */
    val sudokuMatrix = SudokuMatrix()

    /**
     * Cells waiting for a wave; continueWaveAnimation starts the next wave at the first of them,
     * and ResetAnimationsEvent clears the list.
     */
    val pendingAnimationCells = ArrayList<CellRC>()

    /**
     * Sixteen flags, one for each number 1..16, all on at start; updateNumPadState replaces the
     * whole state.
     */
    val numPadStateLive = MutableLiveData(
        NumPadState(
            true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true
        )
    )

    val numPadState: LiveData<NumPadState> = numPadStateLive

    /**
     * checkAnimationsFinished calls checkCompletion only when all four of these animations report
     * isFinished.
     */
    val rowAnimation = CellAnimation()

    val columnAnimation = CellAnimation()

    val boxAnimation = CellAnimation()

    val waveAnimation = WaveAnimation()

    /**
     * Holds StayOnBoard, CloseBoard or any screen from ShowScreenEvent, hence the Any type.
     */
    val navigationLive = MutableLiveData<Any>(StayOnBoard)

    val navigation: LiveData<Any> = navigationLive

    /**
     * Set true to ask the view to redraw; runCountdownTimer posts it on every step.
     */
    val refreshBoardLive = MutableLiveData(false)

    val refreshBoard: LiveData<Boolean> = refreshBoardLive

    /**
     * addScore posts "+points" here; ClearScoreTextEvent writes "0".
     */
    val scoreTextLive = MutableLiveData("")

    val scoreText: LiveData<String> = scoreTextLive

    /**
     * null means no dialog event; DismissDialogEvent writes null back.
     */
    val dialogEventLive = MutableLiveData<Any?>(null)

    val dialogEvent: LiveData<Any?> = dialogEventLive

    val adLoadingLive = MutableLiveData(false)

    val adLoading: LiveData<Boolean> = adLoadingLive

    /**
     * Insights page index; ShowInsightsEvent resets it to -1 before checking the cursor.
     */
    var insightIndex = -1

    /**
     * Highest insights page index, published as lastInsightIndex.
     */
    val insightStepCount = 7

    /**
     * Content of the current insights page; insightNumbers returns this list itself, and
     * insightDescription returns insightMessage.
     */
    val insightCells = ArrayList<Any>()

    var insightTitle = ""

    var insightMessage = ""

    val pulseMinScale = 0.4f

    val pulseMaxScale = 3.0f

    val pulseMinAlpha = 0.6f

    val pulseMaxAlpha = 3.0f

    /**
     * Cell size in pixels; updateSelectionPosition needs it set, because with 0 every cell maps to
     * x = 0 and y = 0.
     */
    var cellSize = 0f

    /**
     * May be null; every show call here goes through ?. and is skipped while no popup is attached.
     */
    var insightPopup: InsightPopup? = null

    /**
     * restartHintTimer cancels and relaunches this after each popup message.
     */
    var updateHintWithDelayJob: Job? = null

    var rewardHolder: BoardActivityHolder? = null

    var adJob: Job? = null

    /**
     * PreloadInterstitialEvent launches a preload only while this is null.
     */
    var interstitialJob: Job? = null

    var remainingTrophyIndex = 0

    val intervalAdTag = "IntervalAdTAG"

    val intervalAdLive = MutableLiveData(false)

    /**
     * Cell chosen for the session's hint, or CellRC(-1, -1) if none yet; computeInsights sets it
     * and both save helpers store it in the config.
     */
    var sessionHintCell = CellRC(-1, -1)

    /**
     * Each ad handle is built with its own unit id string.
     */
    val bannerAd = AdManager("ca-app-pub-0000000000000000/0000000001")

    val interstitialAd = AdManager("ca-app-pub-0000000000000000/0000000002")

    val rewardedAd = AdManager("ca-app-pub-0000000000000000/0000000003")

    val fallbackAd = AdManager("")

    companion object {

        // Returns false when candidate is in candidates, otherwise keep. updateNumPadState uses it
        // so a completed number goes off and a button already off stays off: (4, [4, 7], true)
        // gives false, (5, [4, 7], false) gives false, (5, [4, 7], true) gives true.
        @JvmStatic
        fun keepIfNotInList(candidate: Int, candidates: ArrayList<Int>, keep: Boolean): Boolean {
            return if (candidates.contains(candidate)) false else keep
        }

        // Shows message in the insight popup with the POPUP_MESSAGE type, through showToast.
        @JvmStatic
        fun showInsight(vm1: BoardViewModel, message: String) {
            vm1.showToast(AppSettings.Location.POPUP_MESSAGE, message)
        }

        // Launches ResetBoardJob, clears isAnimating, then launches RestartBoardJob; both jobs run
        // in viewModelScope.
        @JvmStatic
        fun restartBoard(model: BoardViewModel) {
            model.viewModelScope.launch(block = ResetBoardJob(model, null))
            model.isAnimating = false
            model.viewModelScope.launch(block = RestartBoardJob(model, null))
        }

        // Launches StatsSaveJob and hands it onFailed.
        @JvmStatic
        fun launchStatsSave(model: BoardViewModel, onFailed: (Throwable) -> Unit) {
            model.viewModelScope.launch(block = StatsSaveJob(model, onFailed, null))
        }

        // Reads the stored stats: success with a row sets statsId to its id, success with null
        // sets -1, and failure only logs and leaves statsId as it was.
        @JvmStatic
        suspend fun fetchStatsId(model: BoardViewModel) {
            val result = model.statsUseCases.getStats.get()
            result.fold(
                onSuccess = { stats ->
                    model.statsId = stats?.id ?: -1
                },
                onFailure = {
                    BoardEvent.logError(model.tag, "Failed to fetch stats id.")
                }
            )
        }

        // Loads the next stored puzzle of the current sudoku type into the matrix
        @JvmStatic
        suspend fun loadPuzzle(model: BoardViewModel, onReady: () -> Unit) {
            // The mode is set first; at the end the cells reach the matrix only if the mode is
            // still LoadedPuzzle, so a generatePuzzle that set GeneratedPuzzle in between keeps
            // its board.
            model.sudokuMatrix.generationMode = LoadedPuzzle.kind
            // Saved index for this type; on failure getOrDefault falls back to PuzzleBank's
            // current index for the type.
            val result = model.appSharedPrefUseCases.getPuzzleIndex.get(model.sudokuType)

            val currentIndex = when (model.sudokuType) {
                is MiniSudoku -> PuzzleBank.miniIndex
                is ClassicSudoku -> PuzzleBank.classicIndex
                is GiantSudoku -> PuzzleBank.giantIndex
            }
            val savedIndex = result.getOrDefault(currentIndex)

            // Moves to the next puzzle and wraps: mini and giant cycle 1..47, classic 1..3.
            // Example: a classic saved 3 gives 4, which is over 3, so 1; a saved 0 gives 1; a
            // saved -5 gives -4, which is not positive, so 1.
            when (model.sudokuType) {
                is MiniSudoku -> {
                    val next = savedIndex + 1
                    PuzzleBank.miniIndex = next
                    if (next <= 0 || next > 47) {
                        PuzzleBank.miniIndex = 1
                    }
                }
                is ClassicSudoku -> {
                    val next = savedIndex + 1
                    PuzzleBank.classicIndex = next
                    if (next <= 0 || next > 3) {
                        PuzzleBank.classicIndex = 1
                    }
                }
                is GiantSudoku -> {
                    val next = savedIndex + 1
                    PuzzleBank.giantIndex = next
                    if (next <= 0 || next > 47) {
                        PuzzleBank.giantIndex = 1
                    }
                }
            }

            // Picks the puzzle by the updated index; miniPuzzle() is called after miniIndex was
            // set above, and a classic or giant index without a branch falls to puzzle 1.
            val puzzle: Array<IntArray> = when (model.sudokuType) {
                is MiniSudoku -> PuzzleBank.miniPuzzle()
                is ClassicSudoku -> when (PuzzleBank.classicIndex) {
                    2 -> PuzzleBank.classicPuzzle2
                    3 -> PuzzleBank.classicPuzzle3
                    else -> PuzzleBank.classicPuzzle1
                }
                is GiantSudoku -> when (PuzzleBank.giantIndex) {
                    2 -> PuzzleBank.giantPuzzle2
                    3 -> PuzzleBank.giantPuzzle3
                    4 -> PuzzleBank.giantPuzzle4
                    5 -> PuzzleBank.giantPuzzle5
                    6 -> PuzzleBank.giantPuzzle6
                    7 -> PuzzleBank.giantPuzzle7
                    8 -> PuzzleBank.giantPuzzle8
                    9 -> PuzzleBank.giantPuzzle9
                    10 -> PuzzleBank.giantPuzzle10
                    11 -> PuzzleBank.giantPuzzle11
                    12 -> PuzzleBank.giantPuzzle12
                    13 -> PuzzleBank.giantPuzzle13
                    14 -> PuzzleBank.giantPuzzle14
                    15 -> PuzzleBank.giantPuzzle15
                    16 -> PuzzleBank.giantPuzzle16
                    17 -> PuzzleBank.giantPuzzle17
                    18 -> PuzzleBank.giantPuzzle18
                    19 -> PuzzleBank.giantPuzzle19
                    20 -> PuzzleBank.giantPuzzle20
                    21 -> PuzzleBank.giantPuzzle21
                    22 -> PuzzleBank.giantPuzzle22
                    23 -> PuzzleBank.giantPuzzle23
                    24 -> PuzzleBank.giantPuzzle24
                    25 -> PuzzleBank.giantPuzzle25
                    26 -> PuzzleBank.giantPuzzle26
                    27 -> PuzzleBank.giantPuzzle27
                    28 -> PuzzleBank.giantPuzzle28
                    29 -> PuzzleBank.giantPuzzle29
                    30 -> PuzzleBank.giantPuzzle30
                    31 -> PuzzleBank.giantPuzzle31
                    32 -> PuzzleBank.giantPuzzle32
                    33 -> PuzzleBank.giantPuzzle33
                    34 -> PuzzleBank.giantPuzzle34
                    35 -> PuzzleBank.giantPuzzle35
                    36 -> PuzzleBank.giantPuzzle36
                    37 -> PuzzleBank.giantPuzzle37
                    38 -> PuzzleBank.giantPuzzle38
                    39 -> PuzzleBank.giantPuzzle39
                    40 -> PuzzleBank.giantPuzzle40
                    41 -> PuzzleBank.giantPuzzle41
                    42 -> PuzzleBank.giantPuzzle42
                    43 -> PuzzleBank.giantPuzzle43
                    44 -> PuzzleBank.giantPuzzle44
                    45 -> PuzzleBank.giantPuzzle45
                    46 -> PuzzleBank.giantPuzzle46
                    47 -> PuzzleBank.giantPuzzle47
                    else -> PuzzleBank.giantPuzzle1
                }
            }

            // Built now but invoked only at the end, and only if the load is kept.
            val onLoaded = PuzzleReadyCallback(model, onReady, 0)
            val matrix = model.sudokuMatrix
            // board and cells are size x size; every cell starts as a given holding the bank value
            // at its row and column, before cells are taken out below.
            val board = Array(matrix.size) { IntArray(matrix.size) { 0 } }
            val cells = Array(matrix.size) {
                Array(matrix.size) {
                    Cell(0, 0, 0, validity = 0, propertyType = 0, fastPencilList = ArrayList(), userPencilList = ArrayList())
                }
            }
            for (row in 0 until matrix.size) {
                for (col in 0 until matrix.size) {
                    cells[row][col] = cells[row][col].copy(
                        rowLocation = row,
                        colLocation = col,
                        value = puzzle[row][col],
                        propertyType = PrefilledCell.value
                    )
                    board[row][col] = puzzle[row][col]
                }
            }
            // Limit passed to removeCells: cellCount - difficulty, unless that is at least
            // cellCount - size, when Mini uses 28 and the other types 76. Example 9x9: difficulty
            // 40 gives 81 - 40 = 41; difficulty 2 gives 79, which is at least 72, so 76. The type
            // is read from matrix.sudokuType here.
            val size = matrix.size
            val cellCount = size * size
            val difficulty = matrix.difficulty
            var limit = cellCount - difficulty
            if (limit >= cellCount - size) {
                limit = if (matrix.sudokuType is MiniSudoku) 28 else 76
            }
            BoardEvent.logDebug("SudokuMatrix", "Difficulty Level: $difficulty")
            BoardEvent.logDebug("SudokuMatrix", "Limit: $limit")
            // fillSolution runs on the full board before removeCells takes values out, so it sees
            // every bank value.
            matrix.fillSolution(board, cells)
            matrix.removeCells(board, cells, limit)
            if (matrix.generationMode is LoadedPuzzle) {
                matrix.cells = cells
                onLoaded.invoke()
            }
        }

        // Builds a fresh random puzzle for the current sudoku type
        @JvmStatic
        fun generatePuzzle(model: BoardViewModel, onReady: () -> Unit) {
            val matrix = model.sudokuMatrix
            // GeneratedPuzzle is set first; the cells reach the matrix only if the mode is still
            // GeneratedPuzzle after solving.
            matrix.generationMode = GeneratedPuzzle.kind
            val onGenerated = PuzzleReadyCallback(model, onReady, 1)
            val board = Array(matrix.size) { IntArray(matrix.size) { 0 } }
            val cells = Array(matrix.size) {
                Array(matrix.size) {
                    Cell(0, 0, 0, -1, -1, 0, 0, ArrayList(), ArrayList())
                }
            }
            // Every cell starts empty (value 0) and marked as a given; the seeding below and the
            // final copy keep that mark.
            for (row in 0 until matrix.size) {
                for (col in 0 until matrix.size) {
                    cells[row][col] = cells[row][col].copy(
                        rowLocation = row,
                        colLocation = col,
                        value = 0,
                        propertyType = PrefilledCell.value
                    )
                }
            }

            // Non-mini boards get seed boxes of distinct random numbers before solving. When
            // boxPattern has 3 rows for classic or 4 for giant, only boxes marked 1 are seeded;
            // otherwise the diagonal boxes are, because row and column share the range start until
            // end. Example classic with boxSize 3: the boxes at rows and columns 0-2, 3-5 and 6-8.
            val type = matrix.sudokuType
            if (type !is MiniSudoku) {
                if (matrix.boxPattern.size == (if (type is ClassicSudoku) 3 else 4)) {
                    for (boxRow in 0 until matrix.boxSize) {
                        for (boxCol in 0 until matrix.boxSize) {
                            val boxSize = matrix.boxSize
                            var row = boxRow * boxSize
                            val rowEnd = row + boxSize
                            val colStart = boxCol * boxSize
                            val colEnd = boxSize + colStart
                            if (matrix.boxPattern[boxRow][boxCol] == 1) {
                                // used collects the box's numbers, so a draw already in it is
                                // replaced by matrix.randomNumberExcluding(used).
                                val used = ArrayList<Int>()
                                while (row < rowEnd) {
                                    for (col in colStart until colEnd) {
                                        // A draw in 1..size; a new Random is created for each
                                        // draw.
                                        var number = Random().nextInt(matrix.size) + 1
                                        cells[row][col] = cells[row][col].copy(propertyType = PrefilledCell.value)
                                        if (used.contains(number)) {
                                            number = matrix.randomNumberExcluding(used)
                                        }
                                        cells[row][col] = cells[row][col].copy(value = number)
                                        used.add(number)
                                    }
                                    row++
                                }
                            }
                        }
                    }
                } else {
                    // Diagonal seeding: box k covers rows and columns k * boxSize until (k + 1) *
                    // boxSize, with one used list for each box.
                    for (box in 0 until matrix.boxSize) {
                        val boxSize = matrix.boxSize
                        val start = box * boxSize
                        val end = boxSize + start
                        val used = ArrayList<Int>()
                        for (row in start until end) {
                            for (col in start until end) {
                                var number = Random().nextInt(matrix.size) + 1
                                cells[row][col] = cells[row][col].copy(propertyType = PrefilledCell.value)
                                if (used.contains(number)) {
                                    number = matrix.randomNumberExcluding(used)
                                }
                                cells[row][col] = cells[row][col].copy(value = number)
                                used.add(number)
                            }
                        }
                    }
                }
            } else {
                // Picks a random bank index 1..47 for the mini source.
                PuzzleBank.miniIndex = Random().nextInt(47) + 1
                val source = PuzzleBank.miniPuzzle()
                val sourceRow = Random().nextInt(matrix.size)
                for (row in 0 until matrix.size) {
                    for (col in 0 until matrix.size) {
                        if (row == col) {
                            board[row][col] = source[sourceRow][row]
                        }
                    }
                }
            }

            // Copies every cell's value into board so the solver starts from the seeded numbers,
            // and marks every cell as a given again.
            for (row in 0 until matrix.size) {
                for (col in 0 until matrix.size) {
                    cells[row][col] = cells[row][col].copy(propertyType = PrefilledCell.value)
                    board[row][col] = cells[row][col].value
                }
            }

            // Mini boards are completed by solveFromRow from a random row of a random bank puzzle,
            // with 28 as the fallback limit. Example 6x6: difficulty 20 leaves 16, below 30, so
            // 16; difficulty 4 leaves 32, at least 30, so 28.
            if (matrix.sudokuType is MiniSudoku) {
                PuzzleBank.miniIndex = Random().nextInt(47) + 1
                val source = PuzzleBank.miniPuzzle()
                if (matrix.solveFromRow(board, source[Random().nextInt(matrix.size)])) {
                    val size = matrix.size
                    val cellCount = size * size
                    val remaining = cellCount - matrix.difficulty
                    val limit = if (remaining >= cellCount - size) 28 else remaining
                    matrix.fillSolution(board, cells)
                    matrix.removeCells(board, cells, limit)
                    if (matrix.generationMode is GeneratedPuzzle) {
                        matrix.cells = cells
                        // prepareBoard runs before the callback, so the ready handler sees a
                        // prepared matrix.
                        matrix.prepareBoard()
                        onGenerated.invoke()
                    }
                }
            } else if (matrix.solve(board)) {
                val size = matrix.size
                val cellCount = size * size
                val remaining = cellCount - matrix.difficulty
                val limit = if (remaining >= cellCount - size) 76 else remaining
                matrix.fillSolution(board, cells)
                matrix.removeCells(board, cells, limit)
                if (matrix.generationMode is GeneratedPuzzle) {
                    matrix.cells = cells
                    matrix.prepareBoard()
                    onGenerated.invoke()
                }
            }
        }

        // Runs after a wave: starts the next one at the first pending cell, or with none left
        // resets the wave, refreshes board state, checks whether every animation is done (which
        // may end the game) and launches WaveFinishedJob.
        @JvmStatic
        fun continueWaveAnimation(model: BoardViewModel) {
            val cellsToAnimate = model.pendingAnimationCells
            val hasPending = !cellsToAnimate.isEmpty()
            val wave = model.waveAnimation
            if (hasPending) {
                val first = cellsToAnimate.toList()[0]
                wave.origin = CellRC(first.row, first.col)
                wave.isFinished = false
                model.viewModelScope.launch(block = WaveAnimationJob(model, null))
            } else {
                wave.progress = 0f
                wave.isFinished = true
                model.updateBoardState()
                model.checkAnimationsFinished()
                model.viewModelScope.launch(block = WaveFinishedJob(model, null))
            }
        }

        // Builds one Stats row from the session and today's date and inserts it; onSaved or
        // onFailed is called according to the insert result.
        @JvmStatic
        suspend fun saveStats(model: BoardViewModel, onSaved: () -> Unit, onFailed: (Throwable) -> Unit) {
            val date = today()
            // gameScore takes totalScore or 0; gameCompleted and perfectWins are 1 or 0 from
            // isFinished and isPerfectWin.
            val stats = Stats(
                statId = model.difficultyLevel.id,
                sudokuId = model.sudokuType.id,
                gameCompleted = if (model.isFinished) 1 else 0,
                gameScore = model.sessionState.totalScore.value ?: 0,
                perfectWins = if (model.isPerfectWin) 1 else 0,
                gameTime = model.elapsedSeconds,
                day = date.day,
                month = date.month,
                year = date.year
            )
            val result = model.statsUseCases.insertStats.insert(stats)
            result.fold(
                onSuccess = { onSaved() },
                onFailure = { onFailed(it) }
            )
        }

        @JvmStatic
        fun launchCompletion(model: BoardViewModel) {
            model.viewModelScope.launch(block = CompletionJob(model, null))
        }

        // Works out which numbers are still missing around the inspected cell
        @JvmStatic
        fun computeInsights(model: BoardViewModel, onComputed: () -> Unit) {
            // With no inspected cell, one is chosen first. For a launch other than new game or
            // restart, the session hint cell is reused if one exists, after being set as
            // matrix.insightCell so candidates are read for it; otherwise, and on new game or
            // restart, nextEmptyCell is taken and remembered as sessionHintCell.
            val noSelection = model.selectedCellInsights.cell == CellRC(-1, -1)
            val matrix = model.sudokuMatrix
            if (noSelection) {
                val source = model.launchSource
                if (source !is NewGameSource && source !is RestartSource) {
                    if (model.sessionHintCell == CellRC(-1, -1)) {
                        model.selectedCellInsights = model.selectedCellInsights.copy(
                            cell = matrix.nextEmptyCell(),
                            cellCandidates = matrix.insightCandidates().filter { it != 0 }
                        )
                        model.sessionHintCell = model.selectedCellInsights.cell
                    } else {
                        matrix.insightCell = model.sessionHintCell
                        model.selectedCellInsights = model.selectedCellInsights.copy(
                            cell = model.sessionHintCell,
                            cellCandidates = matrix.insightCandidates().filter { it != 0 }
                        )
                    }
                } else {
                    model.selectedCellInsights = model.selectedCellInsights.copy(
                        cell = matrix.nextEmptyCell(),
                        cellCandidates = matrix.insightCandidates().filter { it != 0 }
                    )
                    model.sessionHintCell = model.selectedCellInsights.cell
                }
            }

            val insights = model.selectedCellInsights
            // Numbers missing from the row, the column and the box as the matrix reports them,
            // with zeros dropped.
            val rowMissing = matrix.missingNumbers(RowFilter.INSTANCE).filter { it != 0 }
            val columnMissing = matrix.missingNumbers(ColumnFilter.INSTANCE).filter { it != 0 }
            val boxMissing = matrix.missingNumbers(BoxFilter.INSTANCE).filter { it != 0 }
            val updated = insights.copy(
                rowMissing = rowMissing,
                columnMissing = columnMissing,
                boxMissing = boxMissing
            )
            model.selectedCellInsights = updated

            // Overlaps of the three lists. Example: row [1, 4, 7], column [4, 7, 9] and box [2, 7]
            // give row-column [4, 7], row-box [7], column-box [7] and [7] common to all three.
            val rowColumnCommon = updated.rowMissing.filter {
                model.selectedCellInsights.columnMissing.contains(it)
            }
            val rowBoxCommon = model.selectedCellInsights.rowMissing.filter {
                model.selectedCellInsights.boxMissing.contains(it)
            }
            val columnBoxCommon = model.selectedCellInsights.columnMissing.filter {
                model.selectedCellInsights.boxMissing.contains(it)
            }
            val commonToAll = model.selectedCellInsights.rowMissing
                .filter { model.selectedCellInsights.columnMissing.contains(it) }
                .filter { model.selectedCellInsights.boxMissing.contains(it) }

            model.selectedCellInsights = updated.copy(
                rowColumnCommon = rowColumnCommon,
                rowBoxCommon = rowBoxCommon,
                columnBoxCommon = columnBoxCommon,
                commonToAll = commonToAll
            )
            // onComputed runs synchronously, after selectedCellInsights holds the updated lists.
            onComputed()
        }

        // Enables or disables the number pad buttons for the focused cell
        @JvmStatic
        fun updateNumPadState(model: BoardViewModel) {
            // Starts with every button on; the result is posted only if it differs from the
            // current state.
            var state = NumPadState(
                true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true
            )
            // Filtering by row, column or box happens only while numPadHints is true.
            val hintsOn = model.numPadHints.value == true
            val matrix = model.sudokuMatrix
            if (hintsOn) {
                // numbers holds 1..size; a number found in the unit is set to 0 at index number -
                // 1, and zeros are dropped at the end. Example 9x9, a row holding a given 3 and a
                // valid 8: numbers becomes [1, 2, 0, 4, 5, 6, 7, 0, 9], so [1, 2, 4, 5, 6, 7, 9]
                // stay available.
                val numbers = ArrayList<Int>(matrix.size)
                var number = 0
                while (number < matrix.size) {
                    number++
                    numbers.add(number)
                }
                // focusRow and focusCol are 1-based; an out-of-bounds focus yields null and the
                // pad stays all on.
                val row = matrix.focusRow - 1
                val col = matrix.focusCol - 1
                val available: List<Int>? = run {
                    if (!matrix.isInBounds(row, col)) {
                        return@run null
                    }
                    val cell = matrix.cells[row][col]
                    // A given cell or a validly filled user cell gets every number, since
                    // applyCellValue rejects input on it anyway.
                    if (cell.propertyType == PrefilledCell.value) {
                        return@run numbers
                    }
                    if (cell.propertyType == UserCell.value && cell.value != 0 &&
                        cell.flag == ValidValue.value
                    ) {
                        return@run numbers
                    }
                    // Only given cells and valid user values block a number; empty cells and wrong
                    // entries do not.
                    when (matrix.numPadFilter) {
                        is RowFilter -> {
                            for (c in 0 until matrix.size) {
                                val other = matrix.cells[row][c]
                                if (other.propertyType == PrefilledCell.value) {
                                    numbers[other.value - 1] = 0
                                } else if (other.propertyType == UserCell.value && other.value != 0 &&
                                    other.flag == ValidValue.value
                                ) {
                                    numbers[other.value - 1] = 0
                                }
                            }
                        }
                        is ColumnFilter -> {
                            for (r in 0 until matrix.size) {
                                val other = matrix.cells[r][col]
                                if (other.propertyType == PrefilledCell.value) {
                                    numbers[other.value - 1] = 0
                                } else if (other.propertyType == UserCell.value && other.value != 0 &&
                                    other.flag == ValidValue.value
                                ) {
                                    numbers[other.value - 1] = 0
                                }
                            }
                        }
                        is BoxFilter -> {
                            // 6x6 boxes are boxSize rows by size / boxSize columns; other sizes
                            // are square. Example 6x6 with boxSize 2: row 3, column 4 give boxRow
                            // 1 and boxCol 4 / 3 = 1, so rows 2..3 and columns 3..5.
                            val size = matrix.size
                            val boxSize = matrix.boxSize
                            val boxRow = row / boxSize
                            val boxCol = if (size == 6) col / (size / boxSize) else col / boxSize
                            val rowStart: Int
                            val rowEnd: Int
                            val colStart: Int
                            val colEnd: Int
                            if (size == 6) {
                                rowStart = boxRow * boxSize
                                rowEnd = rowStart + boxSize
                                val boxWidth = size / boxSize
                                colStart = boxCol * boxWidth
                                colEnd = boxWidth + colStart
                            } else {
                                rowStart = boxRow * boxSize
                                rowEnd = rowStart + boxSize
                                colStart = boxCol * boxSize
                                colEnd = colStart + boxSize
                            }
                            for (r in rowStart until rowEnd) {
                                for (c in colStart until colEnd) {
                                    val other = matrix.cells[r][c]
                                    if (other.propertyType == PrefilledCell.value ||
                                        (other.propertyType == UserCell.value && other.value != 0 &&
                                            other.flag == ValidValue.value)
                                    ) {
                                        numbers[other.value - 1] = 0
                                    }
                                }
                            }
                        }
                        is NoFilter -> return@run numbers
                        else -> {}
                    }
                    // NoFilter returns all numbers; any other filter type falls through with
                    // nothing removed.
                    numbers.filter { it != 0 }
                }
                if (available != null) {
                    // Buttons above size are never in available, so on a 9x9 board 10..16 go off
                    // while 1..9 follow available.
                    state = NumPadState(
                        available.contains(1), available.contains(2), available.contains(3),
                        available.contains(4), available.contains(5), available.contains(6),
                        available.contains(7), available.contains(8), available.contains(9),
                        available.contains(10), available.contains(11), available.contains(12),
                        available.contains(13), available.contains(14), available.contains(15),
                        available.contains(16)
                    )
                }
            }

            // When completed numbers are hidden, a number placed size times is also turned off, on
            // top of the hint result.
            if (AppSettings.hideCompletedNumbers.value == true) {
                val totals = ArrayList<Int>(matrix.size)
                for (i in 0 until matrix.size) {
                    totals.add(0)
                }
                for (row in 0 until matrix.size) {
                    for (col in 0 until matrix.size) {
                        val cell = matrix.cells[row][col]
                        val flag = cell.flag
                        // totals[n - 1] sums the value n over every given, valid or hinted cell. Placing
                        // n once in each of the size rows gives n * size, and dividing by size
                        // gives back n. Example on a 9x9 board: nine 4s sum to 36, and 36 / 9 = 4.
                        if (flag == ValidValue.value || flag == HintedValue.value || cell.propertyType == PrefilledCell.value) {
                            val index = cell.value - 1
                            totals[index] = totals[index] + cell.value
                        }
                    }
                }
                // A number is complete once it has been placed `size` times
                val completed = ArrayList<Int>()
                for (i in 0 until totals.size) {
                    val number = i + 1
                    if (totals[i] / matrix.size == number) {
                        completed.add(number)
                    }
                }
                // keepIfNotInList keeps every button that is already off and turns off each
                // completed number.
                if (completed.isNotEmpty()) {
                    state = NumPadState(
                        keepIfNotInList(1, completed, state.enabled1),
                        keepIfNotInList(2, completed, state.enabled2),
                        keepIfNotInList(3, completed, state.enabled3),
                        keepIfNotInList(4, completed, state.enabled4),
                        keepIfNotInList(5, completed, state.enabled5),
                        keepIfNotInList(6, completed, state.enabled6),
                        keepIfNotInList(7, completed, state.enabled7),
                        keepIfNotInList(8, completed, state.enabled8),
                        keepIfNotInList(9, completed, state.enabled9),
                        keepIfNotInList(10, completed, state.enabled10),
                        keepIfNotInList(11, completed, state.enabled11),
                        keepIfNotInList(12, completed, state.enabled12),
                        keepIfNotInList(13, completed, state.enabled13),
                        keepIfNotInList(14, completed, state.enabled14),
                        keepIfNotInList(15, completed, state.enabled15),
                        keepIfNotInList(16, completed, state.enabled16)
                    )
                }
            }
            // Posted only when it differs from the current value by equals; postValue lets this
            // run off the main thread.
            if (state != model.numPadState.value) {
                model.numPadStateLive.postValue(state)
            }
        }

        // Stores PuzzleBank's current index for the type (PuzzleCounter is the same object under
        // another import name), the one loadPuzzle advanced to.
        @JvmStatic
        suspend fun savePuzzleIndex(model: BoardViewModel) {
            val save = model.appSharedPrefUseCases.savePuzzleIndex
            val index = when (model.sudokuType) {
                is MiniSudoku -> PuzzleCounter.miniIndex
                is ClassicSudoku -> PuzzleCounter.classicIndex
                is GiantSudoku -> PuzzleCounter.giantIndex
            }
            save.putIndex(index, model.sudokuType)
        }

        // A finished board or an unlocked solution stores null for the type instead of a config,
        // and nothing else is saved.
        @JvmStatic
        suspend fun saveBoardState(model: BoardViewModel) {
            val date = today()
            val prefs = model.appSharedPrefUseCases
            if (model.isPuzzleComplete) {
                prefs.saveBoardState.put(null, model.sudokuType)
                return
            }
            if (model.isSolutionUnlocked) {
                prefs.saveBoardState.put(null, model.sudokuType)
                return
            }
            // Regular games store -1 for day, month and year; daily games store today's date.
            val mode = model.gameMode
            val day = when (mode) {
                is RegularMode -> -1
                is DailyMode -> date.day
            }
            val month = when (mode) {
                is RegularMode -> -1
                is DailyMode -> date.month
            }
            val year = when (mode) {
                is RegularMode -> -1
                is DailyMode -> date.year
            }
            // The config carries the current cells, the session hint cell and the ad threshold
            // along with the timing and score values.
            val config = SudokuBoardConfig(
                model.isPerfectWin,
                model.elapsedSeconds,
                model.sessionState.totalScore.value ?: 0,
                model.difficultyLevel.id,
                model.mistakes.value ?: 0,
                day,
                month,
                year,
                model.statsId,
                if (model.isPuzzleComplete) 11 else 12,
                model.sudokuMatrix.cells,
                model.sessionHintCell,
                model.scoreThresholdForAd
            )
            prefs.saveBoardState.put(config, model.sudokuType)
        }

        // Stores the goal path progress and then the board itself
        @JvmStatic
        suspend fun saveSessionPath(model: BoardViewModel) {
            // Starts from a fresh SessionBoard and, when a goal path is saved for the type, takes
            // its boardValue; a missing or failed read is only logged.
            val board = SessionBoard()
            val data = model.appSharedPrefUseCases.getGoalPath.get(model.sudokuType).getOrNull()
            data?.let {
                BoardEvent.logDebug(model.tag, "SAVE session path matrix data is available.")
                board.boardValue = it.boardValue
            } ?: BoardEvent.logDebug(model.tag, "SAVE session path matrix data is not available.")

            // The node at goalRank becomes completed or active and takes the difficulty id as its
            // value; on completion the node at the next rank gets value 16 and turns active. With
            // no node at that rank, nothing is changed.
            val rankCell = board.cellAtRank(model.goalRank)
            val tag = model.tag
            rankCell?.let { cell ->
                val nodeState = (if (model.isPuzzleComplete) CompletedNode else ActiveNode).value
                val row = cell.row
                val col = cell.col
                board.setNodeState(row, col, nodeState)
                board.boardValue[row][col] = board.boardValue[row][col].copy(value = model.difficultyLevel.id)
                if (model.isPuzzleComplete) {
                    board.cellAtRank(model.goalRank + 1)?.let { next ->
                        val nextRow = next.row
                        val nextCol = next.col
                        board.boardValue[nextRow][nextCol] = board.boardValue[nextRow][nextCol].copy(value = 16)
                        board.setNodeState(nextRow, nextCol, ActiveNode.value)
                        BoardEvent.logDebug(tag, "SAVE ${model.goalRank + 1} rank set for future tap.")
                    }
                }
                BoardEvent.logDebug(tag, "SAVE ${model.goalRank} rank cell is available.")
            } ?: BoardEvent.logDebug(tag, "SAVE ${model.goalRank} rank cell is not available.")

            // A saved path keeps its original date; otherwise the path is dated today.
            val date = data?.date ?: today()
            val pathData = GoalGraphPathData(board.boardValue, date)
            // The path save result is only logged; the board config is saved after it either way.
            model.appSharedPrefUseCases.saveGoalPath.putGoalPath(pathData, model.sudokuType).fold(
                onSuccess = {
                    BoardEvent.logDebug(model.tag, "SAVE session matrix path data saved successfully.")
                },
                onFailure = {
                    BoardEvent.logDebug(model.tag, "SAVE session matrix path data saving failed.")
                }
            )

            val prefs = model.appSharedPrefUseCases
            // Then the board config: null when complete or unlocked, otherwise a config dated
            // today whatever the game mode, unlike saveBoardState.
            if (!model.isPuzzleComplete) {
                if (model.isSolutionUnlocked) {
                    prefs.saveBoardConfig.putConfig(null, model.sudokuType)
                } else {
                    val today = today()
                    val config = SudokuBoardConfig(
                        model.isPerfectWin,
                        model.elapsedSeconds,
                        model.sessionState.totalScore.value ?: 0,
                        model.difficultyLevel.id,
                        model.mistakes.value ?: 0,
                        today.day,
                        today.month,
                        today.year,
                        model.statsId,
                        if (model.isPuzzleComplete) 11 else 12,
                        model.sudokuMatrix.cells,
                        model.sessionHintCell,
                        model.scoreThresholdForAd
                    )
                    prefs.saveBoardConfig.putConfig(config, model.sudokuType)
                }
            } else {
                prefs.saveBoardConfig.putConfig(null, model.sudokuType)
            }
        }

        // Records a fill in actionHistory, then writes it. The action keeps matrix.previousValue
        // (set by the caller before it wrote the cell), the old flag, candidates and pencil marks,
        // so UndoEvent can restore value and flag. Points come from pendingPoints only for a valid
        // fill, and pendingPoints is zeroed so they count once.
        @JvmStatic
        fun placeNumber(model: BoardViewModel, row: Int, col: Int, number: Int, flag: Int) {
            val points: Int
            if (flag == ValidValue.value) {
                val session = model.sessionState
                points = session.pendingPoints
                session.pendingPoints = 0
            } else {
                points = 0
            }
            val matrix = model.sudokuMatrix
            val previousValue = matrix.previousValue
            val actionType = FillAction.value
            val cell = matrix.cells[row][col]
            val action = CellAction(
                previousValue, cell.flag, row, col, actionType, points, cell.candidates, cell.pencilMarks
            )
            model.actionHistory.actions.add(action)
            // Candidates and pencil marks are cleared before the value and flag are set.
            matrix.clearCandidates(row, col)
            matrix.clearPencilMarks(row, col)
            matrix.setCellValue(row, col, number)
            matrix.setCellFlag(row, col, flag)
        }

        @JvmStatic
        fun addAchievement(model: BoardViewModel, benchmark: AchievementType) {
            model.viewModelScope.launch(block = AchievementJob(model, benchmark, null))
        }

        // Shrinks animationSize by 1 every 10 ms, posting a redraw each step, while it stays above
        // 1.5, then posts once more and calls onCallback. From 80 that is 79 steps ending at 1.0,
        // about 790 ms plus scheduling. isAnimating is left true.
        @JvmStatic
        suspend fun runCountdownTimer(model: BoardViewModel, onCallback: () -> Unit) {
            model.isAnimating = true
            val delayMillis = 10L
            val step = 1.0f
            do {
                model.animationSize -= step
                model.refreshBoardLive.postValue(true)
                delay(delayMillis)
            } while (model.animationSize > 1.5f)
            model.refreshBoardLive.postValue(true)
            onCallback()
        }

        // Cancels the previous animation job before starting the intro, so only the newest is kept
        // in animationJob.
        @JvmStatic
        fun launchIntroAnimation(model: BoardViewModel) {
            model.animationJob?.cancel()
            model.animationJob = model.viewModelScope.launch(block = IntroAnimationJob(model, null))
        }

        @JvmStatic
        fun launchOutroAnimation(model: BoardViewModel) {
            model.animationJob?.cancel()
            model.animationJob = model.viewModelScope.launch(block = OutroAnimationJob(model, null))
        }

        // Scores the cell just filled at the cursor
        @JvmStatic
        fun addScore(model: BoardViewModel) {
            // Scores the fill at the cursor from level, speed and the empty cells it borders.
            val elapsed = model.elapsedSeconds
            val level = model.difficultyLevel
            val session = model.sessionState
            val matrix = model.sudokuMatrix
            // Converts the 1-based cursor to array indices.
            val row = matrix.cursorRow - 1
            val col = matrix.cursorCol - 1
            val size = matrix.size
            val speedBonus: Int
            // The speed bonus applies only when the fill comes within 10 seconds of the last
            // fill. lastFillTime advances on every fill.
            if (elapsed - session.lastFillTime <= 10) {
                speedBonus = 50
            } else {
                speedBonus = 0
            }
            session.lastFillTime = elapsed
            // 10 points for each other empty user cell in the row and the column; cells of the row
            // or column that lie in the box are counted again by the box loop.
            var blankBonus = 0
            for (i in 0 until size) {
                val columnCell = matrix.cells[i][col]
                if (columnCell.value == 0 && columnCell.propertyType == UserCell.value && i != row) {
                    blankBonus += 10
                }
                val rowCell = matrix.cells[row][i]
                if (rowCell.value == 0 && rowCell.propertyType == UserCell.value && i != col) {
                    blankBonus += 10
                }
            }
            // Box bounds as in updateNumPadState: 6x6 boxes are boxSize rows by size / boxSize
            // columns.
            val boxSize = matrix.boxSize
            val boxRow = row / boxSize
            val boxCol = if (size == 6) col / (size / boxSize) else col / boxSize
            val rowStart: Int
            val rowEnd: Int
            val colStart: Int
            val colEnd: Int
            if (size == 6) {
                rowStart = boxRow * boxSize
                rowEnd = rowStart + boxSize
                val boxWidth = size / boxSize
                colStart = boxCol * boxWidth
                colEnd = boxWidth + colStart
            } else {
                rowStart = boxRow * boxSize
                rowEnd = rowStart + boxSize
                colStart = boxCol * boxSize
                colEnd = colStart + boxSize
            }
            for (r in rowStart until rowEnd) {
                for (c in colStart until colEnd) {
                    if (r != row || c != col) {
                        val cell = matrix.cells[r][c]
                        if (cell.value == 0 && cell.propertyType == UserCell.value) {
                            blankBonus += 10
                        }
                    }
                }
            }
            // Base points by level; any other level gives 0.
            val basePoints = when (level) {
                is EasyLevel -> 110.0f
                is MediumLevel -> 115.0f
                is HardLevel -> 131.0f
                is ExpertLevel -> 140.0f
                is MasterLevel -> 147.0f
                else -> 0.0f
            }
            // Example: an Easy fill 6 seconds after the last one, with 3 other empty cells in the
            // row, 2 in the column and 4 in the box: 110 + 50 + 90 = 250, added to score and
            // posted as "+250".
            session.pendingPoints = Math.round(basePoints) + (speedBonus + blankBonus)
            val gained = session.pendingPoints
            val score = session.score
            score.value = (score.value ?: 0) + gained
            val points = session.pendingPoints
            // pendingPoints is cleared before returning, so nothing of this fill stays pending.
            session.pendingPoints = 0
            model.scoreTextLive.postValue("+$points")
        }

        // Runs ScreenUpdateJob on the main dispatcher and suspends the caller until it finishes.
        @JvmStatic
        suspend fun updateScreenOnMain(model: BoardViewModel, screen: BoardScreen) {
            withContext(Dispatchers.Main, ScreenUpdateJob(model, screen, null))
        }
    }

    fun showRewardedAd(context: Context) {
        // The catch only sees exceptions thrown by launch itself; a failure inside RewardedAdJob
        // goes to the coroutine, not here.
        try {
            viewModelScope.launch(block = RewardedAdJob(this, context, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the pending hint timer and starts a new one, so the delay restarts from each call.
     */
    fun restartHintTimer() {
        updateHintWithDelayJob?.cancel()
        updateHintWithDelayJob = viewModelScope.launch(block = HintTimerJob(this, null))
    }

    /**
     * Callers pass the 1-based cursor minus 1, so a cursor at 0 gives -1 and counts as out of
     * bounds.
     */
    fun isOutOfBounds(row: Int, col: Int): Boolean {
        return !sudokuMatrix.isInBounds(row, col)
    }

    /**
     * Dispatches one event. Some branches change fields or LiveData at once with setValue, which
     * has to run on the main thread; the rest launch one job per event in viewModelScope, which
     * are cancelled when the ViewModel is cleared.
     */
    fun onBoardEvent(event: BoardEvent) {
        val matrix = sudokuMatrix
        when (event) {
            is StartBoardEvent -> viewModelScope.launch(block = StartBoardJob(this, null))
            is CloseBoardEvent -> {
                navigationLive.value = CloseBoard
            }
            is RestoreSessionEvent -> viewModelScope.launch(block = RestoreSessionJob(this, null))
            is NewGameEvent -> viewModelScope.launch(block = NewGameJob(this, null))
            is RestartGameEvent -> viewModelScope.launch(block = RestartGameJob(this, null))
            is UpdatePreferenceEvent ->
                viewModelScope.launch(block = UpdatePreferenceJob(event.value, this, null))
            is ScreenResultEvent -> viewModelScope.launch(block = ScreenResultJob(this, event, null))
            is ExitGoalModeEvent -> {
                // Leaving goal mode also resets progress to 0.
                goalModeLive.value = false
                goalProgressLive.value = 0
            }
            is PauseGameEvent -> viewModelScope.launch(block = PauseGameJob(this, null))
            is ResumeGameEvent -> viewModelScope.launch(block = ResumeGameJob(this, null))
            is PreloadInterstitialEvent -> {
                // At most one preload while interstitialJob is set, and none for premium or
                // ad-free users.
                if (interstitialJob == null && !AppSettings.isPremium && !AppSettings.isAdFree) {
                    interstitialJob = viewModelScope.launch(block = PreloadInterstitialJob(this, null))
                }
            }
            is ShowInterstitialEvent ->
                viewModelScope.launch(block = ShowInterstitialJob(this, event.value, null))
            is ShowRewardedEvent ->
                viewModelScope.launch(block = ShowRewardedJob(event.value, this, null))
            is SetSudokuTypeEvent -> {
                sudokuType = event.sudokuType
            }
            is LoadStatsEvent -> viewModelScope.launch(block = LoadStatsJob(this, null))
            is ShowGoalEvent -> viewModelScope.launch(block = ShowGoalJob(this, null))
            is RefreshBoardEvent -> {
                refreshBoardLive.value = true
            }
            is SelectCellEvent -> viewModelScope.launch(block = SelectCellJob(this, null))
            is ValidateBoardEvent -> viewModelScope.launch(block = ValidateBoardJob(this, null))
            is SaveBoardEvent -> viewModelScope.launch(block = SaveBoardJob(this, null))
            is ResetAnimationsEvent -> {
                rowAnimation.reset()
                columnAnimation.reset()
                boxAnimation.reset()
                waveAnimation.progress = 0f
                waveAnimation.isFinished = true
                viewModelScope.launch(block = ResetAnimationsJob(this, null))
                pendingAnimationCells.clear()
            }
            is SetNumPadFilterEvent -> {
                // The filter is stored in the LiveData and in the matrix before NumPadFilterJob
                // runs.
                val filter = event.filter
                numPadFilterLive.value = filter
                matrix.numPadFilter = filter
                viewModelScope.launch(block = NumPadFilterJob(this, null))
            }
            is SetGoalRankEvent -> {
                goalRank = event.rank
            }
            is SetDifficultyEvent -> {
                difficultyLevel = event.level
                difficultyNameLive.value = difficultyLevel.name
            }
            is SetLaunchSourceEvent -> {
                launchSource = event.source
            }
            is SetGameModeEvent -> {
                gameMode = event.mode
            }
            is SetGameTypeEvent -> gameMode = if (event.gameType is GoalSource) DailyMode else RegularMode
            is ShowInsightsEvent -> {
                // Checks in order: cursor in bounds, not a given, not a valid fill; empty and
                // wrong user cells reach ShowInsightsJob.
                insightIndex = -1
                val row = matrix.cursorRow - 1
                val col = matrix.cursorCol - 1
                if (isOutOfBounds(row, col)) {
                    showError("Invalid cell is selected. First, select any blank to cell to its insights.")
                } else {
                    val cell = matrix.cells[row][col]
                    if (cell.propertyType == PrefilledCell.value) {
                        updateSelectionPosition()
                        insightPopup?.show(message = "Insights are only available for blank cells.")
                        restartHintTimer()
                    } else {
                        if (cell.propertyType == UserCell.value && cell.flag == ValidValue.value) {
                            updateSelectionPosition()
                            insightPopup?.show(
                                message = "Insights are not needed for already filled cell with a valid value."
                            )
                            restartHintTimer()
                            return
                        }
                        viewModelScope.launch(block = ShowInsightsJob(this, null))
                    }
                }
            }
            is ClearInsightsEvent -> viewModelScope.launch(block = ClearInsightsJob(this, null))
            is TimerTickEvent -> viewModelScope.launch(block = TimerTickJob(this, null))
            is PlaySoundEvent -> viewModelScope.launch(block = PlaySoundJob(this, event.value, null))
            is EnableNumPadHintsEvent -> numPadHintsLive.postValue(true)
            is JumboFillEvent -> {
                if (isSolutionUnlocked) {
                    showError("Sudoku solution is already unlocked.")
                } else {
                    val row = matrix.cursorRow - 1
                    val col = matrix.cursorCol - 1
                    if (isOutOfBounds(row, col)) {
                        showError("Invalid cell is selected. First select a blank cell and, then go for Jumbo fill.")
                    } else {
                        val cell = matrix.cells[row][col]
                        // A given cell only gets a popup at the cursor and a restarted hint timer.
                        if (cell.propertyType == PrefilledCell.value) {
                            updateSelectionPosition()
                            insightPopup?.show(message = "First select a blank cell and then, go for Jumbo fill.")
                            restartHintTimer()
                        } else {
                            val context = event.context
                            // An empty cell is jumbo-filled directly. A cell with a wrong value
                            // goes through a reward step first for non-premium users
                            // (JumboFillRewardJob); premium users get the fill without an ad.
                            if (cell.value == 0) {
                                viewModelScope.launch(block = JumboFillJob(this, context, null))
                            } else {
                                // A filled cell whose flag is neither valid nor wrong gets an
                                // error: the unlocked message once the puzzle is complete,
                                // otherwise the general one.
                                val flag = cell.flag
                                if (flag == ValidValue.value) {
                                    updateSelectionPosition()
                                    insightPopup?.show(
                                        message = "First select a blank cell and then, go for Jumbo fill."
                                    )
                                    restartHintTimer()
                                } else if (flag == InvalidValue.value) {
                                    if (!AppSettings.isPremium) {
                                        viewModelScope.launch(block = JumboFillRewardJob(this, context, null))
                                    } else {
                                        viewModelScope.launch(block = JumboFillJob(this, context, null))
                                    }
                                } else if (isPuzzleComplete) {
                                    showError("Sudoku solution is already unlocked.")
                                } else {
                                    showError("Jumbo filling is not possible at a moment.")
                                }
                            }
                        }
                    }
                }
            }
            is VibrateEvent -> viewModelScope.launch(block = VibrateJob(event.value, this, null))
            is ClearScoreTextEvent -> {
                scoreTextLive.value = "0"
            }
            is ToggleInsightsEvent -> {
                // Null counts as hidden, so the first toggle shows the panel.
                insightsVisibleLive.value = !(insightsVisible.value ?: false)
            }
            is CompleteGameEvent -> viewModelScope.launch(block = CompleteGameJob(this, null))
            is ShowSolutionEvent -> viewModelScope.launch(block = ShowSolutionJob(this, null))
            is HideSolutionEvent -> viewModelScope.launch(block = HideSolutionJob(this, null))
            is StartHintEvent -> startHintJob()
            is StopHintEvent -> cancelHintJob()
            is StartAnimationEvent -> {
                animationJob?.cancel()
                animationJob = viewModelScope.launch(block = CellAnimationJob(this, null))
            }
            is EraseEvent -> {
                // In pencil mode only the cursor cell's candidates and pencil marks are erased;
                // the popup appears only when both were empty, and an out-of-bounds cursor is
                // ignored.
                if (pencilMode.value == true) {
                    val row = matrix.cursorRow - 1
                    val col = matrix.cursorCol - 1
                    if (!isOutOfBounds(row, col)) {
                        var clearedCandidates = false
                        if (matrix.cells[row][col].candidates.isNotEmpty()) {
                            matrix.clearCandidates(row, col)
                            clearedCandidates = true
                        }
                        if (matrix.cells[row][col].pencilMarks.isNotEmpty()) {
                            matrix.clearPencilMarks(row, col)
                        } else if (!clearedCandidates) {
                            updateSelectionPosition()
                            insightPopup?.show(message = "Cannot erase. No pencil found.")
                            restartHintTimer()
                            return
                        }
                        // Board state is refreshed after any pencil data was removed.
                        updateBoardState()
                    }
                } else {
                    // Otherwise the value is erased through eraseCell, with a BoardActionCallback
                    // as its success handler.
                    eraseCell(BoardActionCallback(this, 6))
                }
            }
            is AutoPencilEvent -> {
                if (isSolutionUnlocked) {
                    showError("Sudoku solution is already unlocked.")
                } else {
                    // Every empty cell gets candidates 1..size minus the values in its row, column
                    // and box. Example 9x9: a row holding 1 and 5, a column holding 5 and 9 and a
                    // box holding 2 leave [3, 4, 6, 7, 8]. Pencil marks are replaced in place only
                    // when candidates remain; a cell with none keeps its old marks.
                    for (row in 0 until matrix.size) {
                        for (col in 0 until matrix.size) {
                            val cell = matrix.cells[row][col]
                            if (cell.value == 0) {
                                ArrayList<Int>()
                                val candidates = ArrayList<Int>(matrix.size)
                                var number = 0
                                while (number < matrix.size) {
                                    number++
                                    candidates.add(number)
                                }
                                // remove on a list of Int removes by value (removeAt would be by
                                // index); contains is checked first, so each value is removed at
                                // most once.
                                for (i in 0 until matrix.size) {
                                    val rowValue = matrix.cells[row][i].value
                                    if (rowValue != 0 && candidates.contains(rowValue)) {
                                        candidates.remove(matrix.cells[row][i].value)
                                    }
                                    val columnValue = matrix.cells[i][col].value
                                    if (columnValue != 0 && candidates.contains(columnValue)) {
                                        candidates.remove(matrix.cells[i][col].value)
                                    }
                                }
                                val size = matrix.size
                                val boxSize = matrix.boxSize
                                val boxRow = row / boxSize
                                val boxCol = if (size == 6) col / (size / boxSize) else col / boxSize
                                val rowStart: Int
                                val colStart: Int
                                val colEnd: Int
                                val rowEnd: Int
                                if (size == 6) {
                                    rowStart = boxRow * boxSize
                                    rowEnd = rowStart + boxSize
                                    val boxWidth = size / boxSize
                                    colStart = boxCol * boxWidth
                                    colEnd = colStart + boxWidth
                                } else {
                                    rowStart = boxRow * boxSize
                                    rowEnd = rowStart + boxSize
                                    colStart = boxCol * boxSize
                                    colEnd = colStart + boxSize
                                }
                                for (r in rowStart until rowEnd) {
                                    for (c in colStart until colEnd) {
                                        val boxValue = matrix.cells[r][c].value
                                        if (boxValue != 0 && candidates.contains(boxValue)) {
                                            candidates.remove(matrix.cells[r][c].value)
                                        }
                                    }
                                }
                                if (candidates.isNotEmpty()) {
                                    val marks = cell.pencilMarks
                                    marks.clear()
                                    for (candidate in candidates.toList()) {
                                        marks.add(candidate)
                                    }
                                }
                                matrix.cells[row][col] = cell
                            }
                        }
                    }
                    // After the marks are written, one auto-pencil action at (0, 0) is pushed;
                    // undoing it clears pencil marks on every cell, not only that one.
                    viewModelScope.launch(block = AutoPencilJob(this, null))
                    val action = CellAction(0, HintedValue.value, 0, 0, AutoPencilAction.value, 0)
                    actionHistory.actions.add(action)
                }
            }
            is RevealCellEvent -> {
                if (isSolutionUnlocked) {
                    showError("Sudoku solution is already unlocked.")
                } else {
                    val row = matrix.cursorRow - 1
                    val col = matrix.cursorCol - 1
                    if (matrix.isInBounds(row, col)) {
                        val cell = matrix.cells[row][col]
                        // Only an empty cell is revealed: when the matrix is editable,
                        // previousValue records the old value, correctValue is written at the
                        // cursor, and RevealCellCallback runs.
                        if (cell.value == 0) {
                            val correctValue = cell.correctValue
                            val onRevealed = RevealCellCallback(this, row, col, correctValue, 1)
                            if (matrix.isEditable) {
                                val cursorRow = matrix.cursorRow - 1
                                val cursorCol = matrix.cursorCol - 1
                                if (matrix.isInBounds(cursorRow, cursorCol)) {
                                    val rowCells = matrix.cells[cursorRow]
                                    val current = rowCells[cursorCol]
                                    matrix.previousValue = current.value
                                    rowCells[cursorCol] = current.copy(value = correctValue)
                                    onRevealed.invoke()
                                }
                            }
                        } else {
                            updateSelectionPosition()
                            insightPopup?.show(message = "Cannot fill an already-filled cell.")
                            restartHintTimer()
                        }
                    }
                }
            }
            is TapCellEvent -> viewModelScope.launch(block = TapCellJob(event.value, this, null))
            is HintEvent -> {
                if (isSolutionUnlocked) {
                    showError("Sudoku solution is already unlocked.")
                } else {
                    val row = matrix.cursorRow - 1
                    val col = matrix.cursorCol - 1
                    if (isOutOfBounds(row, col)) {
                        showInsight(this, "First, select a valid cell.")
                    } else {
                        val cell = matrix.cells[row][col]
                        if (cell.propertyType == PrefilledCell.value) {
                            showInsight(this, "No hint needed as cell is prefilled with a number.")
                        } else {
                            // User cells with a valid or wrong flag stop here; empty user cells
                            // and other flags go on to the hint.
                            if (cell.propertyType == UserCell.value) {
                                val flag = cell.flag
                                if (flag == ValidValue.value) {
                                    showInsight(this, "Cell has already valid number. No hint needed.")
                                    return
                                }
                                if (flag == InvalidValue.value) {
                                    showInsight(this, "First erase a number and then try again.")
                                    return
                                }
                            }
                            // CellHintJob receives the event's source and mode.
                            viewModelScope.launch(block = CellHintJob(this, event.source, event.mode, null))
                        }
                    }
                }
            }
            is UndoEvent -> {
                // Undo runs only when actions are stored; otherwise NothingToUndoJob reports it.
                if (isSolutionUnlocked) {
                    showError("Sudoku solution is already unlocked.")
                } else if (actionHistory.actions.isNotEmpty()) {
                    var points: Int
                    if (actionHistory.actions.isNotEmpty()) {
                        // The newest action is removed, and its points are what the undo takes off
                        // the score: undoing a valid fill recorded with 250 points lowers the
                        // score by 250.
                        val action = actionHistory.actions.removeLast()
                        val actionType = action.actionType
                        val previousFlag = action.flag
                        val previousValue = action.value
                        points = action.points
                        val col = action.col
                        val row = action.row
                        // Fill and erase restore the old value and flag and move the 1-based
                        // cursor to the cell; out of bounds they restore nothing and take no
                        // points.
                        if (actionType == FillAction.value) {
                            if (!matrix.isInBounds(row, col)) {
                                points = 0
                            } else {
                                matrix.cells[row][col] = matrix.cells[row][col].copy(
                                    value = previousValue,
                                    validity = previousFlag
                                )
                                matrix.cursorRow = row + 1
                                matrix.cursorCol = col + 1
                            }
                        } else {
                            val candidates = action.candidates
                            // Pencil undo: one or no stored candidate clears the candidates, more
                            // restores the list; it takes no points.
                            if (actionType == PencilAction.value) {
                                if (matrix.isInBounds(row, col)) {
                                    if (candidates.size <= 1) {
                                        matrix.clearCandidates(row, col)
                                    } else {
                                        matrix.setCandidates(row, col, candidates)
                                    }
                                    matrix.cursorRow = row + 1
                                    matrix.cursorCol = col + 1
                                }
                                points = 0
                            } else if (actionType == AutoPencilAction.value) {
                                if (matrix.isInBounds(row, col)) {
                                    // Auto-pencil undo clears pencil marks across the whole board,
                                    // whatever cell the action named, and takes no points.
                                    for (r in 0 until matrix.size) {
                                        var c = 0
                                        while (c < matrix.size) {
                                            matrix.clearPencilMarks(r, c)
                                            c++
                                            matrix.cursorRow = r + 1
                                            matrix.cursorCol = c
                                        }
                                    }
                                }
                                points = 0
                            } else if (actionType == EraseAction.value) {
                                if (!matrix.isInBounds(row, col)) {
                                    points = 0
                                } else {
                                    matrix.cells[row][col] = matrix.cells[row][col].copy(
                                        value = previousValue,
                                        validity = previousFlag
                                    )
                                    matrix.cursorRow = row + 1
                                    matrix.cursorCol = col + 1
                                }
                            } else if (actionType != ClearCellAction.value || !matrix.isInBounds(row, col)) {
                                points = 0
                            } else {
                                // Clear-cell undo restores value, candidates and the user pencil
                                // list from the action; any other action type, or an out-of-bounds
                                // cell, only zeroes the points.
                                matrix.setCellValue(row, col, previousValue)
                                matrix.setCandidates(row, col, candidates)
                                val marks = action.pencilMarks
                                matrix.cells[row][col] = matrix.cells[row][col].copy(
                                    userPencilList = marks.toMutableList()
                                )
                                matrix.cursorRow = row + 1
                                matrix.cursorCol = col + 1
                            }
                        }
                    } else {
                        points = 0
                    }
                    // The undone action's points are taken off the score.
                    sessionState.score.postValue((sessionState.score.value ?: 0) - points)
                    // The board is redrawn after the score change is posted.
                    refreshBoardLive.postValue(true)
                } else {
                    viewModelScope.launch(block = NothingToUndoJob(this, null))
                }
            }
            is TogglePencilEvent -> {
                // Null counts as off, so the first toggle turns pencil mode on.
                pencilModeLive.value = !(pencilMode.value ?: false)
            }
            is ShowSettingsEvent -> viewModelScope.launch(block = ShowSettingsJob(this, null))
            is ShowStatsEvent -> viewModelScope.launch(block = ShowStatsJob(this, null))
            is ShowHelpEvent -> viewModelScope.launch(block = ShowHelpJob(this, null))
            is UnlockSolutionEvent -> {
                // The flag is set before the board update and UnlockSolutionJob so both see the
                // solution as unlocked; the hint countdown stops.
                isSolutionUnlocked = true
                cancelHintJob()
                updateBoardState()
                viewModelScope.launch(block = UnlockSolutionJob(this, null))
            }
            is ShareEvent -> viewModelScope.launch(block = ShareJob(this, null))
            is RateAppEvent -> viewModelScope.launch(block = RateAppJob(this, null))
            is ShowGuideEvent -> viewModelScope.launch(block = ShowGuideJob(this, null))
            else -> {}
        }
    }

    /**
     * Enters number at the cursor. In goal mode a press at or past goalCount launches
     * GoalReachedJob and enters nothing; below it GoalProgressJob is launched and entry goes on.
     * Both input modes refuse givens, valid fills and wrong fills with a popup, so empty user
     * cells and cells with another flag accept input.
     */
    fun applyCellValue(number: Int) {
        if (isSolutionUnlocked) {
            showError("Sudoku solution is already unlocked.")
            return
        }
        if (goalMode.value == true) {
            if ((goalProgress.value ?: 0) >= sudokuType.goalCount) {
                viewModelScope.launch(block = GoalReachedJob(this, null))
                return
            }
            viewModelScope.launch(block = GoalProgressJob(this, null))
        }
        val matrix = sudokuMatrix
        val row = matrix.cursorRow - 1
        val col = matrix.cursorCol - 1
        // Pencil mode hands the number to PencilNumberJob and leaves the value untouched.
        if (pencilMode.value == true) {
            if (isOutOfBounds(row, col)) return
            val cell = matrix.cells[row][col]
            val propertyType = cell.propertyType
            if (propertyType == PrefilledCell.value) {
                showInsight(this, "Cell is pre-filled.")
                return
            }
            val userType = UserCell.value
            if (propertyType == userType && cell.flag == ValidValue.value && cell.value != 0) {
                showInsight(this, "Cell has already valid number.")
                return
            }
            if (propertyType == userType && cell.flag == InvalidValue.value && cell.value != 0) {
                showInsight(this, "First erase the cell.")
                return
            }
            viewModelScope.launch(block = PencilNumberJob(this, number, null))
        } else {
            if (isOutOfBounds(row, col)) return
            val cell = matrix.cells[row][col]
            val propertyType = cell.propertyType
            if (propertyType == PrefilledCell.value) {
                showInsight(this, "Cell is pre-filled.")
                return
            }
            val userType = UserCell.value
            if (propertyType == userType && cell.flag == ValidValue.value && cell.value != 0) {
                showInsight(this, "Cell has already valid number.")
                return
            }
            if (propertyType == userType && cell.flag == InvalidValue.value && cell.value != 0) {
                showInsight(this, "First erase the cell.")
                return
            }
            // When the matrix is editable the number is written straight into the cursor cell,
            // with the old value kept in previousValue, which placeNumber records as the undo
            // value; PlaceNumberCallback follows.
            val onPlaced = PlaceNumberCallback(this, number, 2)
            if (matrix.isEditable) {
                val cursorRow = matrix.cursorRow - 1
                val cursorCol = matrix.cursorCol - 1
                if (matrix.isInBounds(cursorRow, cursorCol)) {
                    val rowCells = matrix.cells[cursorRow]
                    val current = rowCells[cursorCol]
                    matrix.previousValue = current.value
                    rowCells[cursorCol] = current.copy(value = number)
                    onPlaced.invoke()
                }
            }
            // The board state job is launched after every entry that passed the checks, even when
            // the matrix was not editable.
            updateBoardState()
        }
    }

    fun updateBoardState() {
        viewModelScope.launch(block = BoardStateJob(this, null))
    }

    /**
     * Only one hint countdown is tracked: the old one is cancelled first.
     */
    fun startHintJob() {
        hintJob?.cancel()
        hintJob = viewModelScope.launch(block = HintCountdownJob(this, null))
    }

    fun refreshGoal() {
        viewModelScope.launch(block = GoalRefreshJob(this, null))
    }

    /**
     * Places the insight popup at the cursor cell's pixel centre, x = cellSize / 2 + (cursorCol -
     * 1) * cellSize and likewise for y. Example: cellSize 100 and cursor column 3 give 50 + 200 =
     * 250. The popup's cell is the 0-based cursor.
     */
    fun updateSelectionPosition() {
        val matrix = sudokuMatrix
        val col = matrix.cursorCol
        val size = cellSize
        val half = 2f
        val x = size / half + (col - 1) * size
        val row = matrix.cursorRow
        val y = size / half + (row - 1) * size
        insightPopup?.apply {
            val selected = CellRC(row - 1, col - 1)
            touchX = x.toInt()
            touchY = y.toInt()
            cellSize = size.toInt()
            cell = selected
            BoardEvent.logDebug(tag, "ROW: ${selected.row} COL: ${selected.col}")
        }
    }

    /**
     * Errors go through ShowErrorJob rather than straight to the popup.
     */
    fun showError(message: String) {
        viewModelScope.launch(block = ShowErrorJob(this, message, null))
    }

    /**
     * Positions the popup first so it opens at the cursor, then restarts the hint timer.
     */
    fun showToast(type: Int, message: String) {
        updateSelectionPosition()
        insightPopup?.show(type, message)
        restartHintTimer()
    }

    /**
     * Called when a wave ends with nothing pending; completion is checked only after all four
     * animations are done.
     */
    fun checkAnimationsFinished() {
        if (rowAnimation.isFinished && columnAnimation.isFinished &&
            boxAnimation.isFinished && waveAnimation.isFinished
        ) {
            checkCompletion()
        }
    }

    fun cancelHintJob() {
        hintJob?.cancel()
    }

    fun addToHistory(row: Int, col: Int) {
        cellHistory.add(CellRC(row, col))
        viewModelScope.launch(block = CellHistoryJob(row, col, this, null))
    }

    /**
     * The game counts as solved when every user cell holds its correctValue; givens are not
     * compared. It then sets isPuzzleComplete and isFinished, stops play and the hint countdown,
     * and launches the completion, solved and stats jobs.
     */
    fun checkCompletion() {
        val matrix = sudokuMatrix
        for (row in 0 until matrix.size) {
            for (col in 0 until matrix.size) {
                val cell = matrix.cells[row][col]
                if (cell.value != cell.correctValue && cell.propertyType == UserCell.value) {
                    return
                }
            }
        }
        viewModelScope.launch(block = CompleteGameJob(this, null))
        isPuzzleComplete = true
        isFinished = true
        viewModelScope.launch(block = PuzzleSolvedJob(this, null))
        isPlayingLive.postValue(false)
        cancelHintJob()
        viewModelScope.launch(block = SolvedStatsJob(this, null))
    }

    /**
     * Erases the cursor cell's value. An out-of-bounds cursor returns without a message; givens,
     * cells matching their correctValue and empty cells report an error through
     * EraseErrorCallback. Otherwise an erase action with the old value and flag is pushed, the
     * value becomes 0 with the empty flag, and onSuccess runs.
     */
    fun eraseCell(onSuccess: () -> Unit) {
        if (isSolutionUnlocked) {
            showError("Sudoku solution is already unlocked.")
            return
        }
        val matrix = sudokuMatrix
        if (isOutOfBounds(matrix.cursorRow - 1, matrix.cursorCol - 1)) return
        val onError = EraseErrorCallback(this, 3)
        val history = actionHistory
        val row = matrix.cursorRow - 1
        val col = matrix.cursorCol - 1
        if (matrix.isInBounds(row, col)) {
            val cell = matrix.cells[row][col]
            if (cell.propertyType == PrefilledCell.value) {
                onError.invoke("Cannot erase pre-filled cell.")
            } else {
                val value = cell.value
                if (value > 0) {
                    val empty = emptyList<Int>()
                    val correctValue = cell.correctValue
                    if (correctValue != -1) {
                        // A value equal to correctValue counts as a correct fill and cannot be
                        // erased.
                        if (value == correctValue) {
                            onError.invoke("Cannot erase a valid-filled cell.")
                            return
                        }
                        val action = CellAction(value, cell.flag, row, col, EraseAction.value, 0, empty, empty)
                        history.actions.add(action)
                        matrix.setCellValue(row, col, 0)
                        matrix.setCellFlag(row, col, EmptyValue.value)
                    } else {
                        if (value == correctValue) {
                            onError.invoke("Cannot erase a valid-filled cell.")
                            return
                        }
                        val action = CellAction(value, cell.flag, row, col, EraseAction.value, 0, empty, empty)
                        history.actions.add(action)
                        matrix.setCellValue(row, col, 0)
                        matrix.setCellFlag(row, col, EmptyValue.value)
                    }
                    if (value != -1) {
                        onSuccess()
                    }
                } else {
                    onError.invoke("Cannot erase an empty cell.")
                }
            }
        }
    }

    // Board screen: whether a game is on the board (made or restored), so a recreated
    // BoardActivity keeps it instead of starting another.
    val isGameLoaded: Boolean get() = isLoadingLive.value == false

    // Ads: what the next earned reward grants (ShowRewardedJob); null grants the
    // number-pad filter hints (EnableNumPadHintsEvent). JumboFillRewardJob sets the jumbo fill.
    var rewardedAction: (() -> Unit)? = null

    // handlers: the events of the board's handlers (app/di) that are no single n3 event,
    // and the steps of hint through learning. Any other event goes to onBoardEvent.
    fun handleAction(event: BoardEvent) {
        // The n3 events named here are handled in place; every other event is passed to
        // onBoardEvent.
        when (event) {
            is n3.NewLevelEvent -> {
                // It starts as a freshly opened Home board does: no session hint picked yet, the regular mode.
                selectedCellInsights = selectedCellInsights.copy(cell = CellRC(-1, -1))
                sessionHintCell = CellRC(-1, -1)
                gameMode = RegularMode
                // Difficulty and launch source are set synchronously before NewGameJob and
                // StartBoardJob are launched, so both jobs can read them; the level comes from
                // util.Utils.difficultyOf for the current sudoku type.
                onBoardEvent(SetDifficultyEvent(util.Utils.difficultyOf(event.level, sudokuType)))
                onBoardEvent(SetLaunchSourceEvent(NewGameSource))
                onBoardEvent(NewGameEvent)
                onBoardEvent(StartBoardEvent)
            }
            is n3.HintLearningEvent -> {
                // A hint that does not reveal the number: HintEvent's checks, then CellHintJob opens the panel.
                hintLearningAction = event.onReady
                // The action is stored before HintEvent's checks run; if a check rejects the hint,
                // it stays stored.
                onBoardEvent(HintEvent(true, false))
            }
            is n3.DismissDialogEvent -> dialogEventLive.value = null
            is n3.ShowScreenEvent -> navigationLive.value = event.screen
            is n3.ShowWinScreenEvent -> isPlayingLive.value = false
            else -> onBoardEvent(event)
        }
    }

    /** What a hint that does not reveal the number opens (hint through learning). */
    var hintLearningAction: (() -> Unit)? = null

    /** Step 1: the numbers missing from the focus cell's box. */
    fun getIndexForFourByFour(onResult: (List<Int>) -> Unit) =
        onResult(sudokuMatrix.missingNumbers(BoxFilter.INSTANCE).filter { it != 0 })

    /** Step 2, session hint taken: the insights panel's (made if none is yet). */
    fun getAnyTotallyFilledOnlySixBox(onShown: () -> Unit) = computeInsights(this, onShown)

    /** Step 3: the missing numbers less the session hint's, never at its place, if the selected cell is there. */
    fun getSixBoxForFourByFour(missing: List<Int>, onNumbers: (List<Int>) -> Unit, onFailure: (String) -> Unit) {
        // Finds the cell at the session hint's offset inside the cursor's box. Example 9x9 with
        // boxSize 3, 0-based cursor (4, 7) and offset (1, 2): box top-left (3, 6), cell (4, 8).
        val m = sudokuMatrix
        val hint = selectedCellInsights
        val w = m.size / m.boxSize
        val row = m.cursorRow - 1
        val col = m.cursorCol - 1
        val cell = m.cells[row / m.boxSize * m.boxSize + hint.sessionHintCell.row][col / w * w + hint.sessionHintCell.col]
        // A given, a valid fill or a cell other than the cursor launches a coroutine that reports
        // through onFailure; otherwise the else branch returns onNumbers directly and nothing is
        // launched. Example: missing [2, 5, 8] less session numbers [5] gives [2, 8].
        viewModelScope.launch(block = when {
            cell.propertyType == PrefilledCell.value -> app.viewmodel.coroutines.PrefilledHintMessageCoroutine(onFailure, null)
            cell.flag == ValidValue.value -> app.viewmodel.coroutines.FilledHintMessageCoroutine(onFailure, null)
            cell.row != row || cell.col != col -> app.viewmodel.coroutines.DifferentCellHintMessageCoroutine(onFailure, null)
            else -> return onNumbers(missing - hint.sessionHintNumbers)
        } as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Final step: each candidate the selected cell's row or column holds is eliminated (with the cell holding it); the others are left. */
    fun setNumberAt(candidates: List<Int>, onSteps: (List<CellRCV>, List<CellRCV>, List<CellRCV>) -> Unit) {
        val m = sudokuMatrix
        val row = m.cursorRow - 1
        val col = m.cursorCol - 1
        // Out of bounds, all three lists are empty.
        if (isOutOfBounds(row, col)) return onSteps(emptyList(), emptyList(), emptyList())
        // Each candidate becomes a cursor entry whose id is its position in the list.
        val before = candidates.mapIndexed { i, n -> CellRCV(row, col, n, i) }
        // Peers are the cursor's row followed by its column; the cursor cell itself appears in
        // both.
        val peers = m.cells[row] + m.cells.map { it[col] }
        // A candidate matched by a peer whose value is correct is moved to that peer's position,
        // keeping value and id; partition puts moved entries in eliminated and unchanged ones in
        // after. Example: cursor (0, 0), candidates [3, 5] and a correct 5 at (0, 4) give
        // eliminated [(0, 4, 5, 1)] and after [(0, 0, 3, 0)].
        val (eliminated, after) = before.map { c ->
            peers.find { it.value == c.value && it.value == it.correctValue }?.let { CellRCV(it.row, it.col, c.value, c.id) } ?: c
        }.partition { it !in before }
        onSteps(before, eliminated, after)
    }

    // insights: the cell-insights panel (app/di/BoardInsightsBinder) and its pages
    // (BoardHintsCoroutine: 0 the session hint, 1..7 the row, column, box and their overlaps).

    /** What the panel shows: progress (ErrorCellKind), loading (GivenCellKind) or the page at insightIndex (FixedCellKind). */
    val cellKindState = MutableLiveData<CellInsightsState>()

    /**
     * Read-only view of cellKindState for the panel.
     */
    val insightState: LiveData<CellInsightsState> = cellKindState

    /**
     * Last page index, the value of insightStepCount.
     */
    val lastInsightIndex: Int get() = insightStepCount

    /**
     * Returns the list itself, so later changes to insightCells show through.
     */
    val insightNumbers: List<Any> get() = insightCells

    val insightDescription: String get() = insightMessage

    /** The panel's arrows: one page back, or on. */
    fun stepInsights(isReverse: Boolean) {
        // this@BoardViewModel is needed because inside launch `this` is the CoroutineScope; false
        // and isReverse go to BoardHintsCoroutine unchanged.
        viewModelScope.launch { BoardHintsCoroutine(this@BoardViewModel, false, isReverse) }
    }
}
