package model

/** The screen that starts the board; [gameType] is what the board's game_type extra gets (11: a goal game). */
sealed class LaunchSource(val gameType: Int) {
    /** The Home tab's new and resume choices. */
    object HOME : LaunchSource(10)
}

/** A game started for the goal path. */
object GoalSource : LaunchSource(11)
