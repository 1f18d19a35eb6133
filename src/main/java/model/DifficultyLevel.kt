package model

/**
 * The six puzzle levels; [value] is what the stats rows store as game_stats_level.
 */
sealed class DifficultyLevel(val value: Int)

object LightLevel : DifficultyLevel(10)

object EasyLevel : DifficultyLevel(11)

object MediumLevel : DifficultyLevel(12)

object HardLevel : DifficultyLevel(13)

object ExpertLevel : DifficultyLevel(14)

object LegendLevel : DifficultyLevel(16)

/** The level's name as the screens show it. */
val DifficultyLevel.label: String
    get() = when (this) {
        LightLevel -> "Light"
        EasyLevel -> "Easy"
        MediumLevel -> "Medium"
        HardLevel -> "Hard"
        ExpertLevel -> "Expert"
        LegendLevel -> "Legend"
    }
