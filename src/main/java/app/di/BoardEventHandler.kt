package app.di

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
import com.dranolio.BoardActivity
import n3.AutoPencilEvent
import n3.EraseEvent
import n3.HintEvent
import n3.JumboFillEvent
import n3.SetNumPadFilterEvent
import n3.ShowInsightsEvent
import n3.TogglePencilEvent
import n3.UndoEvent

/**
 * The board's handler of what the player taps: a number-pad key writes its number in the selected
 * cell, a number-pad filter (ClickDispatcher 0..3) filters the pad, and an action-panel button
 * (ClickDispatcher 4..15) does what its label says. The first commit's BoardViewActionHandler
 * stands for it with the handler's other ids; it stays in src/unbuilt until the BoardActionHandler
 * callbacks it calls are built. Pick-drop (5), erase all (6) and find easy/hard (15) have no logic
 * in the code and do nothing.
 */
class BoardEventHandler(val activity: BoardActivity, val actionId: Int) : (Any?) -> Any {
    override fun invoke(arg1: Any?): Any {
        val vm = activity.viewModel
        when (arg1) {
            is NumberedKey -> {
                BoardActivity.playSound(activity)
                vm.applyCellValue(arg1.value)
            }
            is CellScope -> {
                BoardActivity.playSound(activity)
                vm.onBoardEvent(SetNumPadFilterEvent(arg1))
            }
            is CellKind -> {
                BoardActivity.playSound(activity)
                when (arg1) {
                    is EmptyCellKind -> vm.onBoardEvent(UndoEvent)
                    is LockedCellKind -> vm.onBoardEvent(EraseEvent)
                    is RelatedCellKind -> vm.onBoardEvent(TogglePencilEvent)
                    is ConflictCellKind -> vm.onBoardEvent(HintEvent(true, true))
                    is HighlightCellKind -> vm.onBoardEvent(ShowInsightsEvent)
                    is SelectedCellKind -> vm.onBoardEvent(JumboFillEvent(activity))
                    is NoteCellKind -> activity.zoomIn()
                    is MarkedCellKind -> vm.onBoardEvent(AutoPencilEvent)
                    is PencilCellKind -> activity.updateBoardLayout()
                }
            }
        }
        return Unit
    }
}
