/*
 * Gives the hint-through-learning step code its names for the controller's LiveData flags, views
 * and number lists, and defines the step that renders the session hint. The private flag helper
 * drops the LiveData's element type, so step code can post any value through these names. Every
 * name is a getter that reads the controller member on each access and adds no state.
 * SessionHintStep runs as a plain function: it queues its work on the scroll view, fills the frame
 * held by the controller with the session-hint layout, wires the next button and then queues a
 * scroll.
 */
package app.board.overlay

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import app.ads.AppSettings
import app.ui.hints.HintLogger
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.ui.features.navigation.board_screen.SessionHintView
import model.SudokuType

// Hint through learning: the names the step classes use for HintLearningController's
// members. Each step's flag is one LiveData under two names; setting it true runs that step
// (BoardActionHandler 6 observes them with HintLearningListener kinds 0..5).

@Suppress("UNCHECKED_CAST")
private fun flag(data: MutableLiveData<*>) = data as MutableLiveData<Any?>

/** STEP - 1, the missing numbers of the selected cell's box (set to start the panel). */
val HintLearningController.isTumbleVisible get() = flag(firstStepDone)
/**
 * A separate name over firstStepDoneState, not firstStepDone; the two members are read
 * independently here.
 */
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

/**
 * Plain pass-through getters with no backing field, so each read returns whatever the controller
 * holds at that moment.
 */
val HintLearningController.root get() = rootView
val HintLearningController.missingNumbersHost get() = componentHost
val HintLearningController.frameworkHolder get() = boardLaunchTask
val HintLearningController.secondStepView get() = secondaryFramework

/**
 * Only the ArrayList class is checked at runtime; element types are erased, so a non-Int element
 * fails later, when it is read as an Int.
 */
@Suppress("UNCHECKED_CAST")
val HintLearningController.missingNumbers get() = stepItems as ArrayList<Int>

/** The numbers STEP - 3 left (showBeforeAfterStep's currentItems). */
@Suppress("UNCHECKED_CAST")
val HintLearningController.candidateNumbers get() = currentItems as ArrayList<Int>

/**
 * Type aliases create no new classes, so values built under these names are the original types.
 */
internal typealias HintClickAction = FlagTrigger
typealias YesButtonClickListener = HintConfirmClickListener
typealias NoButtonClickListener = HintDeclineClickListener
typealias NextButtonClickListener = NextStepClickListener

/** BoardTask kind 1 (unbuilt): the session hint, as the insights panel's page 0. Posted: yes clears the container. */
class SessionHintStep(task: Int, private val step: HintLearningController, private val activity: BoardActivity) :
    () -> Unit {
    override fun invoke() {
        // The work runs later on the scroll view's message queue, not inside the caller, so the
        // holder and view model are read at that point.
        step.scrollView.post {
            val holder = step.frameworkHolder
            val context = step.context
            // Inflating with no parent drops the layout's root layout attributes; the view takes
            // the container's defaults when added below.
            val layout = LayoutInflater.from(context).inflate(R.layout.cell_insights_session_hint_content, null, false)
            val hintView = layout.findViewById<SessionHintView>(R.id.session_hint_view)
            // The holder's sudokuType must already be a SudokuType; null or another type throws
            // here, inside the posted runnable.
            hintView.setSudokuType(holder.sudokuType as SudokuType)
            hintView.setBackgroundColor(context.getColor(AppSettings.palette.surface))
            // The background and both hint lines are coloured from AppSettings.palette as read
            // now, so the view follows the palette active when the step runs.
            for (id in listOf(R.id.hint_text_1, R.id.hint_text_2))
                layout.findViewById<TextView>(id).setTextColor(context.getColor(AppSettings.palette.textSecondary))
            // Cell and numbers come from the view model's current insights at run time, not from
            // when the step was constructed.
            val hint = activity.viewModel.selectedCellInsights
            hintView.highlightCell(hint.sessionHintCell)
            // The number views go into numbers_container inside the new layout before that layout
            // is attached.
            HintLogger.addNumberViews(context, layout.findViewById(R.id.numbers_container), hint.sessionHintNumbers)
            (holder.progressIndicator as View).visibility = View.GONE
            val button = holder.nextButton as View
            button.visibility = View.VISIBLE
            // setOnClickListener replaces any listener the shared next button had, so the button
            // now fires only this step's FlagTrigger of kind 4, with the holder and kind 1.
            button.setOnClickListener(HintConfirmClickListener(FlagTrigger(step, 4), holder, 1))
            (holder.mainContainer as LinearLayoutCompat).run { removeAllViews(); addView(layout) }
            // Queued rather than called inline, so the scroll waits until this runnable has
            // finished replacing the content.
            step.scrollView.post(ScrollToBottomRunnable(step, 2))
        }
    }
}
