/*
 * Runs one stage of the learn-by-hint flow on the board screen each time it is invoked with a
 * Boolean result, choosing the stage by a kind fixed at construction. Only a true result does
 * anything. Most stages either add a numbered step view to the controller's main container or pass
 * a new callback (MissingNumbersStep, SessionHintStep, HintFinalStepRenderer) to a view model
 * request, so the flow moves on through those callbacks. The controller's missingNumbers and
 * candidateNumbers lists are shared state that later stages read.
 */
package app.di

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.board.overlay.HintClickAction
import app.board.overlay.HintLearningController
import app.board.overlay.NoButtonClickListener
import app.board.overlay.ScrollToBottomRunnable
import app.board.overlay.YesButtonClickListener
import app.ads.AppSettings
import app.board.overlay.SessionHintStep as BoardTask
import app.board.overlay.missingNumbersHost
import app.board.overlay.frameworkHolder
import app.board.overlay.missingNumbers
import app.board.overlay.candidateNumbers
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * Implements a one-argument function so an instance can be passed directly as a result callback;
 * the argument is expected to be a Boolean or null.
 */
internal class HintStepCallback : (Any?) -> Unit {
    /**
     * Selects the branch in handleStep: 0 to 4 each have their own branch, and any other value
     * runs the final set-number stage.
     */
    private val kind: Int
    private val activity: BoardActivity
    private val step: HintLearningController

    /**
     * Every branch tests isSuccess == true, so a null result behaves like false and leaves both
     * the views and the view model untouched.
     */
    private fun handleStep(isSuccess: Boolean?) {
        when (this.kind) {
            0 -> {
                if (isSuccess == true) {
                    val stepOne =
                        step.createStepView(step.missingNumbersHost.primary as View, "STEP - 1")
                    step.mainContainer.addView(stepOne)
                    // The numbers arrive later in MissingNumbersStep kind 0, which fills the
                    // layout held in missingNumbersHost.primary, the same view passed to
                    // createStepView above, so the step view is added before the request.
                    activity.viewModel.getIndexForFourByFour(MissingNumbersStep(step, 0))
                }
            }
            1 -> if (isSuccess == true) {
                // Kinds 1 to 5 call showDialog before continuing, while kind 0 does not.
                BoardActivity.showDialog(activity)
                // These actions are wired to the prompt's buttons below: BoardActivityCallback
                // kind 8 and HintClickAction kind 2 go to NoButtonClickListener, and
                // HintClickAction kind 1 goes to the Yes button.
                val onDeny = BoardActivityCallback(activity, 8)

                val clickAction = HintClickAction(step, 1)

                val denyAction = HintClickAction(step, 2)

                val components = step.frameworkHolder
                // The indicator is made visible while the prompt is built and hidden again just
                // before the prompt is placed in the content container.
                if ((components.progressIndicator as CircularProgressIndicator).visibility != View.VISIBLE)
                    (components.progressIndicator as CircularProgressIndicator).visibility = View.VISIBLE
                // Inflated without a parent (root null, attach false), so it only enters the
                // hierarchy through the addView call below; its text and button colours come from
                // the current AppSettings palette.
                val askForSessionHintLayout = LayoutInflater.from((components.frameworkView as View).context)
                    .inflate(R.layout.hint_by_learning_ask_for_session_hint, null, false)
                val infoTv = askForSessionHintLayout.findViewById<MaterialTextView>(R.id.info_tv)
                infoTv.setTextColor(askForSessionHintLayout.context.getColor(AppSettings.colorPalette.textColor))
                val btnContainerLinLayout =
                    askForSessionHintLayout.findViewById<LinearLayoutCompat>(R.id.btn_container)
                val yesBtn: MaterialButton = askForSessionHintLayout.findViewById(R.id.yes_btn)
                val noBtn: MaterialButton = askForSessionHintLayout.findViewById(R.id.no_btn)
                yesBtn.backgroundTintList =
                    ColorStateList.valueOf(askForSessionHintLayout.context.getColor(AppSettings.colorPalette.primaryButtonColor))
                yesBtn.setTextColor(askForSessionHintLayout.context.getColor(AppSettings.colorPalette.primaryButtonTextColor))
                noBtn.backgroundTintList =
                    ColorStateList.valueOf(askForSessionHintLayout.context.getColor(AppSettings.colorPalette.secondaryButtonColor))
                noBtn.setTextColor(askForSessionHintLayout.context.getColor(AppSettings.colorPalette.secondaryButtonTextColor))
                yesBtn.setOnClickListener(YesButtonClickListener(clickAction, components, 0))
                noBtn.setOnClickListener(
                    NoButtonClickListener(
                        infoTv,
                        btnContainerLinLayout,
                        components,
                        onDeny,
                        denyAction
                    )
                )
                if ((components.progressIndicator as CircularProgressIndicator).visibility == View.VISIBLE)
                    (components.progressIndicator as CircularProgressIndicator).visibility = View.GONE
                (components.contentContainer as LinearLayoutCompat).removeAllViews()
                (components.contentContainer as LinearLayoutCompat).addView(askForSessionHintLayout)
                // The STEP - 2 view is built from the same framework view whose content container
                // now holds the prompt.
                val stepTwo = step.createStepView(components.frameworkView as View, "STEP - 2")
                step.mainContainer.addView(stepTwo)
                // Posted to the scroll view's queue, so it runs on the UI thread after this method
                // returns and the new step views have been added.
                step.scrollView.post(ScrollToBottomRunnable(step, 1))
            }
            2 -> if (isSuccess == true) {
                BoardActivity.showDialog(activity)
                // SessionHintStep is imported under the alias BoardTask; here it is built with
                // kind 1 and handed to the request as its callback.
                activity.viewModel.getAnyTotallyFilledOnlySixBox(
                    BoardTask(1, step, activity)
                )
            }
            3 -> if (isSuccess == true) {
                BoardActivity.showDialog(activity)
                // Passes the missing numbers stored by the kind-0 stage; MissingNumbersStep kind 1
                // takes a list of numbers and kind 2 takes a reason string, so each result type
                // has its own callback.
                activity.viewModel.getSixBoxForFourByFour(
                    step.missingNumbers,
                    MissingNumbersStep(step, 1),
                    MissingNumbersStep(step, 2)
                )
            }
            4 -> if (isSuccess == true) {
                // This text is used when the user declines the cross-match: the before/after step
                // shows it with the stored missing numbers and an empty list as the after set.
                val notAlllowed =
                    "As you denied us to cross-match and filter the missing numbers and session-hint numbers, this step is not going be performed.\n\nHowever, you can still reach to the final number(s)."
                BoardActivity.showDialog(activity)
                step.showBeforeAfterStep(notAlllowed, step.missingNumbers, emptyList<Int>())
            }
            else -> if (isSuccess == true) {
                BoardActivity.showDialog(activity)
                // The final stage works from candidateNumbers rather than missingNumbers and
                // renders its result through HintFinalStepRenderer.
                activity.viewModel.setNumberAt(
                    step.candidateNumbers,
                    HintFinalStepRenderer(step, activity)
                )
            }
        }
    }

    constructor(activity: BoardActivity, step: HintLearningController, kind: Int) {
        this.kind = kind
        this.activity = activity
        this.step = step
    }

    /**
     * Shorthand for kind 0, the stage that opens STEP - 1.
     */
    constructor(step: HintLearningController, activity: BoardActivity) {
        this.kind = 0
        this.step = step
        this.activity = activity
    }

    /**
     * A non-null argument that is not a Boolean throws ClassCastException here, before any branch
     * runs.
     */
    override fun invoke(p1: Any?) {
        this.handleStep(p1 as Boolean?)
    }
}
