/*
 * Gives the board's job bodies their own names for members of BoardViewModel, SudokuMatrix, the
 * animations, the settings and the achievements. Each extension reads, writes or calls straight
 * through to the real member. Several names reach one backing field: board, matrix and
 * candidateGrid are all sudokuMatrix, and handled, done and finished are all isFinished. A write
 * through any alias is therefore seen through all of them. A few names add behaviour. BoardStore
 * picks the saved slot by game mode, the achievement helpers supply a fresh row and run their
 * read-then-save under one Mutex, and some setters post LiveData alongside the field.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.achievement.AchievementUseCase
import app.achievement.AchievementUseCases
import app.ads.AppSettings
import app.board.SessionState
import app.board.SudokuMatrix
import app.dispatch.getBoardConfig
import app.dispatch.getBoardState
import c3.CellAnimation
import c3.WaveAnimation
import com.dranolio.feature.domain.model.database_entity.Achievement
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import com.dranolio.ui.features.viewmodels.BoardViewModel
import common.today
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.AchievementType
import model.DifficultyLevel
import model.LaunchSource
import model.PathSaveMode
import model.SudokuType

// The names the board's job bodies use for BoardViewModel and SudokuMatrix members.

val BoardViewModel.board: SudokuMatrix get() = sudokuMatrix
val BoardViewModel.fillAnimation: WaveAnimation get() = waveAnimation
val BoardViewModel.pendingCells: ArrayList<CellRC> get() = pendingAnimationCells

/**
 * postValue may be called from any thread; the flag reaches the main thread later, so a read right
 * after this call may still see the old value.
 */
fun BoardViewModel.refreshBoardState() = refreshBoardLive.postValue(true)

/** Goes on with the next cell of the jumbo fill. */
fun BoardViewModel.moveSelection() = BoardViewModel.continueWaveAnimation(this)

suspend fun BoardViewModel.Companion.fetchStats(vm: BoardViewModel) = fetchStatsId(vm)

suspend fun BoardInitCoroutine2(vm: BoardViewModel) = boardInitCoroutine2(vm)

fun SudokuMatrix.setValue(row: Int, col: Int, value: Int) = setCellValue(row, col, value)

fun SudokuMatrix.setFlag(row: Int, col: Int, flag: Int) = setCellFlag(row, col, flag)

var WaveAnimation.finished: Boolean
    get() = isFinished
    set(value) {
        isFinished = value
    }

// --- The names of the bodies joined with the board's jobs (place number, solved groups, pencil,
// conflict flash, timer, number pad, achievements, restore) ---

val BoardViewModel.matrix: SudokuMatrix get() = sudokuMatrix
/**
 * Reads the same sudokuMatrix as board and matrix, not a separate grid.
 */
val BoardViewModel.candidateGrid: SudokuMatrix get() = sudokuMatrix
val BoardViewModel.logTag: String get() = tag
val BoardViewModel.mistakeCount: LiveData<Int> get() = mistakes
val BoardViewModel.history: ArrayList<CellRC> get() = cellHistory

/** How long a conflicting cell stays flashed. */
val BoardViewModel.cellDelay: Long get() = 1500L

/** The countdown/busy flag. */
var BoardViewModel.isCountingDown: Boolean
    get() = isAnimating
    set(value) {
        isAnimating = value
    }

/**
 * Goes through the companion's placeNumber with this view model as first argument;
 * PlaceNumberCallback passes CellType.ERROR.id as the flag for a wrong entry.
 */
fun BoardViewModel.updateCell(row: Int, col: Int, number: Int, flag: Int) =
    BoardViewModel.placeNumber(this, row, col, number, flag)

fun BoardViewModel.showMessage(type: Int, message: String) = showToast(type, message)

/**
 * The same call as showMessage; the two names differ only for their callers.
 */
fun BoardViewModel.showNotice(type: Int, message: String) = showToast(type, message)

fun BoardViewModel.autoSave() = updateBoardState()

fun BoardViewModel.onPuzzleSolved() = checkAnimationsFinished()

/** A wrong number: the board is redrawn with the cell flagged. */
suspend fun BoardViewModel.handleWrongMove() = refreshBoardState()

fun BoardViewModel.Companion.updateNumPadEnabled(vm: BoardViewModel) = updateNumPadState(vm)

/** The screen is told of the event (as updateScreenOnMain does for a screen). */
suspend fun BoardViewModel.Companion.runWithContext(vm: BoardViewModel, event: Any) =
    withContext(Dispatchers.Main) { vm.navigationLive.value = event }

/** The screen's event when the score passes one of the ad thresholds: the first commit's ScoreThresholdAd. */
typealias HintTimerEvent = app.ui.event.ScoreThresholdAd

val BoardViewModel.hintSource: SessionState get() = sessionState
val SessionState.liveHints: LiveData<Int> get() = totalScore
val BoardViewModel.hintSettings: ScoreThresholdForAd get() = scoreThresholdForAd
/**
 * Each of these reads the matching ScoreThresholdForAd flag under a hint name, and unlockedAll
 * reads the 1000 flag.
 */
val ScoreThresholdForAd.hint100: Boolean get() = score100
val ScoreThresholdForAd.hint250: Boolean get() = score250
val ScoreThresholdForAd.hint500: Boolean get() = score500
val ScoreThresholdForAd.hint750: Boolean get() = score750
val ScoreThresholdForAd.unlockedAll: Boolean get() = score1000

/**
 * PlaceNumberCallback shows the wrong-entry notice only when this LiveData holds true.
 */
val AppSettings.showErrorsLive: MutableLiveData<Boolean> get() = numberResultIndicator

/** The popup kinds of the right and wrong number notices. */
object NoticeKinds {
    /**
     * Both kinds return the same popup location, so a right notice and a wrong notice differ only
     * in their message text.
     */
    val errorNoticeId: Int get() = AppSettings.Location.POPUP_MESSAGE
    val successNotice: Int get() = AppSettings.Location.POPUP_MESSAGE
}

/**
 * Returns the NoticeKinds object itself, so AppSettings.theme.errorNoticeId is
 * AppSettings.Location.POPUP_MESSAGE.
 */
val AppSettings.theme: NoticeKinds get() = NoticeKinds

/**
 * PlaceNumberCallback calls this with zero-based indices, after subtracting one from the
 * selection.
 */
fun SudokuMatrix.checkBounds(row: Int, col: Int) = isInBounds(row, col)

// The solved row, column and box scans.
val BoardViewModel.rowSolvedHighlight: CellAnimation get() = rowAnimation
val BoardViewModel.colSolvedHighlight: CellAnimation get() = columnAnimation
val BoardViewModel.boxSolvedHighlight: CellAnimation get() = boxAnimation

/**
 * Each element is cast to CellRC, so a list holding anything else throws ClassCastException;
 * progress restarts at 0 and isFinished is left untouched.
 */
fun CellAnimation.setCells(list: List<*>) {
    cells = list.map { it as CellRC }
    progress = 0f
}

var CellAnimation.handled: Boolean
    get() = isFinished
    set(value) {
        isFinished = value
    }

/**
 * value and fraction are two names for progress, as handled, done and finished are for isFinished.
 */
var CellAnimation.value: Float
    get() = progress
    set(v) {
        progress = v
    }
var CellAnimation.fraction: Float
    get() = progress
    set(v) {
        progress = v
    }
val CellAnimation.steps: List<CellRC> get() = cells
var CellAnimation.done: Boolean
    get() = isFinished
    set(v) {
        isFinished = v
    }
var CellAnimation.finished: Boolean
    get() = isFinished
    set(v) {
        isFinished = v
    }

/**
 * finish and complete both call reset, which also empties cells and sets isFinished back to true.
 */
fun CellAnimation.finish() = reset()

fun CellAnimation.complete() = reset()

// Restore: the saved game's fields under the body's names.
val SudokuBoardConfig.savedState: ScoreThresholdForAd get() = scoreThresholdForAd
val SudokuBoardConfig.difficulty: Int get() = difficultyLevel
val SudokuBoardConfig.timeSpent: Int get() = time
val SudokuBoardConfig.statsId: Int get() = statsRecordId
val SudokuBoardConfig.hintPosition: CellRC? get() = sessionHint

/** A Home game (SessionSaveMode) saves to and resumes from Home's slot, a goal game (PathSaveMode) the goal path's. */
val BoardViewModel.saveMode: c6.GameMode get() = gameMode

/**
 * A stored null becomes a failed Result carrying the IllegalStateException from error, because
 * mapCatching catches it. A failure from the read itself passes through unchanged. A present
 * config comes back as a success.
 */
class BoardStore(private val vm: BoardViewModel) {
    suspend fun loadBoard(type: SudokuType): Result<SudokuBoardConfig> =
        withContext(Dispatchers.IO) { vm.appSharedPrefUseCases.run { if (vm.saveMode is PathSaveMode) getBoardConfig.get(type) else getBoardState.get(type) } }
            .mapCatching { it ?: error("No saved board.") }
}

class BoardDispatchers(vm: BoardViewModel) {
    val boardStore = BoardStore(vm)
}

/**
 * Builds a new BoardDispatchers, and with it a new BoardStore, on every read; nothing is kept
 * between reads.
 */
val BoardViewModel.dispatchers: BoardDispatchers get() = BoardDispatchers(this)

fun BoardViewModel.onBoardLoadFailed() = t2.BoardEvent.logError(tag, "No saved board to restore.")

/**
 * The job is bound to viewModelScope, so it is cancelled when the view model is cleared; the
 * returned Job can be cancelled earlier.
 */
fun BoardViewModel.launchWithCallback(block: suspend () -> Unit) = viewModelScope.launch { block() }

fun BoardViewModel.startGameTimer() = startHintJob()

var BoardViewModel.savedState: ScoreThresholdForAd
    get() = scoreThresholdForAd
    set(value) {
        scoreThresholdForAd = value
    }
var BoardViewModel.boardSetup: DifficultyLevel
    get() = difficultyLevel
    set(value) {
        difficultyLevel = value
        // Writing through this setter also posts the level's enum name; writing difficultyLevel
        // directly does not update difficultyNameLive.
        difficultyNameLive.postValue(value.name)
    }
var BoardViewModel.timeSpent: Int
    get() = elapsedSeconds
    set(value) {
        elapsedSeconds = value
    }
val BoardViewModel.scoreTracker: SessionState get() = sessionState
var BoardViewModel.mode2: LaunchSource
    get() = launchSource
    set(value) {
        launchSource = value
    }
/**
 * The flag is inverted: a null loading value reads as not loaded. The setter uses setValue, so it
 * must run on the main thread.
 */
var BoardViewModel.isBoardLoaded: Boolean
    get() = isLoadingLive.value == false
    set(value) {
        isLoadingLive.value = !value
    }
var BoardViewModel.hintPosition: CellRC
    get() = sessionHintCell
    set(value) {
        sessionHintCell = value
    }

/**
 * Uses setValue where refreshBoardState uses postValue: this one must be called on the main thread
 * and takes effect at once.
 */
fun BoardViewModel.refreshBoardUi() {
    refreshBoardLive.value = true
}

// Achievements: the stored row of the key, or a new one with no progress (recordAchievement
// creates it when it is saved).
suspend fun AchievementUseCase.execute(key: AchievementType, type: SudokuType): Result<Achievement> =
    Result.success(execute(key.id, type).getOrNull() ?: Achievement(null, key.id, 0, 0, 0, 0, 0, 0, type.id))

val Achievement.typeId: Int get() = achievementId
val Achievement.progress: Int get() = currentValue

// vc/SaveAchievementCoroutine.kt: the row is saved through the achievement use cases (a new row is
// inserted, a stored one updated); Logger.info's first argument is the log tag; the body's follow-up
// plays the board's achievement sound.
val BoardViewModel.useCases: AchievementUseCases get() = achievementUseCases
val AchievementUseCases.achievementDao: AchievementUseCase get() = saveAchievement
suspend fun AchievementUseCase.insert(achievement: Achievement) = execute(achievement)
val BoardViewModel.context: String get() = tag
val BoardViewModel.sudoku: SudokuType get() = sudokuType
val SudokuType.sudokuId: Int get() = id
/**
 * Sends one PlaySoundEvent carrying the view model's achievement sound id through onBoardEvent.
 */
fun boardSaveCoroutine(vm: BoardViewModel, sign: AchievementType) = vm.onBoardEvent(n3.PlaySoundEvent(vm.soundIds.achievementSound))

// vc/ScreenModeCoroutine.kt and vc/BoardLevelJob.kt: a finished game moves GENERAL SESSION (a Home
// game) or GOAL SESSION (a goal game), as the level counters move: once a day.
val BoardViewModel.mode: c6.GameMode get() = gameMode
/**
 * The two-argument call resolves to the top-level boardLevelJob, not back to this one-argument
 * extension.
 */
suspend fun BoardViewModel.boardLevelJob(level: AchievementType) = boardLevelJob(this, level)
/**
 * Holds achievementLock for the whole read and save. The lambda gets the stored row and returns
 * the next count, or null when the row was already moved today with a positive count. A row dated
 * yesterday with 3 becomes 4, one dated today with 3 gives null, and a row at 0 becomes 1 whatever
 * its date.
 */
suspend fun BoardViewModel.checkAndAwardAchievement(type: AchievementType) = achievementLock.withLock {
    achievementUseCases.recordAchievement(type, sudokuType) {
        if (MyDate(it.day, it.month, it.year) != today() || it.currentValue <= 0) it.currentValue + 1 else null
    }
}

/**
 * One achievement's read-then-save at a time (taken and let go on IO): scans and wins that end
 * together each find the row the other stored.
 */
val achievementLock = Mutex()

// Board controls: the handlers of app/di send the view model's events under this name.
fun BoardViewModel.dispatch(event: t2.BoardEvent) = handleAction(event)

// Insights: the names BoardHintsCoroutine uses for the insights panel's page (the view
// model's insightIndex, insightTitle, insightMessage and insightCells) and the computed numbers.
var BoardViewModel.hintIndex: Int
    get() = insightIndex
    set(value) {
        insightIndex = value
    }
var BoardViewModel.hintTitle: String
    get() = insightTitle
    set(value) {
        insightTitle = value
    }
var BoardViewModel.hintText: String
    get() = insightMessage
    set(value) {
        insightMessage = value
    }
/**
 * UpdateCandidatesAction clears and refills this list in place, so anyone holding the reference
 * sees the new numbers.
 */
val BoardViewModel.hintCandidates: ArrayList<Any> get() = insightCells
val BoardViewModel.insights: app.board.SelectedCellInsights get() = selectedCellInsights
/**
 * These eight lists come in the order UpdateCandidatesAction indexes them: 0 all hint numbers, 1
 * row, 2 column, 3 box, 4 row and column, 5 row and box, 6 column and box, 7 all three.
 */
val app.board.SelectedCellInsights.hintAll: List<Int> get() = sessionHintNumbers
val app.board.SelectedCellInsights.rowInsights: List<Int> get() = rowFilterNumbers
val app.board.SelectedCellInsights.columnInsights: List<Int> get() = colFilterNumbers
val app.board.SelectedCellInsights.blockInsights: List<Int> get() = boxFilterNumbers
val app.board.SelectedCellInsights.rowColumnInsights: List<Int> get() = rowColFilterNumbers
val app.board.SelectedCellInsights.rowBlockInsights: List<Int> get() = rowBoxFilterNumbers
val app.board.SelectedCellInsights.columnBlockInsights: List<Int> get() = colBoxFilterNumbers
val app.board.SelectedCellInsights.rowColumnBlockInsights: List<Int> get() = rowColBoxFilterNumbers

/** Computes the selected cell's insights again, then runs [onComputed] (BoardViewModel.computeInsights). */
fun BoardViewModel.updateCandidates(onComputed: () -> Unit) = BoardViewModel.computeInsights(this, onComputed)
