package app.board.overlay

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import app.ui.hints.HintLogger
import com.dranolio.BoardActivity

// Hint through learning (issue 7): the names the step classes use for HintLearningController's
// members. Each step's flag is one LiveData under two names; setting it true runs that step
// (BoardActionHandler 6 observes them with HintLearningListener kinds 0..5).

@Suppress("UNCHECKED_CAST")
private fun flag(data: MutableLiveData<*>) = data as MutableLiveData<Any?>

/** STEP - 1, the missing numbers of the selected cell's box (set to start the panel). */
val HintLearningController.isTumbleVisible get() = flag(firstStepDone)
val HintLearningController.isSettingsVisible get() = flag(firstStepDoneState)

/** STEP - 2, ask for the session hint (FlagTrigger 0: the missing numbers' next). */
val HintLearningController.isBoardHighlightEnabled get() = flag(secondStepDone)
val HintLearningController.isHidden get() = flag(secondStepDoneState)

/** The session hint taken (FlagTrigger 1: yes). */
val HintLearningController.isThreeHintsVisible get() = flag(thirdStepDone)
val HintLearningController.isEnabled get() = flag(thirdStepDoneState)

/** STEP - 3, cross-match with the session hint (FlagTrigger 4, the session hint's close). */
val HintLearningController.isFourHintsVisible get() = flag(fourthStepDone)
val HintLearningController.isChecked get() = flag(fourthStepDoneState)

/** STEP - 3 without the session hint (FlagTrigger 2: no). */
val HintLearningController.isFiveHintsVisible get() = flag(fifthStepDone)
val HintLearningController.isExpanded get() = flag(fifthStepDoneState)

/** FINAL STEP (FlagTrigger 3: STEP - 3's next). */
val HintLearningController.dismissShouldDismiss get() = flag(sixthStepDone)
val HintLearningController.isSelected get() = flag(sixthStepDoneState)

val HintLearningController.root get() = rootView
val HintLearningController.missingNumbersHost get() = componentHost
val HintLearningController.frameworkHolder get() = boardLaunchTask
val HintLearningController.secondStepView get() = secondaryFramework

@Suppress("UNCHECKED_CAST")
val HintLearningController.missingNumbers get() = stepItems as ArrayList<Int>

/** The numbers STEP - 3 left (showBeforeAfterStep's currentItems). */
@Suppress("UNCHECKED_CAST")
val HintLearningController.candidateNumbers get() = currentItems as ArrayList<Int>

/** The session hint is closed: STEP - 3 follows. */
fun HintLearningController.closeSessionHint() {
    isFourHintsVisible.value = true
}

internal typealias HintClickAction = FlagTrigger
typealias YesButtonClickListener = HintConfirmClickListener
typealias NoButtonClickListener = HintDeclineClickListener
typealias NextButtonClickListener = NextStepClickListener

/**
 * The session-hint step of the first commit's app/ui/hints/BoardTask kind 1 (R8-merged, unbuilt):
 * it shows the session hint in a SessionHintView, which comes with the insights panel; here the
 * step goes on to the cross-match as the session hint's close button does.
 */
class SessionHintStep(task: Int, private val step: HintLearningController, private val activity: BoardActivity) :
    () -> Unit {
    override fun invoke() {
        // The session hint's numbers (never in the selected cell) in STEP - 2's container.
        val holder = step.frameworkHolder
        val container = holder.mainContainer as LinearLayoutCompat
        HintLogger.addNumberViews(container.context, container, activity.viewModel.learningHintNumbers)
        (holder.progressIndicator as View).visibility = View.GONE
        step.closeSessionHint()
    }
}
