package model

/** How the board was opened: a new game, a restart of the same game, or a saved game resumed. */
sealed class LaunchSource

object NewGameSource : LaunchSource()

object RestartSource : LaunchSource()

object ResumeSource : LaunchSource()
