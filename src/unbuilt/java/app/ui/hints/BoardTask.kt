/*
 * Packs several unrelated jobs behind one zero-argument function, chosen by the integer task fixed
 * at construction. Task 0 returns a preferences File, and tasks 1 to 3 do UI work and return Unit.
 * Any other task returns descriptor(). Task 1 fills a cell insights panel with the session hint
 * and one card per hint number. Task 2 restarts the goal path animation, and task 3 resets the
 * goal screen and opens a board.
 */
package app.ui.hints

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope
import app.constants.Utils
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.ui.features.navigation.board_screen.SessionHintView
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import event.GoalScreenEvent
import app.ui.screens.GoalFragment
import insights.CellInsightsView
import kotlinx.coroutines.launch
import model.BoardLaunchMode
import model.SudokuTypes
import navigation.AdStatusFlow
import app.ads.AppSettings

/**
 * context and view are untyped, and each task casts them to different types, so a pairing that
 * does not match its task fails with ClassCastException only when invoke runs.
 */
class BoardTask(
    private val task: Int,
    private val context: Any?,
    private val view: Any?
): () -> Any?{


    /**
     * This constructor fixes task 3. The Context goes into context and the fragment into view,
     * which is exactly how the task 3 branch casts them.
     */
    constructor(
        parent: GoalFragment,
        goal: Context
    ): this(3, goal, parent)


    // Task 4 reuses the overridden descriptor or builds one element per enum value
    fun descriptor(): r9.g_2 {
        return when (task) {
            4 -> {
                val serializer = context as t9.d0_2
                (serializer.d as r9.g_2?) ?: run {
                    // In this branch view must be a String.
                    val serialName = view as String
                    val values = serializer.c as Array<Enum<*>>
                    // The size passed here equals the number of entries the loop below adds, one
                    // per enum constant.
                    val enumDescriptor = t9.c0_2(serialName, values.size)
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                    enumDescriptor
                }
            }
            else -> h9.z_2.k(context as String, r9.o_2.d, arrayOf<r9.g_2>(), v0.s_2(view as t9.d0_2, 17))
        }
    }


    /**
     * Dispatches on task: 0 yields a File, 1 to 3 run for their side effects and yield Unit, and
     * all other values yield descriptor().
     */
    override fun invoke(): Any?{
        return when(task){
            // with(Utils) brings the getPreferencesFile extension on Context into scope.
            0 -> with(Utils) { (context as Context).getPreferencesFile((view as x0.c_2).a) }
            1, 2, 3 -> {
                runTask()
                Unit
            }
            else -> descriptor()
        }
    }


    /**
     * Expects task 1, 2 or 3. Because the last branch is else, any other value called directly
     * runs the task 3 work.
     */
    fun runTask() {
        when(task){
            1 -> {
                val insightsView = context as CellInsightsView
                val activity = view as BoardActivity
                // The hint cell and its numbers are read once from the activity's view model,
                // before any view is built.
                val sessionHintCellRC = activity.boardViewModel.sessionHint.cellRC
                val hintNumbers = activity.boardViewModel.sessionHint.hintNumbers
                val onHintButtonClick = { insightsView.closeSessionHint() }
                val frameworkHolder = insightsView.frameworkHolder

                // The progress indicator stays visible while the hint layout and cards are built,
                // and it is hidden again once the cards are added.
                if (frameworkHolder.progressIndicator.visibility != View.VISIBLE) {
                    frameworkHolder.progressIndicator.visibility = View.VISIBLE
                }
                val sessionHintLayout = LayoutInflater.from(frameworkHolder.frameworkView.context)
                    .inflate(R.layout.cell_insights_session_hint_content, null, false)
                val sessionHintView = sessionHintLayout.findViewById<SessionHintView>(
                    R.id.session_hint_view
                )
                sessionHintView.setSudokuType(frameworkHolder.sudokuType)
                val hintText1 = sessionHintLayout.findViewById<MaterialTextView>(
                    R.id.hint_text_1
                )
                val hintText2 = sessionHintLayout.findViewById<MaterialTextView>(
                    R.id.hint_text_2
                )
                val digit_container =
                    sessionHintLayout.findViewById<LinearLayoutCompat>(
                        R.id.numbers_container
                    )
                sessionHintView.setBackgroundColor(
                    frameworkHolder.frameworkView.context.getColor(AppSettings.colors.sessionHintBackground)
                )
                hintText1.setTextColor(
                    frameworkHolder.frameworkView.context.getColor(
                        AppSettings.colors.hintText
                    )
                )
                hintText2.setTextColor(
                    frameworkHolder.frameworkView.context.getColor(
                        AppSettings.colors.hintText
                    )
                )
                // The hint cell is highlighted, then the view is invalidated so it redraws with
                // the highlight.
                sessionHintView.highlightCell(sessionHintCellRC)
                sessionHintView.invalidate()

                // Adds one card per hint number in list order; an empty list leaves the numbers
                // container empty.
                hintNumbers.forEach { v ->
                    val digitViewLayout = LayoutInflater.from(sessionHintLayout.context)
                        .inflate(
                            R.layout.cell_insights_number_view,
                            null,
                            false
                        )
                    // Each card is 35 by 35 density units with an 8 unit end margin; the scaled
                    // size is truncated to an Int, so density 2.75 gives 96 pixels.
                    val layoutParams = j.e2_2(
                        (35 * sessionHintLayout.context.resources.displayMetrics.density).toInt(),
                        (35 * sessionHintLayout.context.resources.displayMetrics.density).toInt()
                    )
                    layoutParams.marginEnd =
                        (8 * sessionHintLayout.context.resources.displayMetrics.density).toInt()
                    digitViewLayout.layoutParams = layoutParams
                    val materialCardView =
                        digitViewLayout.findViewById<MaterialCardView>(
                            R.id.parent_cv
                        )
                    val materialTextView =
                        digitViewLayout.findViewById<MaterialTextView>(
                            R.id.mtrl_tv
                        )
                    materialCardView.setCardBackgroundColor(
                        sessionHintLayout.context.getColor(
                            AppSettings.colors.numberCardBackground
                        )
                    )
                    materialTextView.setTextColor(
                        sessionHintLayout.context.getColor(
                            AppSettings.colors.numberText
                        )
                    )
                    // Numbers 10 to 16 show as the letters A to G and all others as decimal, so 12
                    // shows "C" and 9 shows "9".
                    val value = when (v) {
                        10 -> "A"
                        11 -> "B"
                        12 -> "C"
                        13 -> "D"
                        14 -> "E"
                        15 -> "F"
                        16 -> "G"
                        else -> v.toString()
                    }
                    materialTextView.text = value
                    digit_container.addView(digitViewLayout)
                }
                if (frameworkHolder.progressIndicator.visibility == View.VISIBLE) {
                    frameworkHolder.progressIndicator.visibility = View.GONE
                }
                if (frameworkHolder.button.visibility != View.VISIBLE) {
                    frameworkHolder.button.visibility = View.VISIBLE
                }
                // A click closes the session hint through insightsView, using the lambda captured
                // above.
                frameworkHolder.button.setOnClickListener {
                    onHintButtonClick()
                }
                // Clearing the container first keeps only this hint layout in it when the task
                // runs again.
                frameworkHolder.container.removeAllViews()
                frameworkHolder.container.addView(sessionHintLayout)
                // post delays the scroll until after the new content is laid out, so fullScroll
                // reaches the real bottom.
                insightsView.scrollView.post {
                    insightsView.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }

            2 -> {
                val goalFragment = context as GoalFragment
                val viewModel = goalFragment.viewModel
                val goal = view as GoalPathView
                // The step callback and the finish callback both just invalidate the path view, so
                // each step and the end trigger a redraw.
                val onPathFinished = { goal.invalidate() }
                val onPathStep = { goal.invalidate() }
                // Any earlier animation job is cancelled before the new one is stored, so
                // matrixJob always holds only the newest animation.
                viewModel.matrixJob?.cancel()
                viewModel.matrixJob = viewModel.viewModelScope.launch {
                    viewModel.animateGoalPath(onPathStep, onPathFinished)
                }
            }
            else -> {

                val goal = view as GoalFragment
                goal.resetGoal()
                goal.viewModel.onEvent(GoalScreenEvent.Reset)

                // The sheet is dismissed only when it exists and is showing; a null sheet is
                // skipped.
                if(goal.bottomSheetDialog?.isShowing == true){
                    goal.bottomSheetDialog?.dismiss()
                }

                val sudoku = context as Context
                // A null sudoku type falls back to SudokuTypes.DEFAULT. The board opens with the
                // goal's level and goal index and with BoardLaunchMode.DEFAULT.
                AdStatusFlow.openBoard(
                    sudoku,
                    goal.viewModel.level,
                    true,
                    goal.viewModel.goalIndex,
                    goal.viewModel.sudokuType.value ?: SudokuTypes.DEFAULT,
                    BoardLaunchMode.DEFAULT
                )
            }
        }
    }
}
