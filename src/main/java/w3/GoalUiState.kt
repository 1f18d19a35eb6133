/*
 * Popup commands for the Goal screen, all singletons with no payload. Whatever a popup shows, such
 * as the message text or the session date, is read from the view model separately, so that value
 * must be set before the command is posted.
 */
package w3

/** What the Goal screen shows over its path (GoalScreenViewModel.goalPopup). */
sealed class GoalUiState

object NoChange : GoalUiState()

/** The active node was tapped with no saved goal game: choose a level. */
object ShowChoiceDialog : GoalUiState()

/** The active node was tapped with a saved goal game: resume it or start a new one. */
object ShowSessionChooser : GoalUiState()

/** A message about a tapped node (GoalScreenViewModel.messageText). */
object ShowMessage : GoalUiState()

/** A fresh path, not started yet. */
object ShowNotStarted : GoalUiState()

/** A path under way: its date (GoalScreenViewModel.sessionDate). */
object ShowSessionDate : GoalUiState()

/** Every ranked node is completed. */
object ShowSessionComplete : GoalUiState()

/** Removes the dialog container's views. */
object ClearOverlay : GoalUiState()

/** Removes the info box. */
object ClearInfoBox : GoalUiState()
