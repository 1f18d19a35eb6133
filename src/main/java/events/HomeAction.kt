package events

import model.AppTheme
import model.SudokuType

/** What the Home screen sends to HomeScreenViewModel. */
abstract class HomeAction

class ModeChangeRequest(val newMode: SudokuType) : HomeAction()

/** Reloads the saved game of one type. */
class ToggleSessionRequest(val context: SudokuType) : HomeAction()

class RefreshRequest(val context: SudokuType) : HomeAction()

object ResetAction : HomeAction()

object ShowSessionsAction : HomeAction()

/** Reloads the saved games of the three types. */
object ResetCounterAction : HomeAction()

object ShowDialogAction : HomeAction()

object ToggleSoundAction : HomeAction()

object ToggleThemeAction : HomeAction()

/** The sound switch was turned on or off. */
class ToggleChangedEvent(val enabled: Boolean) : HomeAction()

/** A theme was chosen. */
class ThemeChangedEvent(val theme: AppTheme) : HomeAction()

/** The play button: the saved games to resume, or the level chooser when none is saved. */
object StartEvent : HomeAction()

/** The short settings' theme button: the day/dark toggle. */
object PrimaryMenuEvent : HomeAction()

/** The short settings' sound button: the sound on/off toggle. */
object SecondaryMenuEvent : HomeAction()

/** A sudoku type was picked; [ModeAppliedEvent] follows. */
class ModeSelectedEvent(val mode: SudokuType) : HomeAction()

/** The picked type is applied: its saved game is read again. */
object ModeAppliedEvent : HomeAction()

/** A game is being started from the menu. */
object LaunchGameEvent : HomeAction()
