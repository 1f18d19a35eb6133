/*
 * The states the Goal screen's status can take, each a singleton. Because the class is sealed, a
 * when over the status must name every object below or have an else branch.
 */
package states

/** What the Goal screen shows of its path: GoalScreenViewModel.status. */
sealed class GoalScreenState

/** Nothing loaded yet. */
object GoalStatus : GoalScreenState()

/** A submit is under way. */
object GoalProcessing : GoalScreenState()

object GoalSuccess : GoalScreenState()

object GoalFailure : GoalScreenState()

/** No path (or a corrupt one) was saved: a fresh path was made. */
object GoalReset : GoalScreenState()

/** Every ranked node of the saved path is completed. */
object GoalCompleted : GoalScreenState()

/** Some ranked node of the saved path is not completed. */
object GoalIncomplete : GoalScreenState()

/** The saved path was cleared. */
object GoalUpdateDone : GoalScreenState()
