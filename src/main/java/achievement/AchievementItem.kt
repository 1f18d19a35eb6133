package achievement

/** One achievement as the Achievements screen shows it. */
data class AchievementItem(
    val text: String = "",
    val isUnlocked: Boolean = false,
)
