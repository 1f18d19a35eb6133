package model

/**
 * How the board was opened: from the Home tab or for the goal path ([gameType] is what the board's
 * game_type extra gets, 11 for a goal game), and whether as a new game, a restart of the same game or
 * a saved game resumed.
 */
sealed class LaunchSource(val gameType: Int = 10) {
    /** The Home tab's new and resume choices. */
    object HOME : LaunchSource(10)
}

/** A game started for the goal path. */
object GoalSource : LaunchSource(11)

object NewGameSource : LaunchSource()

object RestartSource : LaunchSource()

object ResumeSource : LaunchSource()
