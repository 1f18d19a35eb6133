/*
 * Maps the names used by the board handlers and hint steps onto existing members through two
 * factory functions, a typealias, a companion extension and extension properties. Each name reads
 * or writes the underlying member on every access and adds no state. ModeClickListener is the one
 * class here: it forwards a click's stored value to its listener.
 */
package app.di

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AppSettings
import app.ads.ConsentManager
import app.ads.GameSoundId
import app.ads.Palette
import app.board.SessionState
import com.dranolio.BoardActivity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import model.DifficultyLevel

// Board controls: the names the board's handlers (BoardActionHandler, BoardEventHandler,
// BoardActionRunner, the hint-through-learning steps) use for existing members.

/** BoardActionCallback(activity, n) and BoardActivityCallback(activity, n) are BoardActionHandler n. */
fun BoardActionCallback(activity: BoardActivity, actionId: Int) = BoardActionHandler(activity, actionId)

/**
 * Identical to BoardActionCallback; both return a new handler on each call.
 */
fun BoardActivityCallback(activity: BoardActivity, actionId: Int) = BoardActionHandler(activity, actionId)

/** HintLearningListener is HintStepCallback, with both its constructors. */
internal typealias HintLearningListener = HintStepCallback

/** Each hint-through-learning step starts with the click sound. */
fun BoardActivity.Companion.showDialog(activity: BoardActivity) = activity.playSound()

/**
 * The sounds name returns the view model's soundIds object.
 */
val BoardViewModel.sounds: GameSoundId get() = soundIds

/** A game message's sound: the hint display sound. */
val GameSoundId.messageSoundId: Int get() = hintSound

/**
 * gameState is the difficulty level itself, and levelName is that level's name.
 */
val BoardViewModel.gameState: DifficultyLevel get() = difficultyLevel
val DifficultyLevel.levelName: String get() = name
/**
 * scoreTracker returns the session state, whose score is its totalScore.
 */
val BoardViewModel.scoreTracker: SessionState get() = sessionState
val SessionState.score get() = totalScore
val BoardViewModel.elapsedTime get() = timeText

/**
 * Messages shown under this name go through the view model's showError.
 */
fun BoardViewModel.showMessage(message: String) = showError(message)

/**
 * The arguments pass through in the same order; onDone and onFailed are handed over, not called
 * here.
 */
fun ConsentManager.initGdpr(context: Context, underAge: Boolean, onDone: () -> Unit, onFailed: () -> Unit) =
    requestConsent(context, underAge, onDone, onFailed)

/** The game view beside the board in landscape sits against the root's end. */
var ConstraintLayout.LayoutParams.horizontalAnchor: Int
    get() = endToEnd
    set(value) {
        // Writes endToEnd only; startToStart and every other constraint keep their values.
        endToEnd = value
    }

// The colour roles of AppSettings.palette under the step classes' names.
val AppSettings.colorPalette: Palette get() = palette
/**
 * textColor and primaryText are the same role, textPrimary, so either name reads the same colour.
 */
val Palette.textColor: Int get() = textPrimary
val Palette.primaryText: Int get() = textPrimary
val Palette.mutedText: Int get() = textSecondary
val Palette.primaryButtonColor: Int get() = accent
val Palette.primaryButtonTextColor: Int get() = onAccent
val Palette.secondaryButtonColor: Int get() = secondary
val Palette.secondaryButtonTextColor: Int get() = onSecondary
val Palette.numberCard: Int get() = highlight
val Palette.numberText: Int get() = onHighlight

/** DelegatingClickListener kind 3: a tap on a number chip hands its cell to [listener]. */
class ModeClickListener(private val kind: Int, private val listener: (Any?) -> Unit, private val value: Any?) :
    View.OnClickListener {
    /**
     * The stored value is passed, not the clicked view, so every tap on this chip hands over the
     * same cell.
     */
    override fun onClick(v: View?) = listener(value)
}
