package model

// The names BoardActivity uses for the board's launch.

typealias Sudoku6x6 = KidDifficulty
typealias Sudoku9x9 = NormalDifficulty
typealias Sudoku16x16 = GiantDifficulty

/** game_type 11: a goal-path game; any other, Home. */
typealias AlternateGameType = GoalSource
typealias DefaultGameType = LaunchSource.HOME

/** game_session: 11 resume the saved game, 12 a new game, 13 a restart, 10 (a new goal game) or other a new game. */
typealias GameSession = LaunchSource
typealias PrimarySession = ResumeSource
typealias DefaultSession = NewGameSource
typealias SecondarySession = RestartSource
typealias FallbackSession = NewGameSource

/** The saveMode of a Home game and of a goal game (BoardViewModel.gameMode, from SetGameTypeEvent). */
typealias SessionSaveMode = c6.RegularMode
typealias PathSaveMode = c6.DailyMode
typealias StandardMode = c6.RegularMode
typealias ChallengeMode = c6.DailyMode

/** The counters a finished game moves (ScreenModeCoroutine): GENERAL SESSION and GOAL SESSION. */
typealias StandardLevel = ExtraCountAchievement
typealias ChallengeLevel = BonusCountAchievement

/** The level with no game_diff_level extra. */
val DefaultDifficulty: DifficultyLevel get() = EasyLevel

/** The board screen's orientation (R.bool.is_vertical). */
sealed class LayoutType
object PortraitLayout : LayoutType()
object LandscapeLayout : LayoutType()
