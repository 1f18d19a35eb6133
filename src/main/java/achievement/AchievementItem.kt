package achievement

/** One achievement as the Achievements screen shows it. */
data class AchievementItem(
    val title: String = "",
    val unlocked: Boolean = false,
)
