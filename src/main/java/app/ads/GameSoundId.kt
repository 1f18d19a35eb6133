package app.ads

/** The SoundPool ids of the board's nine sounds (res/raw); -1 while a sound is not loaded. */
data class GameSoundId(
    val achievementSound: Int,
    val eraseSound: Int,
    val winSound: Int,
    val undoSound: Int,
    val clickSound: Int,
    val playControlSound: Int,
    val startSound: Int,
    val hintSound: Int,
    val placeSound: Int,
)
