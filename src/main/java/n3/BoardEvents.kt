package n3

import android.app.Activity
import android.content.Context
import app.board.NumPadFilter
import c6.GameMode
import model.DifficultyLevel
import model.LaunchSource
import model.SudokuType
import t2.BoardEvent

// The events the board screen sends to BoardViewModel.onBoardEvent.

/** A touch on the board: its point in pixels and the board's cell size. */
data class CellTouch(val cellSize: Float, val x: Float, val y: Float)

data class SetSudokuTypeEvent(val sudokuType: SudokuType) : BoardEvent()

data class SetNumPadFilterEvent(val filter: NumPadFilter) : BoardEvent()

data class SetGoalRankEvent(val rank: Int) : BoardEvent()

data class SetDifficultyEvent(val level: DifficultyLevel) : BoardEvent()

data class SetLaunchSourceEvent(val source: LaunchSource) : BoardEvent()

data class SetGameModeEvent(val mode: GameMode) : BoardEvent()

/** Where the board was opened from (game_type): a goal game is the daily mode, saved to the goal path. */
data class SetGameTypeEvent(val gameType: LaunchSource) : BoardEvent()

/** Jumbo fill at the selected cell; the context loads the rewarded ad a wrong cell needs. */
data class JumboFillEvent(val context: Context) : BoardEvent()

/** A hint for the selected cell: [source] whether the player asked for it, [mode] whether it reveals the number. */
data class HintEvent(val source: Boolean, val mode: Boolean) : BoardEvent()

/** What a screen opened from the board returned. */
data class ScreenResultEvent(val result: Any?) : BoardEvent()

/** A setting was changed from the board (its new value). */
data class UpdatePreferenceEvent(val value: Any) : BoardEvent()

data class ShowInterstitialEvent(val value: Activity) : BoardEvent()

data class ShowRewardedEvent(val value: Activity) : BoardEvent()

/** The SoundPool id to play. */
data class PlaySoundEvent(val value: Int) : BoardEvent()

/** The vibration's length in milliseconds. */
data class VibrateEvent(val value: Long) : BoardEvent()

data class TapCellEvent(val value: CellTouch) : BoardEvent()

object AutoPencilEvent : BoardEvent()

object ClearInsightsEvent : BoardEvent()

object ClearScoreTextEvent : BoardEvent()

object CloseBoardEvent : BoardEvent()

object CompleteGameEvent : BoardEvent()

object EnableNumPadHintsEvent : BoardEvent()

object EraseEvent : BoardEvent()

object ExitGoalModeEvent : BoardEvent()

object HideSolutionEvent : BoardEvent()

object LoadStatsEvent : BoardEvent()

object NewGameEvent : BoardEvent()

object PauseGameEvent : BoardEvent()

object PreloadInterstitialEvent : BoardEvent()

object RateAppEvent : BoardEvent()

object RefreshBoardEvent : BoardEvent()

object ResetAnimationsEvent : BoardEvent()

object RestartGameEvent : BoardEvent()

object RestoreSessionEvent : BoardEvent()

object ResumeGameEvent : BoardEvent()

object RevealCellEvent : BoardEvent()

object SaveBoardEvent : BoardEvent()

object SelectCellEvent : BoardEvent()

object ShareEvent : BoardEvent()

object ShowGoalEvent : BoardEvent()

object ShowGuideEvent : BoardEvent()

object ShowHelpEvent : BoardEvent()

object ShowInsightsEvent : BoardEvent()

object ShowSettingsEvent : BoardEvent()

object ShowSolutionEvent : BoardEvent()

object ShowStatsEvent : BoardEvent()

object StartAnimationEvent : BoardEvent()

object StartBoardEvent : BoardEvent()

object StartHintEvent : BoardEvent()

object StopHintEvent : BoardEvent()

object TimerTickEvent : BoardEvent()

object ToggleInsightsEvent : BoardEvent()

object TogglePencilEvent : BoardEvent()

object UndoEvent : BoardEvent()

object UnlockSolutionEvent : BoardEvent()

object ValidateBoardEvent : BoardEvent()

// The handlers' events that are no single event above; BoardViewModel.handleAction takes them.

/** A new game of the chosen level (its DifficultyLevel value) and the board's size. */
data class NewLevelEvent(val context: Context, val level: Int) : BoardEvent()

/** Hint through learning: once the selected cell takes a hint (HintEvent's checks), [onReady] opens the panel. */
data class HintLearningEvent(val context: Context, val onReady: () -> Unit) : BoardEvent()

/** A dialog of the board is closed: the view model's dialog is cleared. */
object DismissDialogEvent : BoardEvent()

/** The screen shows [screen] (a dialog or another screen). */
data class ShowScreenEvent(val screen: w3.BoardScreen) : BoardEvent()

/** The win screen is shown again (once the puzzle is complete). */
object ShowWinScreenEvent : BoardEvent()

// No logic for these in the code: the view model does nothing with them.

data class RatingChangedEvent(val rating: Float) : BoardEvent()

object GrowthPromptEvent : BoardEvent()

object ConsentFinishedEvent : BoardEvent()
