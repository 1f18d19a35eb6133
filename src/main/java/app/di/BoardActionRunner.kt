/*
 * Turns an integer action code into one of the board screen's button actions. The code and the
 * BoardActivity are fixed at construction, and each call to invoke runs exactly one branch. Most
 * branches play the click sound and then send an event to the activity's view model. Code 5 builds
 * the tips-and-features view and hands it to a BoardEventHandler. Code 9 resets the bottom panel
 * and the match highlight. Any other code clears the score animation container.
 */
package app.di

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AppSettings
import app.board.overlay.InsightCardBinder
import app.ui.event.BoardEventClearAll
import n3.HintEvent
import n3.JumboFillEvent
import n3.NewGameEvent
import app.ui.event.BoardEventRedo
import n3.RestartGameEvent as ReplayEvent
import n3.UndoEvent
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Lambda
import app.viewmodel.coroutines.dispatch

/**
 * Runs one of the board's click actions, chosen by [action].
 */
internal class BoardActionRunner(
    private val action: Int,
    private val activity: BoardActivity
) : Lambda<Unit>(0), Function0<Unit> {

    // Board controls: BoardActionHandler builds it as BoardActionRunner(activity, action).
    constructor(activity: BoardActivity, action: Int) : this(action, activity)

    /**
     * No state is kept between calls, so one instance can be invoked again and again with the same
     * effect. Because it touches views, it must run on Android's main thread.
     */
    override fun invoke() {
        // Codes 0 to 9 have their own branches, and any other value, including a negative one,
        // falls to the else branch. For example, action 6 plays the sound and then dispatches
        // HintEvent(true, true).
        when (action) {
            0 -> {
                // In every numbered branch the click sound is played first, before any event is
                // dispatched or any view is changed.
                BoardActivity.playSound(activity)
                activity.viewModel.dispatch(UndoEvent)
            }
            1 -> {
                BoardActivity.playSound(activity)
                activity.viewModel.dispatch(BoardEventRedo.INSTANCE)
            }
            2 -> {
                BoardActivity.playSound(activity)
                // The event is dispatched before finish() is requested, so the view model receives
                // the new-game event while this activity is still active. The board screen is then
                // closed.
                activity.viewModel.dispatch(NewGameEvent)
                activity.finish()
            }
            3 -> {
                BoardActivity.playSound(activity)
                activity.viewModel.dispatch(BoardEventClearAll.INSTANCE)
            }
            4 -> {
                BoardActivity.playSound(activity)
                // ReplayEvent is the import alias for RestartGameEvent.
                activity.viewModel.dispatch(ReplayEvent)
            }
            5 -> {
                // Tips
                BoardActivity.playSound(activity)
                // The handler is created up front with code 21, but it is only called at the end
                // of this branch. It therefore receives the view only after every header and card
                // has been bound.
                val handler = BoardEventHandler(activity, 21)
                // This Context is used for both inflating the layout and resolving every colour in
                // this branch.
                val ctx: Context = activity.activityRef
                // The layout is inflated with a null parent and attachToRoot false, so it is not
                // attached to anything here. Any layout params on the XML root are not applied
                // until a parent adopts the view.
                val tipsView = LayoutInflater.from(ctx)
                    .inflate(R.layout.dialog_common_tips, null, false)

                // The background colour is read from the palette at the time the view is built, so
                // it matches whichever theme AppSettings holds at that moment.
                tipsView.findViewById<LinearLayoutCompat>(R.id.parent_ll)
                    .setBackgroundColor(ctx.getColor(AppSettings.palette.surface))

                val tipsHeader = tipsView.findViewById<MaterialTextView>(R.id.tips_header)
                tipsHeader.text = "Following tips guarantee to solve the sudoku"
                tipsHeader.setTextColor(ctx.getColor(AppSettings.palette.textPrimary))

                val textN0 = "Black = Pre-filled cell\nBlue = Correct number\nRed = Wrong number\nYellow = Number after solution is unlocked\nYellow cell = Current selected cell"
                val textN1 = "In Sudoku, not a single number appears twice in the same ROW, COLUMN, and 4x4 BOX."
                val textN2 = "Always start solving the Sudoku with 4x4 BOX instead of ROW or COLUMN. Here, focus on that 4x4 BOX which has least blank cells."
                val textN3 = "In the focused 4x4 BOX, first find the missing numbers using Cell Insights. After that, pick a missing number in your mind and, figure out how pre-filled other same numbers are making contact to the focused 4x4 BOX. Repeat the search for all missing numbers of this box. At the end, you will find that, some numbers are already present in the another 4x4 BOX but their ROW or COLUMN are making a contact to your focused 4x4 BOX's empty cell, so, those numbers will reduce the number of blank cells and you will find the correct value."
                val textN4 = "If you get frustrated then, use either Hints or Jumbo Fill. Never think that the sudoku you're solving has two solution. Sudoku can never have two solutions."
                val textN5 = "If you have more blank cells to fill and many cells are falling in possibilities of more than 1 number than either use Hint or Pencil. Keep in mind that Whenever you're done with Pencil, just turn it OFF. There will be \"off\" written at the corner of pencil icon."
                val textN6 = "Never forget to read Session Hint from Cell Insights. It gives you a clear information on numbers which will never appear on the highlighted cell. It's really going to be game-changer in solving a Sudoku faster."
                val textN7 = "Just like a Cell has ROW and COLUMN. A 4x4 BOX can also have ROW and COLUMN of 4X4 BOX. The difference is that for any Cell, it's a cell in ROW and COLUMN. But, for 4x4 BOX, it's 4x4 BOX in ROW and COLUMN. However, take this things in imagination as it gonna helps you a lot in solving the sudoku. Because, just like ROW and COLUMN, any number also doesn't appear twice or more in 4x4 BOX. 4x4 BOX is one which is surrounded by dark border and has 4 cells placed both vertically and horizontally."
                val textN8 = "Solving a 4x4 BOX is almost 5X more faster and easier than solving a single ROW or COLUMN."
                val textN9 = "There's nothing wrong in using RCB filter as it makes thing easier for your mind."

                // Each tip card gets its text and a one-based label passed as a string. For
                // example, tip_0 shows "1" and tip_9 shows "10".
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_0), textN0, "1")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_1), textN1, "2")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_2), textN2, "3")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_3), textN3, "4")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_4), textN4, "5")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_5), textN5, "6")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_6), textN6, "7")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_7), textN7, "8")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_8), textN8, "9")
                InsightCardBinder.bindTip(tipsView.findViewById(R.id.tip_9), textN9, "10")

                val toolsHeader = tipsView.findViewById<MaterialTextView>(R.id.tools_header)
                toolsHeader.text = "Super-Important Features"
                toolsHeader.setTextColor(ctx.getColor(AppSettings.palette.textPrimary))

                val cellInsightsText = "This feature gives you an in-depth information about blank cells. In addition, you will get Session-wide Hint only in Cell Insights. It reduces the difficulty of solving the sudoku by 85-95% till Hard level. If you beyond Hard level, the difficulty gets reduced for a cell by 35-40%, which is really amazing. You won't find this feature on any other Sudoku puzzle available on Google Play store."
                val rcbFilterText = "RCB Filter is basically a ROW-COL-4x4 BOX filter. When this feature is turned-ON, it only shows a missing number in the number pad. So that, you don't have think extra while solving the sudoku as this feature will take care of this."
                val pencilText = "When you a cell with more than 1 possible number to be filled then, pencil tool become much helpful as you can write a number like note to that cell."
                val jumboFillText = "This feature is most amazing and unique. When you select a blank cell and press Jumbo-fill icon, it will fill the all blank cell along with a select one with a correct value."
                val hintsText = "When you too many blank cells very near to one another then finding the right cell for a number becomes much difficult. So, you can select any blank cell and press Hint icon. It will fill a selected cell with a correct number."
                val fastPenText = "When you don't want to use pencil for all blank cells, you just use fast-pen tool. The task the pencil tool perform for 1 cell is performed for all cells by this feature."

                // The two trailing booleans differ between features, for example true, false for
                // RCB Filter and false, true for Pencil. Their meaning is defined by
                // InsightCardBinder.bindFeature.
                InsightCardBinder.bindFeature(tipsView.findViewById(R.id.cell_insights_tool), R.drawable.ic_lightning, "Cell Insights", cellInsightsText, true, true)
                InsightCardBinder.bindFeature(tipsView.findViewById(R.id.rcb_filter_tool), R.drawable.ic_lightning, "RCB Filter", rcbFilterText, true, false)
                InsightCardBinder.bindFeature(tipsView.findViewById(R.id.pencil_tool), R.drawable.ic_pencil, "Pencil", pencilText, false, true)
                InsightCardBinder.bindFeature(tipsView.findViewById(R.id.jumbo_fill_tool), R.drawable.ic_jumbo_fill, "Jumbo Fill", jumboFillText, true, true)
                InsightCardBinder.bindFeature(tipsView.findViewById(R.id.hints_tool), R.drawable.ic_hint, "Hints", hintsText, false, true)
                InsightCardBinder.bindFeature(tipsView.findViewById(R.id.fast_pen_tool), R.drawable.fast_pen_tool, "Fast Pen", fastPenText, true, true)

                // This call is placed last so the handler receives a fully bound view.
                handler(tipsView)
            }
            6 -> {
                BoardActivity.playSound(activity)
                // Both flags of HintEvent are passed as true.
                activity.viewModel.dispatch(HintEvent(true, true))
            }
            7 -> {
                BoardActivity.playSound(activity)
                // JumboFillEvent carries the activity itself, not only data taken from it.
                activity.viewModel.dispatch(JumboFillEvent(activity))
            }
            8 -> {
                // Code 8 only plays the click sound and dispatches no event.
                BoardActivity.playSound(activity)
            }
            9 -> {
                BoardActivity.playSound(activity)

                val bottomContainer = activity.dynamicBottomViewContainer
                // The bottom container is emptied before the board layout is restored, so the
                // restored layout does not sit alongside views left over from an earlier panel.
                bottomContainer.removeAllViews()
                BoardActivity.restoreBoardLayout(activity)

                // (-1, -1) marks that no cell is matched
                activity.boardView.setSameMatchCellRC(CellRC(-1, -1))
                // The redraw is requested after the match cell is reset, so the old highlight
                // disappears now rather than on some later repaint.
                activity.boardView.invalidate()
            }
            else -> {
                // While animatorSet is running this branch does nothing, so the views of a score
                // animation still in progress are never removed.
                if (activity.animatorSet.isRunning) return
                val animationBoxContainer = activity.scoreAnimationBoxContainer
                animationBoxContainer.removeAllViews()
            }
        }
    }
}
