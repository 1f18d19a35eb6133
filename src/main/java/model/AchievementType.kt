package model

/**
 * The thirteen achievements; [id] is what an achievement row stores as a_id.
 */
sealed class AchievementType(val id: Int) {
    // The first five under the names vc/SaveAchievementCoroutine.kt gives them.
    object Number : AchievementType(1)
    object Row : AchievementType(2)
    object Column : AchievementType(3)
    object Box : AchievementType(4)
    object Sudoku : AchievementType(5)
}

typealias NumberAchievement = AchievementType.Number

typealias RowAchievement = AchievementType.Row

typealias ColumnAchievement = AchievementType.Column

typealias BlockAchievement = AchievementType.Box

typealias SudokuAchievement = AchievementType.Sudoku

object LightAchievement : AchievementType(6)

object EasyAchievement : AchievementType(7)

object MediumAchievement : AchievementType(8)

object HardAchievement : AchievementType(9)

object ExpertAchievement : AchievementType(10)

object LegendAchievement : AchievementType(11)

object ExtraCountAchievement : AchievementType(12)

object BonusCountAchievement : AchievementType(13)
