package model

/**
 * The six puzzle levels; [value] is what the stats rows store as game_stats_level, and a new
 * board keeps between [minGivens] and [maxGivens] givens. Each level's companion is its 9x9 form;
 * the 6x6 and 16x16 boards use instances with their own givens.
 */
sealed class DifficultyLevel(
    @JvmField val value: Int,
    @JvmField val label: String,
    @JvmField val minGivens: Int,
    @JvmField val maxGivens: Int,
) {
    // Board: the names the board view model reads.
    val id: Int get() = value
    val name: String get() = label

    /** A level is its code: the 9x9 form and a board size's own givens are the same level. */
    override fun equals(other: Any?): Boolean = other is DifficultyLevel && other.value == value

    override fun hashCode(): Int = value
}

open class LightLevel(minGivens: Int, maxGivens: Int) : DifficultyLevel(10, "Light", minGivens, maxGivens) {
    companion object : LightLevel(42, 46)
}

open class EasyLevel(minGivens: Int, maxGivens: Int) : DifficultyLevel(11, "Easy", minGivens, maxGivens) {
    companion object : EasyLevel(36, 40)
}

open class MediumLevel(minGivens: Int, maxGivens: Int) : DifficultyLevel(12, "Medium", minGivens, maxGivens) {
    companion object : MediumLevel(32, 35)
}

open class HardLevel(minGivens: Int, maxGivens: Int) : DifficultyLevel(13, "Hard", minGivens, maxGivens) {
    companion object : HardLevel(28, 31)
}

open class ExpertLevel(minGivens: Int, maxGivens: Int) : DifficultyLevel(14, "Expert", minGivens, maxGivens) {
    companion object : ExpertLevel(25, 27)
}

open class LegendLevel(minGivens: Int, maxGivens: Int) : DifficultyLevel(16, "Legend", minGivens, maxGivens) {
    companion object : LegendLevel(22, 24)
}
