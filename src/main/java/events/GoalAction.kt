package events

import model.SudokuType

/** What the Goal screen sends to GoalScreenViewModel.handleEvent. */
abstract class GoalAction

/** The sudoku type picked with the type buttons. */
class GoalTypeSelected(val type: SudokuType) : GoalAction()

/** The message dialog's button. */
sealed class ScreenEvent : GoalAction() {
    object Submit : ScreenEvent()
}

object GoalSavedEvent : GoalAction()

object GoalFailedEvent : GoalAction()

/** 1.5 s after a message was shown (GoalScreenDelayCoroutine). */
object DelayElapsedEvent : GoalAction()
