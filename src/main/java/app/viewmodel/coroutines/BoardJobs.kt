/*
 * Defines the factories BoardViewModel uses to build its coroutine jobs. Each factory takes the
 * view model and any inputs and returns a BoardJob, a suspend lambda on a CoroutineScope that the
 * caller launches, as JumboFillRewardJob does with viewModelScope.launch(block = ...). The
 * trailing Continuation argument is never read in these bodies. All shared state lives in the view
 * model and its matrix (cells, selection, flags, history and LiveData), and the jobs read and
 * change it. Jobs that assign LiveData.value must run on the main thread, while work moved to
 * Dispatchers.IO or Default uses postValue instead.
 */
package app.viewmodel.coroutines

import android.app.Activity
import android.content.Context
import android.os.Vibrator
import androidx.lifecycle.viewModelScope
import app.actions.AdStatus
import app.ads.AppSettings
import app.board.NoFilter
import c3.CellAnimation
import cellstate.CellFlagKind
import cellstate.CellStateKind
import cellstate.SourceProperty
import cellstate.UserInputProperty
import cellstate.ValidFlag
import cellstate.WrongFlag
import com.dranolio.feature.domain.model.database_entity.Achievement
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.BoardViewModel
import common.millisToTimeString
import common.today
import d3.PuzzleBank
import app.dispatch.getBoardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mappers.mapToModel
import model.AchievementType
import model.BlockAchievement
import model.ColumnAchievement
import model.EasyAchievement
import model.EasyLevel
import model.ExpertAchievement
import model.ExpertLevel
import model.GiantDifficulty
import model.HardAchievement
import model.HardLevel
import model.KidDifficulty
import model.LegendAchievement
import model.LegendLevel
import model.LightAchievement
import model.LightLevel
import model.MediumAchievement
import model.MediumLevel
import model.NormalDifficulty
import model.NumberAchievement
import model.RestartSource
import model.PathSaveMode
import model.ResumeSource
import model.RowAchievement
import model.SudokuAchievement
import n3.CellTouch
import n3.EnableNumPadHintsEvent
import n3.RevealCellEvent
import n3.ScreenResultEvent
import n3.StartAnimationEvent
import w3.BoardDialog
import w3.BoardScreen
import w3.GuideScreen
import w3.HelpScreen
import w3.RatingScreen
import w3.SettingsScreen
import w3.ShareScreen
import w3.StatsScreen
import kotlin.coroutines.Continuation
import kotlin.math.ceil

// The jobs BoardViewModel launches, each built as `Job(args, null)` (the null is the completion a
// compiled suspend lambda takes). A job whose body was brought in calls it; the others follow the
// steps of the first commit's body named in their comment, which stays in src/unbuilt (README).
// The steps of the Java bodies the joined Kotlin bodies call (compiled lambdas, left out) are at the end.

typealias BoardJob = suspend CoroutineScope.() -> Unit

/**
 * Returns the block unchanged; its only effect is to give each body the BoardJob type.
 */
private fun job(block: suspend CoroutineScope.() -> Unit): BoardJob = block

/**
 * Runs the block on the main dispatcher and suspends until it returns, so work passed in, such as
 * onReady's LiveData posts, runs on the main thread.
 */
private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

// --- Start, new game, restore, restart ---

/** Inserts this game's stats row, then reads its id (vc/ResetBoardJob.kt). */
fun ResetBoardJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // The stats save and the id fetch run one after the other on IO. A failed save is only logged
    // and the fetch still runs. SaveBoardJob writes its row only when this fetch has left statsId
    // above 0.
    withContext(Dispatchers.IO) {
        BoardViewModel.saveStats(vm, {}, { BoardEvent.logError(vm.tag, "Failed to save stats.") })
        BoardViewModel.fetchStatsId(vm)
    }
}

/** As ResetBoardJob, on IO (vc/BoardStartJob.kt). */
fun StartBoardJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = ResetBoardJob(vm, c)

/**
 * Runs only the save step of ResetBoardJob, with the caller's failure handler and without fetching
 * an id.
 */
fun StatsSaveJob(vm: BoardViewModel, onFailed: (Throwable) -> Unit, c: Continuation<Unit>?): BoardJob = job {
    withContext(Dispatchers.IO) { BoardViewModel.saveStats(vm, {}, onFailed) }
}

/**
 * A new board of the chosen type and level (vc/BoardPuzzleLoader.kt): the matrix is sized and its
 * givens picked, the next box pattern is read and stored, then the puzzle is made; the 16x16 one
 * is dug from a stored solution (PuzzleBank), the others are solved from seeded boxes.
 */
fun NewGameJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    withContext(Dispatchers.Default) {
        val board = vm.sudokuMatrix
        board.setSudokuType(vm.sudokuType)
        board.reset()
        board.generate(vm.difficultyLevel)
        val prefs = vm.appSharedPrefUseCases
        // A missing stored id for this sudoku type counts as 0.
        PuzzleBank.index = (prefs.getBoxPatternId.collectResults(vm.sudokuType).getOrNull() as Int?) ?: 0
        // The index cycles through 1 to 8: a stored 3 becomes 4, a stored 8 or 0 becomes 1.
        if (PuzzleBank.index in 1..7) PuzzleBank.index++ else PuzzleBank.index = 1
        // Index 1 uses defaultGrid and 2 to 8 use grid2 to grid8, so successive games of one type
        // rotate through all eight patterns.
        board.boxPattern = when (PuzzleBank.index) {
            2 -> PuzzleBank.grid2
            3 -> PuzzleBank.grid3
            4 -> PuzzleBank.grid4
            5 -> PuzzleBank.grid5
            6 -> PuzzleBank.grid6
            7 -> PuzzleBank.grid7
            8 -> PuzzleBank.grid8
            else -> PuzzleBank.defaultGrid
        }
        board.generate(vm.difficultyLevel)
        // The index just used is stored per sudoku type, so the next new game of that type starts
        // from it and moves on one.
        prefs.setBoxPatternId.runForIndex(PuzzleBank.index, vm.sudokuType)
        board.reset()
        // postValue is used because this block runs on Dispatchers.Default, off the main thread.
        vm.difficultyNameLive.postValue(vm.difficultyLevel.name)
        vm.isPerfectWin = true
        vm.isPuzzleComplete = false
        vm.isFinished = false
        vm.isSolutionUnlocked = false
        // A new game starts from nothing: no mistakes, score, time or undo history.
        vm.mistakesLive.postValue(0)
        vm.sessionState.score.postValue(0)
        vm.elapsedSeconds = 0
        vm.actionHistory.actions.clear()
        // The intro animation is started before the puzzle is built, so the countdown and
        // generation overlap.
        BoardViewModel.launchIntroAnimation(vm)
        val onReady = { vm.isLoadingLive.postValue(false); vm.refreshBoardLive.postValue(true) }
        // The 16x16 type goes through loadPuzzle and every other type through generatePuzzle; both
        // get the same onReady, which hides the loading state and asks for a redraw.
        if (vm.sudokuType is GiantDifficulty) BoardViewModel.loadPuzzle(vm, onReady)
        else BoardViewModel.generatePuzzle(vm, onReady)
    }
}

/** Runs onReady once the matrix holds the new cells; a loaded puzzle first stores its index. */
fun PuzzleReadyCallback(vm: BoardViewModel, onReady: () -> Unit, mode: Int): () -> Unit = {
    vm.viewModelScope.launch {
        // Only mode 0 saves the puzzle index, on the view model's scope, and the save finishes
        // before onReady runs.
        if (mode == 0) BoardViewModel.savePuzzleIndex(vm)
        onMain(onReady)
    }
}

/** The saved game of the type back on the board. */
fun RestoreSessionJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.boardLoadCoroutine2(this) }

/** vc/RefreshBoardLauncher.kt: a fresh puzzle of the same type and level. */
fun RestartBoardJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { refreshBoardLauncher(vm) }

/** vc/BoardRestartFlow.kt: stops the timer, closes the dialog and restarts the board. */
fun RestartGameJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // The timer is cancelled first so no time is counted while the board restarts, and
    // launchSource is set to RestartSource before restartBoard is called.
    vm.cancelHintJob()
    vm.dialogVisibleLive.value = false
    vm.launchSource = RestartSource
    BoardViewModel.restartBoard(vm)
}

/** vc/BoardActionCoroutine.kt: the countdown, then the game starts (timer on). */
fun IntroAnimationJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // The lambda runs when the countdown ends: play is marked as started and the timer job begins.
    BoardViewModel.runCountdownTimer(vm) {
        vm.isPlayingLive.postValue(true)
        vm.startHintJob()
    }
}

/**
 * Same countdown as the intro, but nothing runs after it, so play and the timer stay as they are.
 */
fun OutroAnimationJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    BoardViewModel.runCountdownTimer(vm) {}
}

// --- Timer ---

/** The game clock: one second per tick until cancelled. */
fun HintCountdownJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { boardTimerTask(vm) }

/**
 * Only refreshes the clock text from elapsedSeconds; it does not advance the time.
 */
fun TimerTickJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardStateEmitter(vm) }

/**
 * Assigns LiveData.value directly, so it must run on the main thread. ResumeGameJob undoes these
 * steps: the dialog is cleared, play is on and the timer restarts.
 */
fun PauseGameJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.cancelHintJob()
    vm.isPlayingLive.value = false
    vm.dialogEventLive.value = BoardDialog(BoardDialog.PAUSE, "Paused")
}

fun ResumeGameJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.dialogEventLive.value = null
    vm.isPlayingLive.value = true
    vm.startHintJob()
}

// --- Cells ---

/** A touch on the board selects the cell under it (vc/BoardResizeJob.kt). */
fun TapCellJob(touch: CellTouch, vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.cellSize = touch.cellSize
    // Dividing the touch position by the cell size and rounding up gives a 1-based row and column.
    val row = ceil((touch.y / touch.cellSize).toDouble()).toInt()
    val col = ceil((touch.x / touch.cellSize).toDouble()).toInt()
    // A touch at or before the top or left edge gives 0 and is ignored.
    if (row <= 0 || col <= 0) return@job
    val matrix = vm.sudokuMatrix
    // The cursor always follows the touch, even when the selection below does not change.
    matrix.cursorRow = row
    matrix.cursorCol = col
    // isInBounds takes 0-based indices, hence the minus one. Tapping the already focused cell does
    // nothing more, so it causes no redraw or number-pad update.
    if (matrix.isInBounds(row - 1, col - 1) && (matrix.focusRow != row || matrix.focusCol != col)) {
        vm.selectedRow = row
        vm.selectedCol = col
        matrix.focusRow = row
        matrix.focusCol = col
        vm.refreshBoardLive.postValue(true)
        BoardViewModel.updateNumPadState(vm)
    }
}

/** The number pad for the selected cell. */
fun SelectCellJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { boardDispatchedLaunch(vm) }

/**
 * The same job as SelectCellJob: the number pad is rebuilt for the selected cell.
 */
fun NumPadFilterJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = SelectCellJob(vm, c)

fun UpdatePreferenceJob(value: Any, vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // The number pad is refreshed before the redraw is requested.
    BoardViewModel.updateNumPadState(vm)
    vm.refreshBoardLive.value = true
}

/** After every change: redraw, the number pad, and the saved game (the bodies' autoSave). */
fun BoardStateJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.refreshBoardLive.value = true
    BoardViewModel.updateNumPadState(vm)
    // The save runs on IO after the redraw and pad update: a goal path when saveMode is
    // PathSaveMode, otherwise the whole board state.
    withContext(Dispatchers.IO) { if (vm.saveMode is PathSaveMode) BoardViewModel.saveSessionPath(vm) else BoardViewModel.saveBoardState(vm) }
}

/**
 * Returns a callback that only asks the view model to update the board state.
 */
fun BoardActionCallback(vm: BoardViewModel, mode: Int): () -> Unit = { vm.updateBoardState() }

fun AutoPencilJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.updateBoardState() }

/** The row, column and box scans still running go on to their end, then the board is checked. */
fun CellAnimationJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // Each unfinished scan runs in its own child coroutine, so the three run at once, and the
    // launching coroutine completes only after all of them end.
    if (!vm.rowAnimation.isFinished) launch { animateProgressTask(vm) }
    if (!vm.columnAnimation.isFinished) launch { progressAnimation(vm) }
    if (!vm.boxAnimation.isFinished) launch { boardProgressAnimator(vm) }
}

// The jobs BoardSolvedCallback starts for a solved row, column or box: the board is redrawn with
// the group lit, and the group's scan runs (the three progress bodies); at its end the group's
// first achievement (ids 2-4) is unlocked. A right number that fills its last cell unlocks id 1.
class RowSolvedEffectJob(private val vm: BoardViewModel) {
    /**
     * An effect job only redraws the board; the scan and the achievement belong to the matching
     * update job.
     */
    fun invokeSuspend() = vm.refreshBoardState()
}

class ColSolvedEffectJob(private val vm: BoardViewModel) {
    fun invokeSuspend() = vm.refreshBoardState()
}

class BoxSolvedEffectJob(private val vm: BoardViewModel) {
    fun invokeSuspend() = vm.refreshBoardState()
}

class RowSolvedUpdateJob(private val vm: BoardViewModel) {
    /**
     * The achievement is added only after the row scan returns, and the scan's result is what the
     * call returns.
     */
    suspend fun invokeSuspend() = animateProgressTask(vm).also { BoardViewModel.addAchievement(vm, RowAchievement) }
}

class ColSolvedUpdateJob(private val vm: BoardViewModel) {
    suspend fun invokeSuspend() = progressAnimation(vm).also { BoardViewModel.addAchievement(vm, ColumnAchievement) }
}

class BoxSolvedUpdateJob(private val vm: BoardViewModel) {
    suspend fun invokeSuspend() = boardProgressAnimator(vm).also { BoardViewModel.addAchievement(vm, BlockAchievement) }
}

fun ResetAnimationsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.refreshBoardLive.value = true }

/** A pencil mark in the selected empty cell. */
fun PencilNumberJob(vm: BoardViewModel, number: Int, c: Continuation<Unit>?): BoardJob = job { vm.BoardActionJob(number) }

/** A conflicting cell stays flashed for a moment, then clears. */
fun CellHistoryJob(row: Int, col: Int, vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // Delegates the delayed clearing of this cell's flash to boardDelayedCellUpdate.
    boardDelayedCellUpdate(row, col, vm)
}

/** The refused erase's message over the cell. */
fun EraseErrorCallback(vm: BoardViewModel, index: Int): (String) -> Unit = BoardSolvedCallback(vm, index)

fun NothingToUndoJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // Uses the same callback as the solved-group jobs, with index 3, to show the text over the
    // cell.
    EraseErrorCallback(vm, 3)("Nothing to undo.")
}

/** The revealed number is placed as a hinted one (vc/BoardTapAction.kt, mode 1). */
fun RevealCellCallback(vm: BoardViewModel, row: Int, col: Int, value: Int, mode: Int): () -> Unit = {
    vm.activityHolder?.activity?.soundPool?.let { pool ->
        if (AppSettings.gameSound.value == true && vm.soundIds.placeSound != -1) pool.play(vm.soundIds.placeSound, 1f, 1f, 1, 0, 1f)
    }
    BoardViewModel.placeNumber(vm, row, col, value, CellFlagKind.NORMAL.value)
    vm.sudokuMatrix.clearPencilMarks(row, col)
    vm.sudokuMatrix.clearCandidates(row, col)
    vm.sudokuMatrix.removeFromPeers()
    vm.updateBoardState()
    vm.checkAnimationsFinished()
}

/** A hint reveals the selected cell's number; one that does not ([mode] false) opens hint through learning. */
fun CellHintJob(vm: BoardViewModel, source: Boolean, mode: Boolean, c: Continuation<Unit>?): BoardJob = job {
    // With mode true the reveal goes through the view model's event handling; otherwise the
    // hint-learning action runs only if one is set.
    if (mode) vm.onBoardEvent(RevealCellEvent) else vm.hintLearningAction?.invoke()
}

/** Every blank whose answer is the selected cell's fills in turn (the wave of vc/BoardCellFiller.kt). */
fun JumboFillJob(vm: BoardViewModel, context: Context, c: Continuation<Unit>?): BoardJob = job {
    val m = vm.sudokuMatrix
    // cursorRow and cursorCol are 1-based, so they must be set by a tap first; a cursor of 0 would
    // index -1 and throw.
    val target = m.cells[m.cursorRow - 1][m.cursorCol - 1].correctValue
    for (row in 0 until m.size) for (col in 0 until m.size) {
        val cell = m.cells[row][col]
        // Only editable, still-empty cells with the same answer are queued, so givens and filled
        // cells are skipped; with target 7, every blank whose answer is 7 joins the wave.
        if (cell.propertyType == UserInputProperty.value && cell.value == 0 && cell.correctValue == target) {
            vm.pendingAnimationCells.add(CellRC(row, col))
        }
    }
    // The queue is handed on to continueWaveAnimation once the whole board has been scanned.
    BoardViewModel.continueWaveAnimation(vm)
}

fun WaveAnimationJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { boardCellFiller(vm) }

fun WaveFinishedJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateNumPadState(vm) }

/**
 * A wrong cell's jumbo fill (vc/BoardSyncCoroutine.kt): the credit dialog while it is due, shown
 * once (its flag is cleared, stored and in AppSettings, as vc/BoardResetCoroutine2.kt does); else
 * the rewarded ad, whose reward then runs the fill.
 */
fun JumboFillRewardJob(vm: BoardViewModel, context: Context, c: Continuation<Unit>?): BoardJob = job {
    // While the flag is set, it is cleared in storage on IO in a child coroutine and cleared in
    // AppSettings at the same time, and the info dialog opens on the caller's thread without
    // waiting; the next request goes to the ad.
    if (AppSettings.themeReady) {
        launch(Dispatchers.IO) {
            vm.appSharedPrefUseCases.setJumboCellCreditDialogState.dispatchFlag(false)
            AppSettings.themeReady = false
        }
        vm.dialogEventLive.value = BoardDialog(BoardDialog.INFO, "Jumbo fill")
    } else {
        // The reward later launches a fresh JumboFillJob on viewModelScope, with the same context.
        vm.rewardedAction = { vm.viewModelScope.launch(block = JumboFillJob(vm, context, null)) }
        vm.showRewardedAd(context)
    }
}

/**
 * The selection steps through every empty cell, one by one (vc/BoardHintFillJob.kt). The cells keep
 * no value: the board paints each one's answer through its unlocked branch.
 */
fun UnlockSolutionJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    val m = vm.sudokuMatrix
    for (row in 0 until m.size) for (col in 0 until m.size) {
        // Only cells with value 0 are stepped through, each 125 ms apart; 40 empty cells take 5
        // seconds. The selection stays 1-based.
        if (m.cells[row][col].value == 0) {
            m.selectedRow = row + 1
            m.selectedColumn = col + 1
            vm.refreshBoardLive.value = true
            delay(125)
        }
    }
    // The board state is updated once, after the last empty cell.
    vm.updateBoardState()
}

// --- Completion, stats, achievements, saving ---

fun CompletionJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.checkAnimationsFinished() }

fun ValidateBoardJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.checkCompletion() }

/**
 * The win achievements (vc/AchievementCheck.kt): the board's level counts one more win, at most
 * once a day, and a solved sudoku unlocks once; the game's session counter (vc/ScreenModeCoroutine.kt).
 */
fun CompleteGameJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // EasyLevel is covered by else, as is any level not listed.
    val level: AchievementType = when (vm.difficultyLevel) {
        is LightLevel -> LightAchievement
        is MediumLevel -> MediumAchievement
        is HardLevel -> HardAchievement
        is ExpertLevel -> ExpertAchievement
        is LegendLevel -> LegendAchievement
        else -> EasyAchievement
    }
    // The level award runs on IO and must finish before the solved-sudoku achievement and
    // screenModeCoroutine run on the caller's dispatcher.
    withContext(Dispatchers.IO) { vm.checkAndAwardAchievement(level) }
    BoardViewModel.addAchievement(vm, SudokuAchievement)
    vm.screenModeCoroutine()
}

/** Unlocks an achievement on this board size. */
fun AchievementJob(vm: BoardViewModel, type: AchievementType, c: Continuation<Unit>?): BoardJob = job {
    // achievementLock is one Mutex for all these jobs, so concurrent unlocks check and write one
    // at a time.
    withContext(Dispatchers.IO) { achievementLock.withLock { boardAchievementCheck(vm, type) } }
}

/** The saved game (or goal path), then this game's stats row (vc/BoardStatsSaveCoroutine.kt). */
fun SaveBoardJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    withContext(Dispatchers.IO) {
        if (vm.saveMode is PathSaveMode) BoardViewModel.saveSessionPath(vm) else BoardViewModel.saveBoardState(vm)
        // The stats row is written only after an id has been fetched, so statsId is above 0;
        // otherwise only the game is saved.
        if (vm.statsId > 0) {
            val now = today()
            // The booleans are stored as 1 or 0, a null total score as 0, and the date as today's
            // day, month and year.
            vm.statsUseCases.updateStats.insert(
                Stats(vm.statsId, vm.difficultyLevel.id, vm.sudokuType.id, if (vm.isFinished) 1 else 0,
                    vm.sessionState.totalScore.value ?: 0, if (vm.isPerfectWin) 1 else 0, vm.elapsedSeconds,
                    now.day, now.month, now.year)
            )
        }
    }
}

/**
 * Solving saves the same way: the game or path first, then the stats row.
 */
fun SolvedStatsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = SaveBoardJob(vm, c)

fun PuzzleSolvedJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.isPlayingLive.value = false
}

fun LoadStatsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { boardViewModelUpdateJob(vm) }

// --- Goal mode ---

fun ShowGoalJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.goalModeLive.value = true }

fun GoalProgressJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // Counts up from goalProgress and not from goalProgressLive; a null goalProgress gives 1.
    vm.goalProgressLive.value = (vm.goalProgress.value ?: 0) + 1
}

fun GoalReachedJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    withContext(Dispatchers.IO) { BoardViewModel.saveSessionPath(vm) }
}

fun GoalRefreshJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // Copies goalProgress into goalProgressLive unchanged, with null becoming 0.
    vm.goalProgressLive.value = vm.goalProgress.value ?: 0
}

// --- Insights, hints, popups ---

/** The selected cell's insights (vc/BoardViewModelPostJob.kt). */
fun ShowInsightsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // Loading shows until computeInsights calls back, and that callback posts because it may run
    // off the main thread.
    vm.isLoadingLive.value = true
    BoardViewModel.computeInsights(vm) {
        vm.isLoadingLive.postValue(false)
        vm.insightsVisibleLive.postValue(true)
        // Insights: the first page, dispatched after the panel shows (posted above).
        vm.viewModelScope.launch(Dispatchers.Main) { BoardHintsCoroutine(vm, isNext = false, isReverse = false) }
    }
}

/** vc/BoardResetTask.kt. */
fun ClearInsightsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.isLoadingLive.value = false
    // -1 marks that no insight page is selected.
    vm.insightIndex = -1
    vm.insightsVisibleLive.value = false
}

fun HintTimerJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { boardHintDismissDelay(vm) }

fun ShowErrorJob(vm: BoardViewModel, message: String, c: Continuation<Unit>?): BoardJob = job {
    vm.dialogEventLive.value = BoardDialog(BoardDialog.ERROR, message)
}

fun ShowSolutionJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.showHintLive.value = true }

fun HideSolutionJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { vm.showHintLive.value = false }

// --- Screens, sounds, ads ---

/** vc/BoardPostStateAction.java: the screen the board goes to. */
fun ScreenUpdateJob(vm: BoardViewModel, screen: BoardScreen, c: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    vm.navigationLive.value = screen
}

fun ScreenResultJob(vm: BoardViewModel, event: ScreenResultEvent, c: Continuation<Unit>?): BoardJob = job {
    vm.navigationLive.value = event
}

fun ShowSettingsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateScreenOnMain(vm, SettingsScreen) }
fun ShowStatsJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateScreenOnMain(vm, StatsScreen) }
fun ShowHelpJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateScreenOnMain(vm, HelpScreen) }
fun ShowGuideJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateScreenOnMain(vm, GuideScreen) }
fun ShareJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateScreenOnMain(vm, ShareScreen) }
fun RateAppJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job { BoardViewModel.updateScreenOnMain(vm, RatingScreen) }

fun PlaySoundJob(vm: BoardViewModel, soundId: Int, c: Continuation<Unit>?): BoardJob = job {
    // A sound id of -1 plays nothing. play's arguments are full left and right volume, priority 1,
    // no loop and normal rate.
    if (AppSettings.gameSound.value == true && soundId != -1) {
        vm.activityHolder?.activity?.soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}

@Suppress("DEPRECATION")
fun VibrateJob(millis: Long, vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    if (AppSettings.gameVibration.value == true) {
        ((vm.activityHolder?.activity as? Context)?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(millis)
    }
}

/** vc/BindAdService.java: loads the rewarded ad. */
fun RewardedAdJob(vm: BoardViewModel, context: Context, c: Continuation<Unit>?): BoardJob = job {
    vm.adLoadingLive.value = true
    // The loading flag is posted false from the callback, which may run off the main thread.
    vm.rewardedAd.loadRewarded(context) { vm.adLoadingLive.postValue(false) }
}

/** The interval ad (vc/BoardTimerCoroutine.kt): every few minutes of play the screen is told to show one. */
fun PreloadInterstitialJob(vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    // The when covers every sudoku type with no else, so a new type must be added here before this
    // compiles.
    val minutes = when (vm.sudokuType) {
        is KidDifficulty -> 3
        is NormalDifficulty -> 5
        is GiantDifficulty -> 8
    }
    // Loops until the job is cancelled, and delay is where cancellation takes effect; a normal
    // board waits 300,000 ms between signals.
    while (true) {
        delay(minutes * 60_000L)
        BoardEvent.logDebug(vm.intervalAdTag, "Ad Time")
        vm.intervalAdLive.value = true
    }
}

/**
 * The interstitial between games and after a score threshold (avc/BoardShowDialog.java): shown
 * once loaded. AdManager.load refuses it under a plan or in the ad-free days, so none shows then.
 */
fun ShowInterstitialJob(vm: BoardViewModel, activity: Activity, c: Continuation<Unit>?): BoardJob = job {
    val ad = vm.interstitialAd
    // An ad that is not yet loaded is loaded first and shown from the load callback.
    if (ad.status == AdStatus.LOADED) ad.show(activity) else ad.load(activity) { ad.show(activity) }
}

/**
 * Shows the rewarded ad RewardedAdJob loaded (avc/BoardShowAlert.java); the earned reward grants
 * the locked action that asked for it (vm.rewardedAction), else the number-pad filter hints.
 */
fun ShowRewardedJob(activity: Activity, vm: BoardViewModel, c: Continuation<Unit>?): BoardJob = job {
    vm.rewardedAd.showRewarded(activity, onEarned = {
        val grant = vm.rewardedAction ?: { vm.onBoardEvent(EnableNumPadHintsEvent) }
        vm.rewardedAction = null
        grant()
    })
}

// --- The steps of the Java bodies the joined bodies call; the Java files are compiled lambdas
// (SuspendLambda subclasses) and stay in src/unbuilt ---

/**
 * vc/BoardHighlightCoroutine2.java: the right number placed in [cell] (1-based, the selection when
 * its key was pressed) with the [points] it scored for its undo entry, then each of the cell's row,
 * column and box that is now all filled right, hinted or given goes to its BoardSolvedCallback.
 */
suspend fun boardHighlightCoroutine2(vm: BoardViewModel, number: Int, cell: CellRC, points: Int) {
    // Cell coordinates arrive 1-based and are made 0-based here.
    val m = vm.matrix
    val row = cell.row - 1
    val col = cell.col - 1
    // One placing at a time takes the pending points (several run on IO when numbers are typed fast).
    synchronized(vm.sessionState) {
        vm.sessionState.pendingPoints = points
        BoardViewModel.placeNumber(vm, row, col, number, CellFlagKind.DEFAULT.value)
    }
    // A cell counts as filled when it is an editable non-empty cell with the DEFAULT or NORMAL
    // flag, or when it is a given.
    val filled = { rc: CellRC ->
        m.cells[rc.row][rc.col].let {
            (it.propertyType == CellStateKind.Editable.value && it.value != 0 && (it.flag == CellFlagKind.DEFAULT.value || it.flag == CellFlagKind.NORMAL.value)) ||
                it.propertyType == SourceProperty.value
        }
    }
    val rowCells = (0 until m.size).map { CellRC(row, it) }
    // Row, column and box are checked separately, so one placement can fire up to three callbacks,
    // with index 0, 1 and 2.
    if (rowCells.all(filled)) BoardSolvedCallback(vm, 0)(rowCells)
    val colCells = (0 until m.size).map { CellRC(it, col) }
    if (colCells.all(filled)) BoardSolvedCallback(vm, 1)(colCells)
    val boxCells = boxOf(vm, row, col)
    if (boxCells.all(filled)) BoardSolvedCallback(vm, 2)(boxCells)
    // Fires when every cell whose answer is this number is filled, which also holds on later
    // placements once the number is complete.
    if (m.cells.flatten().all { it.correctValue != number || filled(CellRC(it.row, it.col)) }) BoardViewModel.addAchievement(vm, NumberAchievement)
}

private fun boxOf(vm: BoardViewModel, row: Int, col: Int): List<CellRC> {
    val m = vm.sudokuMatrix
    // Boxes are boxSize rows tall. On 6x6 boards their width is size / boxSize, elsewhere boxSize;
    // on a 9x9 board with boxSize 3, cell (4, 7) gives a box starting at (3, 6).
    val width = if (m.size == 6) m.size / m.boxSize else m.boxSize
    val r0 = row / m.boxSize * m.boxSize
    val c0 = col / width * width
    // Returns the box's cells row by row, 0-based.
    return (r0 until r0 + m.boxSize).flatMap { r -> (c0 until c0 + width).map { CellRC(r, it) } }
}

/** vc/BoardAdThresholdAction.java: the highest score threshold reached is marked as passed. */
fun BoardViewModel.checkAchievements() {
    // A null score counts as 0.
    val score = sessionState.score.value ?: 0
    val t = scoreThresholdForAd
    // Each call marks at most one threshold: the highest unmarked one the score has reached. With
    // a score of 800 and none marked, the first call sets score750, a second sets score500, and
    // score1000 stays unmarked.
    scoreThresholdForAd = when {
        score >= 1000 && !t.score1000 -> t.copy(score1000 = true)
        score >= 750 && !t.score750 -> t.copy(score750 = true)
        score >= 500 && !t.score500 -> t.copy(score500 = true)
        score >= 250 && !t.score250 -> t.copy(score250 = true)
        score >= 100 && !t.score100 -> t.copy(score100 = true)
        else -> t
    }
}

/**
 * vc/BoardEliminateCandidateAction.java: a number the selected empty cell's row, column or box
 * already holds flashes those cells; else it is added to the cell's pencil marks, recorded for undo.
 */
suspend fun BoardViewModel.BoardEliminateCandidateAction(value: Int) {
    val board = matrix
    val y = board.selectedRow - 1
    val x = board.selectedColumn - 1
    // Works only on an in-bounds empty selected cell; the save at the end runs either way.
    if (!isOutOfBounds(y, x) && board.cells[y][x].value == 0) {
        var conflict = false
        for (i in 0 until board.size) {
            // Every row, column and box cell already holding the value is added to history to
            // flash, and no pencil mark is added then.
            if (board.cells[i][x].value == value) { addToHistory(i, x); conflict = true }
            if (board.cells[y][i].value == value) { addToHistory(y, i); conflict = true }
        }
        for (rc in boxOf(this, y, x)) {
            if (board.cells[rc.row][rc.col].value == value) { addToHistory(rc.row, rc.col); conflict = true }
        }
        val marks = board.cells[y][x].userPencilList
        if (!conflict && !marks.contains(value)) {
            // The undo entry keeps a copy of the marks from before the addition, made by toList,
            // so later changes to the cell do not alter it.
            actionHistory.actions.add(f3.CellAction(0, board.cells[y][x].flag, y, x, app.board.PencilAction.value, 0, marks.toList()))
            board.setCandidates(y, x, marks + value)
        }
    }
    autoSave()
}

/** vc/BoardRemoveCellsAction.java: the cell's flash entries go, then the board is saved. */
suspend fun boardRemoveCellsAction(row: Int, col: Int, vm: BoardViewModel) {
    // With empty history nothing is removed and nothing is saved.
    if (vm.history.isNotEmpty()) {
        // The flash jobs of one move run on IO together: one removes at a time (unguarded, an entry
        // could stay and flash for good); a failure is only logged, as the first commit's body does.
        synchronized(vm.history) {
            try {
                // The filter runs over a copy, so removing entries does not disturb the iteration.
                vm.history.toList().filter { it.row == row && it.col == col }.forEach { vm.history.remove(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vm.autoSave()
    }
}

/** vc/BoardRefreshAction.java: the number pad for the selected cell. */
suspend fun boardRefreshAction(vm: BoardViewModel) = BoardViewModel.updateNumPadEnabled(vm)

/** avc/BoardStateEmitter.java: the clock's text for the time played. */
fun BoardStateEmitter(vm: BoardViewModel) {
    // Seconds are turned into milliseconds for the formatter; 75 seconds becomes 75,000 ms.
    vm.timeLive.value = millisToTimeString(vm.elapsedSeconds * 1000)
}

/**
 * Gives the short name BoardEvent, used above for logging, to t2.BoardEvent.
 */
private typealias BoardEvent = t2.BoardEvent
