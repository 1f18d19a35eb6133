/*
 * Forwards changes on the settings screen to the settings view model and picks the setter by a
 * kind fixed at construction. The untyped invoke sends kinds 0 to 17 to the Boolean overload and
 * every other kind to the text-size handler. Most handlers play a click sound before saving the
 * value.
 */
package app.di

import model.BoardFontSizeValue
import com.dranolio.SettingsActivity

/** Kinds 0 to 17 receive a switch state, the other kinds receive the chosen board text size. */
internal class SettingsToggleCallback : (Any) -> Unit {
    private val kind: Int
    private val activity: SettingsActivity

    override fun invoke(p1: Any) {
        when (this.kind) {
            in 0..17 -> invoke(p1 as Boolean)
            // Kinds 18 and 19, and any other kind including negative ones, all take the same
            // text-size path.
            18 -> onTextSizeChanged(p1 as BoardFontSizeValue)
            19 -> onTextSizeChanged(p1 as BoardFontSizeValue)
            else -> onTextSizeChanged(p1 as BoardFontSizeValue)
        }
    }

    /**
     * This overload is public and can be called directly; any kind not matched below, including
     * 17, sets the complete-number wrong-number option.
     */
    fun invoke(p1: Boolean) {
        when (this.kind) {
            0 -> {
                // The click sound plays only when the option is switched on; switching it off
                // saves without a sound.
                if (p1) {
                    activity.playClickSound()
                }
                activity.viewModel.setHidePrefilled(p1)
            }
            1 -> {
                activity.playClickSound()
                activity.viewModel.setAutoCleanNotesOnSolve(p1)
            }
            2 -> {
                activity.playClickSound()
                activity.viewModel.setHighlightRelatedCells(p1)
            }
            3 -> {
                activity.playClickSound()
                activity.viewModel.setVibrationEnabled(p1)
            }
            4 -> {
                activity.playClickSound()
                activity.viewModel.setAutoRemoveNotesOnPlace(p1)
            }
            5 -> {
                activity.playClickSound()
                activity.viewModel.setShowTimeMistakes(p1)
            }
            // Kinds 6 to 11 save their value without a click sound.
            6 -> {
                activity.viewModel.setShowTypeMistakes(p1)
            }
            7 -> {
                activity.viewModel.setNumberCompletionAnimation(p1)
            }
            8 -> {
                activity.viewModel.setHighlightSameNumbers(p1)
            }
            9 -> {
                activity.viewModel.setHideTimerWhenPaused(p1)
            }
            10 -> {
                activity.viewModel.setRecentBoardSound(p1)
            }
            11 -> {
                activity.viewModel.setShowTimer(p1)
            }
            12 -> {
                activity.playClickSound()
                activity.viewModel.setAdsVisible(p1)
            }
            13 -> {
                activity.playClickSound()
                activity.viewModel.setSoundEnabled(p1)
            }
            14 -> {
                activity.playClickSound()
                activity.viewModel.setKeepScreenOn(p1)
            }
            15 -> {
                activity.playClickSound()
                activity.viewModel.setAutoCheckMistakes(p1)
            }
            16 -> {
                activity.playClickSound()
                activity.viewModel.setWrongNumberLastThreeDigits(p1)
            }
            else -> {
                activity.playClickSound()
                activity.viewModel.setWrongNumberCompleteNumber(p1)
            }
        }
    }

    /**
     * The click sound plays before the new size is saved, whatever size was chosen.
     */
    private fun onTextSizeChanged(newValue: BoardFontSizeValue) {
        activity.playClickSound()
        activity.viewModel.setGameBoardTextSize(newValue)
    }

    constructor(activity: SettingsActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
    }
}
