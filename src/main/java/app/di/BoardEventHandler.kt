/*
 * Routes every board tap through one callable. The argument's type is checked first, so number
 * keys, pad filters, action-button kinds, single cell values and cell-value lists are handled the
 * same way whatever actionId the handler was built with; only other arguments fall through to
 * actionId. Id 1 reads a difficulty and asks the view model for a new level. Every other id treats
 * the argument as a View, and handleView decides whether to show it as a dialog, slide it in as a
 * game message, zoom it in or out with a follow-up BoardActionHandler, or place it in the bottom
 * container. Most paths play the click sound first.
 */
package app.di

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as AnchorLayoutParams
import n3.CloseBoardEvent as ReducerExit
import n3.HintLearningEvent as ReducerNewGameConfirm
import n3.NewLevelEvent as ReducerNewGameRequest
import app.ads.NumberedKey
import app.board.CellKind
import app.board.CellScope
import app.board.ConflictCellKind
import app.board.EmptyCellKind
import app.board.HighlightCellKind
import app.board.LockedCellKind
import app.board.MarkedCellKind
import app.board.NoteCellKind
import app.board.PencilCellKind
import app.board.RelatedCellKind
import app.board.SelectedCellKind
import n3.AutoPencilEvent
import n3.EraseEvent
import n3.HintEvent
import n3.JumboFillEvent
import n3.SetNumPadFilterEvent
import n3.ShowInsightsEvent
import n3.TogglePencilEvent
import n3.UndoEvent
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV
import app.viewmodel.coroutines.dispatch

/**
 * actionId picks the behaviour; 1 expects a difficulty number, every other id expects a View.
 */
class BoardEventHandler(val activity: BoardActivity, val actionId: Int) : Lambda<Any>(1),
    (Any?) -> Any {
    /**
     * Every branch returns Unit. Type checks run before actionId, so a typed argument never
     * reaches the View cast below.
     */
    override fun invoke(arg1: Any?): Any {
        // Board controls: the number pad's keys, the pad's filters (ClickDispatcher 0..3)
        // and the action buttons (ClickDispatcher 4..15) reach the handler as what was tapped.
        // Pick-drop (5), erase all (6) and find easy/hard (15) have no logic in the code.
        val vm = activity.viewModel
        when (arg1) {
            is NumberedKey -> {
                BoardActivity.playSound(activity)
                // The value goes to applyCellValue as it is; unlike the CellRCV branch below, the
                // cursor is not moved first.
                vm.applyCellValue(arg1.value)
                return Unit
            }
            is CellScope -> {
                BoardActivity.playSound(activity)
                // The scope itself is the event's payload, so the view model receives exactly the
                // filter that was tapped.
                vm.onBoardEvent(SetNumPadFilterEvent(arg1))
                return Unit
            }
            is CellKind -> {
                BoardActivity.playSound(activity)
                // The action is chosen from the kind's type alone and no branch reads data from
                // arg1. A kind with no branch still plays the sound and returns Unit without any
                // action.
                when (arg1) {
                    is EmptyCellKind -> vm.onBoardEvent(UndoEvent)
                    is LockedCellKind -> vm.onBoardEvent(EraseEvent)
                    is RelatedCellKind -> vm.onBoardEvent(TogglePencilEvent)
                    is ConflictCellKind -> vm.onBoardEvent(HintEvent(true, true))
                    is HighlightCellKind -> vm.onBoardEvent(ShowInsightsEvent)
                    is SelectedCellKind -> vm.onBoardEvent(JumboFillEvent(activity))
                    is NoteCellKind -> activity.zoomIn()
                    is MarkedCellKind -> vm.onBoardEvent(AutoPencilEvent)
                    // Board only: close_zoom_fab (its click restores the layout) is the way back.
                    is PencilCellKind -> { activity.updateBoardLayout(); activity.closeZoomFab.visibility = View.VISIBLE }
                }
                return Unit
            }
            // Hint through learning's final step: 22 writes the one number left in its cell, 23
            // writes the numbers left as the cell's pencil marks, 24 (a tapped eliminated number)
            // marks the cell that holds it.
            is CellRCV -> {
                BoardActivity.playSound(activity)
                // Only id 22 writes the value; any other id that receives a single CellRCV takes
                // the else branch and only marks its cell.
                if (actionId == 22) {
                    // The stored cursor is the cell's row and column plus one: a CellRCV at row 0,
                    // column 4 sets cursorRow 1 and cursorCol 5 before the value is applied.
                    vm.sudokuMatrix.cursorRow = arg1.row + 1
                    vm.sudokuMatrix.cursorCol = arg1.col + 1
                    vm.applyCellValue(arg1.value)
                } else {
                    // Here the row and column stay as they are, unlike the cursor above;
                    // invalidate asks the board view to redraw with the new mark.
                    activity.boardView.setSameMatchCellRC(CellRC(arg1.row, arg1.col))
                    activity.boardView.invalidate()
                }
                return Unit
            }
            is List<*> -> {
                BoardActivity.playSound(activity)
                // Non-CellRCV elements are dropped. Row and column come from the first remaining
                // cell, and every remaining value becomes a candidate of that one cell:
                // [(3,5,2),(3,5,7)] sets candidates 2 and 7 at row 3, column 5.
                val cells = arg1.filterIsInstance<CellRCV>()
                if (cells.isNotEmpty()) vm.sudokuMatrix.setCandidates(cells[0].row, cells[0].col, cells.map { it.value })
                // An empty list, or one with no CellRCV, skips setCandidates but still reaches
                // this refresh.
                vm.updateBoardState()
                return Unit
            }
        }
        // Reached only when arg1 matched none of the types above. Every id but 1 casts it to View,
        // so a null or non-View argument throws.
        when (actionId) {
            1 -> {
                // The argument must be a Number here; any other type throws a ClassCastException.
                val difficulty = (arg1 as Number).toInt()
                // toInt truncates, so a Double argument of 2.9 becomes difficulty 2.
                BoardActivity.playSound(activity)
                BoardActivity.dismissDialog(activity)
                // ReducerNewGameRequest is the import alias of n3.NewLevelEvent, built with the
                // activity reference and the difficulty.
                activity.viewModel.handleAction(ReducerNewGameRequest(activity.activityRef, difficulty))
            }
            else -> handleView(arg1 as View)
        }
        // Unit is returned for every id so the handler fits the (Any?) -> Any function type.
        return Unit
    }

    /**
     * Called from invoke for every id except 1. It is public, so a View can also be routed here
     * directly with this handler's id.
     */
    fun handleView(view: View) {
        when (actionId) {
            // Both groups show the view through BoardActivity.showDialog and differ only in the
            // boolean: true for 0, 2, 11 and 24, false for 3 and 7. Id 24 reaches this line only
            // with a View argument; a CellRCV is handled in invoke.
            0, 2, 11, 24 -> BoardActivity.showDialog(activity, view, true)
            3, 7 -> BoardActivity.showDialog(activity, view, false)
            // game message: optional sound, then slide the view into the message container
            4, 16 -> {
                // A null soundPool skips only the sound; the message is still shown.
                val soundPool = activity.soundPool
                if (soundPool != null) {
                    // The id comes from the view model's soundIds and is its hintSound, through
                    // the names in HandlerNames.
                    val soundId = activity.viewModel.sounds.messageSoundId
                    // Sound plays only when the setting is exactly true and a message sound id has
                    // been set; -1 means none.
                    if (AppSettings.gameSound.value == true && soundId != -1) {
                        try {
                            // Full volume on both channels, priority 1, no loop, normal rate.
                            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                        } catch (e: Exception) {
                            // playback failures are ignored
                        }
                    }
                }
                // Clearing first keeps at most one game message in the container.
                activity.gameMessageContainer.removeAllViews()
                // The animation starts before the view is attached, so it runs from the first
                // frame the view is drawn.
                view.startAnimation(AnimationUtils.loadAnimation(activity.activityRef, R.anim.slide_enter))
                activity.gameMessageContainer.addView(view)
            }
            // Both slide the view out and hand BoardActivity.slideExit a new BoardActionHandler as
            // its callback: id 5 gets handler 3, id 17 gets handler 9.
            5 -> BoardActivity.slideExit(activity, view, BoardActionCallback(activity, 3))
            17 -> BoardActivity.slideExit(activity, view, BoardActionCallback(activity, 9))
            6, 9, 14, 20, 21, 27 -> {
                // Clearing first keeps only one dialog in the container at a time.
                activity.dialogContainer.removeAllViews()
                // The zoom-in is started before the view is attached, as with the message slide
                // above.
                BoardActivity.showZoomIn(activity, view)
                activity.dialogContainer.addView(view)
            }
            // Ids 8, 10, 15, 18, 19, 22, 23, 25 and 26 all play the sound and zoom the view out,
            // each with its own BoardActionHandler: 4, 5, 7, 10, 11, 12, 13, 15 and 16 in that
            // order. Ids 22 and 23 reach here only with a View argument.
            8 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 4))
            }
            10 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 5))
            }
            15 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 7))
            }
            18 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 10))
            }
            19 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 11))
            }
            22 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 12))
            }
            23 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 13))
            }
            25 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 15))
            }
            26 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 16))
            }
            12 -> {
                // ReducerNewGameConfirm is the import alias of n3.HintLearningEvent; it carries
                // the activity reference and BoardActionHandler 6 as its callback.
                BoardActivity.playSound(activity)
                activity.viewModel.handleAction(
                    ReducerNewGameConfirm(activity.activityRef, BoardActionCallback(activity, 6))
                )
            }
            13 -> {
                BoardActivity.playSound(activity)
                // ReducerExit is n3.CloseBoardEvent; it is sent first and only then is the dialog
                // dismissed.
                activity.viewModel.handleAction(ReducerExit)
                BoardActivity.dismissDialog(activity)
            }
            else -> {
                // display the game view; in landscape it sits beside the board
                if (!activity.resources.getBoolean(R.bool.is_vertical)) {
                    // These new params replace winnerTV's, so any constraint not set here, such as
                    // start, is left unset.
                    val l = AnchorLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    l.topToTop = activity.rootLayout.id
                    // horizontalAnchor writes endToEnd, so winnerTV's end is tied to the root's
                    // end.
                    l.horizontalAnchor = activity.rootLayout.id
                    activity.winnerTV.layoutParams = l
                    // Dividing by 2.05 rather than 2 leaves a little slack; on a 2000 px wide
                    // screen this gives 975 px.
                    val width = (activity.resources.displayMetrics.widthPixels / 2.05).toInt()
                    val w = AnchorLayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The container sits below winnerTV and above the root's bottom, also tied at
                    // the end, at the computed width.
                    w.topToBottom = activity.winnerTV.id
                    w.bottomToBottom = activity.rootLayout.id
                    w.horizontalAnchor = activity.rootLayout.id
                    activity.dynamicBottomViewContainer.layoutParams = w
                    // Density is scaled before truncating, so at density 2.75 this gives 825 px.
                    val width2: Int = (activity.resources.displayMetrics.density * 300).toInt()
                    // The view becomes a 300 dp wide child, as tall as its parent and centred,
                    // replacing any params it had.
                    val l2 = FrameLayout.LayoutParams(
                        width2,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                    )
                    // Same as above: density 2.75 gives a 44 px margin.
                    val margin: Int = (activity.resources.displayMetrics.density * 16).toInt()
                    l2.setMargins(margin, margin, margin, margin)
                    view.layoutParams = l2
                }
                // The container is made visible on every path, portrait included, before the view
                // is added.
                activity.dynamicBottomViewContainer.visibility = View.VISIBLE
                // Unlike the message and dialog paths, nothing is removed first; a view that
                // already has a parent makes addView throw IllegalStateException.
                activity.dynamicBottomViewContainer.addView(view)
            }
        }
    }
}
