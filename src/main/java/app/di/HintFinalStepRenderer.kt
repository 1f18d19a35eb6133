/*
 * Builds the last step of a learning hint: a panel listing candidate cells before cross-checking,
 * the numbers eliminated by it, and the numbers left after it. The panel is added to the
 * controller's reused second-step framework view. The main button becomes an "add" action over the
 * remaining cells, and its click is routed to board handlers built from the activity. After the
 * content is inflated and filled, the framework view is wrapped as a titled step and appended to
 * the controller's main container. Scrolling is then posted so the new step comes into view.
 */
package app.di

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.ads.AppSettings
import com.dranolio.BoardActivity
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams as LinearLayoutParams
import app.ui.hints.HintLogger.addNumberViews as renderList
import app.board.overlay.secondStepView
import app.board.overlay.CellTapListener
import app.board.overlay.CrossCheckClickListener
import app.board.overlay.HintLearningController
import app.board.overlay.ScrollToBottomRunnable

/**
 * Runs as a three-list callback, so the caller supplies the before, eliminated and after lists in
 * that order.
 */
class HintFinalStepRenderer(
    private val presenter: HintLearningController,
    private val activity: BoardActivity,
) : Function3<List<CellRCV>, List<CellRCV>, List<CellRCV>, Unit> {

    override operator fun invoke(beforeList: List<CellRCV>, eliminatedList: List<CellRCV>, afterList: List<CellRCV>) {
        // Three handlers are built from the same activity with different codes. One serves the
        // main button's click, one its follow-up, and one the taps on eliminated chips.
        val nextClickHandler = BoardEventHandler(activity, 22)
        val nextFollowUpHandler = BoardEventHandler(activity, 23)
        val cellTapHandler = BoardEventHandler(activity, 24)

        // The framework view belongs to the controller's second step and is reused here, so its
        // button and container are changed in place rather than created anew.
        val stepViews = presenter.secondStepView
        val frameworkView = stepViews.frameworkView
        val main = frameworkView.findViewById<LinearLayoutCompat>(com.classic.mobile.sudoku.R.id.main_container)
        val nextBtn = frameworkView.findViewById<MaterialButton>(com.classic.mobile.sudoku.R.id.next_btn)

        // 1. Prepare the main action button
        val actionTitle = if (afterList.size == 1) "ADD NUMBER" else "ADD NUMBERS"
        // The label is singular only when exactly one number remains. Both zero and several give
        // the plural, though zero later hides the button.
        nextBtn.text = actionTitle
        nextBtn.isVisible = true
        // The listener gets the remaining cells, both handlers and the button itself.
        nextBtn.setOnClickListener(CrossCheckClickListener(afterList, nextClickHandler, nextFollowUpHandler, nextBtn))

        nextBtn.backgroundTintList = ColorStateList.valueOf(frameworkView.context.getColor(AppSettings.palette.accent))
        nextBtn.setTextColor(frameworkView.context.getColor(AppSettings.palette.onAccent))

        val progress = stepViews.progressIndicator
        // The indicator is shown while the content is built and hidden again further down, just
        // before the content is attached.
        if (!progress.isVisible) progress.isVisible = true

        // 2. Setup the Content
        val view = LayoutInflater.from(frameworkView.context)
            .inflate(com.classic.mobile.sudoku.R.layout.hint_through_learning_final_step, null, false)

        // Bind Views
        val infoTv = view.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.info_tv)
        // Every lookup expects the id to exist in the inflated layout. A missing id would fail on
        // the first colour call below.
        val beforeCrossCheckTv = view.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.before_crosscheck_tv)
        val beforeCrossCheckWhereTv = view.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.before_crosscheck_where_tv)
        val eliminatedNumbersTv = view.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.eliminated_numbers_tv)
        val eliminatedNumbersPressTv = view.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.eliminated_numbers_press_tv)
        val afterCrossCheckTv = view.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.after_crosscheck_tv)

        // Only the before and after containers are filled by the shared list renderer. The
        // eliminated container gets hand-built chips so each one can be tapped.
        val beforeListContainer = view.findViewById<LinearLayoutCompat>(com.classic.mobile.sudoku.R.id.before_list_container)
        val eliminatedListContainer = view.findViewById<LinearLayoutCompat>(com.classic.mobile.sudoku.R.id.eliminated_list_container)
        val afterListContainer = view.findViewById<LinearLayoutCompat>(com.classic.mobile.sudoku.R.id.after_list_container)

        // Apply Theme Colors
        infoTv.setTextColor(view.context.getColor(AppSettings.palette.primaryText))
        beforeCrossCheckTv.setTextColor(view.context.getColor(AppSettings.palette.primaryText))

        // The "where" and "press" hint lines share a muted text colour, with their compound
        // drawables tinted in the accent colour.
        beforeCrossCheckWhereTv.setTextColor(view.context.getColor(AppSettings.palette.mutedText))
        beforeCrossCheckWhereTv.compoundDrawableTintList =
            ColorStateList.valueOf(view.context.getColor(AppSettings.palette.accent))

        eliminatedNumbersTv.setTextColor(view.context.getColor(AppSettings.palette.primaryText))

        eliminatedNumbersPressTv.setTextColor(view.context.getColor(AppSettings.palette.mutedText))
        eliminatedNumbersPressTv.compoundDrawableTintList =
            ColorStateList.valueOf(view.context.getColor(AppSettings.palette.accent))

        afterCrossCheckTv.setTextColor(view.context.getColor(AppSettings.palette.primaryText))

        // Populate Containers
        renderList(view.context, beforeListContainer, beforeList)

        // Logic for the Eliminated List
        if (eliminatedList.isEmpty()) {
            // With nothing eliminated, the heading is replaced by a message, and the tap hint is
            // hidden since there are no chips to press.
            eliminatedNumbersTv.text = "No numbers found eligible for elimination."
            eliminatedNumbersPressTv.visibility = View.GONE
        } else {
            // One tap listener, built with 0 and the tap handler, is shared by every chip. Each
            // chip's own click listener adds its cell.
            val tapListener = CellTapListener(0, cellTapHandler)

            val context = view.context
            // One chip is inflated per eliminated cell, in list order, and added to the same
            // container.
            eliminatedList.forEach { it ->
                val cellInsightsNumberView = LayoutInflater.from(context)
                    .inflate(com.classic.mobile.sudoku.R.layout.cell_insights_number_view, null, false)
                // Density is scaled before truncating, so on a 2.75 density screen the chip is
                // 96 px square with a 22 px end margin.
                cellInsightsNumberView.layoutParams = LinearLayoutParams(
                    (context.resources.displayMetrics.density * 35).toInt(),
                    (context.resources.displayMetrics.density * 35).toInt()
                ).apply {
                    marginEnd = (context.resources.displayMetrics.density * 8).toInt()
                }
                val parentCv = cellInsightsNumberView.findViewById<MaterialCardView>(com.classic.mobile.sudoku.R.id.parent_cv)
                val mtrlTv = cellInsightsNumberView.findViewById<MaterialTextView>(com.classic.mobile.sudoku.R.id.mtrl_tv)

                parentCv.setCardBackgroundColor(context.getColor(AppSettings.palette.numberCard))
                mtrlTv.setTextColor(context.getColor(AppSettings.palette.numberText))
                // Numbers above 9 are shown as letters
                mtrlTv.text = when(val number = it.value) {
                    10 -> "A"
                    11 -> "B"
                    12 -> "C"
                    13 -> "D"
                    14 -> "E"
                    15 -> "F"
                    16 -> "G"
                    else -> "$number"
                }
                // Mode 3 ties this chip's click to the shared tap listener together with the cell
                // it shows.
                parentCv.setOnClickListener(ModeClickListener(3, tapListener, it))
                eliminatedListContainer.addView(cellInsightsNumberView)
            }
        }

        // Logic for the After List
        if (afterList.isEmpty()) {
            // An empty after list overrides the earlier step that made the button visible, so the
            // add action is never offered with nothing to add.
            afterCrossCheckTv.text = "No number(s) found. Make sure you've selected a blank cell."
            nextBtn.isVisible = false
        } else {
            // The shared renderer is used only when there is at least one number, so the empty
            // message above is left in place otherwise.
            renderList(view.context, afterListContainer, afterList)
        }

        // The indicator is hidden before the content is added, so it never sits beside the
        // finished panel.
        progress.isVisible = false
        main.addView(view)

        // 3. Compose and Attach to Main Flow
        val finalContainer = presenter.createStepView(frameworkView, "FINAL STEP")
        presenter.mainContainer.addView(finalContainer)

        // Posting defers the scroll until the current work on the UI thread is done, which lets
        // the newly added step be laid out before scrolling to the bottom.
        presenter.scrollView.post(ScrollToBottomRunnable(presenter, 2))
    }
}
