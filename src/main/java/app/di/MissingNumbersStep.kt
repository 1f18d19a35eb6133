/*
 * Receives the results of the hint flow's view model requests and turns them into views in the
 * missing-numbers step, switching on a kind fixed at construction. Kind 0 stores the numbers in
 * the controller's shared missingNumbers list, which later stages read. It then shows either the
 * numbers with a Next button or a message saying there is nothing to work through. The other kinds
 * forward to the controller's showBeforeAfterStep, pairing the stored missing numbers with either
 * a new list or a reason.
 */
package app.di

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.board.overlay.HintClickAction
import app.board.overlay.HintLearningController
import app.board.overlay.NextButtonClickListener
import app.ads.AppSettings
import app.ui.ButtonStyling
import app.ui.hints.HintLogger
import app.board.overlay.missingNumbers
import app.board.overlay.missingNumbersHost
import com.classic.mobile.sudoku.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * kind 0 shows the missing numbers of the selected cell, kind 1 passes the session-hint numbers on,
 * any other kind receives the reason why the session-hint step failed.
 */
internal class MissingNumbersStep : (Any) -> Unit {
    private val kind: Int
    private val step: HintLearningController

    /**
     * The list is replaced, not appended to, so the controller's list always mirrors the latest
     * result, and later stages read their numbers from there.
     */
    private fun showMissingNumbers(missingNumbers: List<Int>) {
        step.missingNumbers.clear()
        step.missingNumbers.addAll(missingNumbers)
        val nextBtnEvent = HintClickAction(step, 0)
        val host = step.missingNumbersHost
        val hintByLearningStepLayout = host.primary as View
        val mainContainer = hintByLearningStepLayout.findViewById<LinearLayoutCompat>(R.id.main_container)
        val nextButton: MaterialButton = hintByLearningStepLayout.findViewById(R.id.next_btn)
        // The Next button is shown and wired before the count is checked; the empty and
        // single-number branches below hide it again.
        nextButton.visibility = View.VISIBLE
        nextButton.setOnClickListener(
            NextButtonClickListener(
                nextBtnEvent,
                nextButton,
                1
            )
        )
        ButtonStyling.applyBackgroundTint(
            hintByLearningStepLayout.context,
            AppSettings.colorPalette.primaryButtonColor,
            nextButton
        )
        nextButton.setTextColor(hintByLearningStepLayout.context.getColor(AppSettings.colorPalette.primaryButtonTextColor))
        // Inflated detached and attached to main_container only when at least two numbers are
        // missing; the failure messages use failure_tv from the host layout instead.
        val missingNumbersStep = LayoutInflater.from(hintByLearningStepLayout.context)
            .inflate(R.layout.hint_by_learning_missing_numbers_step, null, false)
        val infoTv = missingNumbersStep.findViewById<MaterialTextView>(R.id.info_tv)
        val infoSecTv = missingNumbersStep.findViewById<MaterialTextView>(R.id.info_sec_tv)
        val numbersContainerLinLayout =
            missingNumbersStep.findViewById<LinearLayoutCompat>(R.id.numbers_container)
        val failureTextView =
            hintByLearningStepLayout.findViewById<MaterialTextView>(R.id.failure_tv)
        infoTv.setTextColor(missingNumbersStep.context.getColor(AppSettings.colorPalette.textColor))
        infoSecTv.setTextColor(missingNumbersStep.context.getColor(AppSettings.colorPalette.textColor))
        failureTextView.setTextColor(missingNumbersStep.context.getColor(AppSettings.colorPalette.textColor))
        // Example: [] shows the first message, [5] shows the second, and [3, 7] adds two number
        // views and keeps Next visible. The progress indicator in host.secondary is hidden in
        // every branch.
        if (missingNumbers.isEmpty()) {
            failureTextView.text =
                "No missing numbers are on 4x4 BOX of the selected cell.\n\nHowever, if this is a mistake then, please verify that you've selected a correct empty cell. Yellow cell in the board represent the current selected cell."
            failureTextView.visibility = View.VISIBLE
            (host.secondary as CircularProgressIndicator).visibility = View.GONE
            nextButton.visibility = View.GONE
        } else if (missingNumbers.size == 1) {
            failureTextView.text =
                "Only one number is missing. Hence, you don't need to open a detailed procedure for this.\n\nHowever, if this is a mistake then, please verify that you've selected a correct empty cell. Yellow cell in the board represent the current selected cell."
            failureTextView.visibility = View.VISIBLE
            (host.secondary as CircularProgressIndicator).visibility = View.GONE
            nextButton.visibility = View.GONE
        } else {
            val context: Context = missingNumbersStep.context
            HintLogger.addNumberViews(context, numbersContainerLinLayout, missingNumbers)
            (host.secondary as CircularProgressIndicator).visibility = View.GONE
            mainContainer.addView(missingNumbersStep)
        }
    }

    /**
     * The stored missingNumbers are always used as the before set, so the content comes from the
     * most recent kind-0 result.
     */
    private fun showBeforeAfterStep(reason: String?, numbers: List<Int>) {
        step.showBeforeAfterStep(reason, step.missingNumbers, numbers)
    }

    constructor(step: HintLearningController, source: Int) {
        this.kind = source
        this.step = step
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (this.kind) {
            0 -> {
                showMissingNumbers(p1 as List<Int>)
            }
            1 -> {
                showBeforeAfterStep(null, p1 as List<Int>)
            }
            else -> {
                showBeforeAfterStep(p1 as String, emptyList())
            }
        }
    }
}
