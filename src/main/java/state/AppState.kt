/*
 * Holds the board screen's layout type, which stays null until assigned. The sound and
 * score-animation flags are read from AppSettings on every access, not cached.
 */
package state

import app.ads.AppSettings
import app.ads.GameSoundId
import model.LayoutType

/** The board screen's state that is not the game's: its layout and the sound and score-animation settings. */
object AppState {
    var platformType: LayoutType? = null
    val soundEnabled get() = AppSettings.gameSound
    val scoreAnimationEnabled get() = AppSettings.scoreAnimation
}

/** The board's sound ids are the view model's. */
typealias SoundIds = GameSoundId
