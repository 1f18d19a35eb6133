package model

/**
 * The thirteen achievements; [id] is what an achievement row stores as a_id.
 */
sealed class AchievementType(val id: Int)

object NumberAchievement : AchievementType(1)

object RowAchievement : AchievementType(2)

object ColumnAchievement : AchievementType(3)

object BlockAchievement : AchievementType(4)

object SudokuAchievement : AchievementType(5)

object LightAchievement : AchievementType(6)

object EasyAchievement : AchievementType(7)

object MediumAchievement : AchievementType(8)

object HardAchievement : AchievementType(9)

object ExpertAchievement : AchievementType(10)

object LegendAchievement : AchievementType(11)

object ExtraCountAchievement : AchievementType(12)

object BonusCountAchievement : AchievementType(13)
