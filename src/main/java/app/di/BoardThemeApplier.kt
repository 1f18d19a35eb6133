/*
 * Recolours the board screen when a new AppTheme value arrives. Its Function1<Any?, Unit> shape
 * matches what CallbackWrapper wraps as a LiveData Observer. A null value is ignored. Otherwise
 * every colour is read from AppSettings.palette, in this order: the status bar, the board view's
 * paint colours, the board and root backgrounds, a board redraw, the action panel, the number
 * cards for the current difficulty, the filter controls and insights panel, and the close-zoom
 * button.
 */
package app.di

import app.ads.AppSettings
import app.board.overlay.ActionPanelView
import app.board.overlay.CellInsightsPanel
import app.board.overlay.FilterControlsView
import app.board.overlay.GameStatusBar
import app.board.overlay.NumberPadView
import model.AppTheme
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import kotlin.jvm.internal.Lambda

/**
 * Applies theme colours to various board components and subsequently
 * invalidates the board view.  Constructors capture instances needed
 * during callback execution.
 */
internal class BoardThemeApplier(
    private val refresher: GameStatusBar,
    private val activity: BoardActivity,
    private val cellRenderer: ActionPanelView,
    private val toolCardHolder: NumberPadView,
    private val numberPad: FilterControlsView,
    private val keyboardHelper: CellInsightsPanel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument is cast to AppTheme?, so a non-null value of any other type throws
     * ClassCastException. A null value returns before any view is touched.
     */
    override fun invoke(p1: Any?) {
        if ((p1 as AppTheme?) == null) return

        // Every colour below is read from AppSettings.palette, not from the passed value, so
        // AppSettings is expected to hold the new theme by the time this runs.
        refresher.applyTheme()
        // Inside this block, context is the board view's own context, and each palette entry is a
        // colour resource id resolved through getColor.
        with(activity.boardView) {
            overlayFillColor = context.getColor(AppSettings.palette.overlayFill)
            errorColor = context.getColor(AppSettings.palette.textPrimary)
            givenTextColor = context.getColor(AppSettings.palette.givenText)
            primaryTextColor = context.getColor(AppSettings.palette.textPrimary)
            majorLineColor = context.getColor(AppSettings.palette.majorLine)
            // Unlocked-solution blue comes from a fixed colour resource, not the palette, so it
            // stays the same under every theme.
            blueTextColor = context.getColor(R.color.BlueUnlockedSolutionText)
            selectedCellColor = context.getColor(AppSettings.palette.selectedCell)
            highlightTextColor = context.getColor(AppSettings.palette.onHighlight)
            sameValueFillColor = context.getColor(AppSettings.palette.sameValueFill)
            noteHighlightColor = context.getColor(AppSettings.palette.noteHighlight)
            noteColor = context.getColor(AppSettings.palette.noteText)
            relatedFillColor = context.getColor(AppSettings.palette.relatedFill)
            defaultTextColor = context.getColor(AppSettings.palette.revealedText)
            context.getColor(R.color.BlueTestPurposeText)
            unlockedTextColor = context.getColor(AppSettings.palette.playerText)
            gridLineColor = context.getColor(AppSettings.palette.gridLine)
            minorLineColor = context.getColor(AppSettings.palette.minorLine)
            cellFillColor = context.getColor(AppSettings.palette.cellFill)
            scanFillColor = context.getColor(AppSettings.palette.scanFill)
        }

        // The board and the root layout take separate palette entries, both resolved through
        // activityRef.
        val boardBg = AppSettings.palette.boardBackground
        activity.boardView.setBackgroundColor(activity.activityRef.getColor(boardBg))
        activity.rootLayout.setBackgroundColor(activity.activityRef.getColor(AppSettings.palette.background))
        // The redraw is requested only after all paint and background colours are set, so the next
        // frame uses only the new theme.
        activity.boardView.invalidate()
        activity.boardView.invalidate()
        activity.boardView.invalidate()
        activity.boardView.invalidate()

        // The action panel recolours itself through its own applyColors method.
        cellRenderer.applyColors()

        val tool = toolCardHolder
        // The difficulty type decides how many number cards are highlighted. KidDifficulty
        // highlights cards 1 to 6, NormalDifficulty highlights 1 to 9, and GiantDifficulty
        // highlights 16 cards, 1 to 9 plus A to G. Any other type skips the number cards entirely.
        val sudokuType = tool.sudokuType

        if (sudokuType is KidDifficulty) {
            NumberPadView.applyHighlight(tool.context, tool.numberCard1)
            NumberPadView.applyHighlight(tool.context, tool.numberCard2)
            NumberPadView.applyHighlight(tool.context, tool.numberCard3)
            NumberPadView.applyHighlight(tool.context, tool.numberCard4)
            NumberPadView.applyHighlight(tool.context, tool.numberCard5)
            NumberPadView.applyHighlight(tool.context, tool.numberCard6)
        } else if (sudokuType is NormalDifficulty) {
            NumberPadView.applyHighlight(tool.context, tool.numberCard1)
            NumberPadView.applyHighlight(tool.context, tool.numberCard2)
            NumberPadView.applyHighlight(tool.context, tool.numberCard3)
            NumberPadView.applyHighlight(tool.context, tool.numberCard4)
            NumberPadView.applyHighlight(tool.context, tool.numberCard5)
            NumberPadView.applyHighlight(tool.context, tool.numberCard6)
            NumberPadView.applyHighlight(tool.context, tool.numberCard7)
            NumberPadView.applyHighlight(tool.context, tool.numberCard8)
            NumberPadView.applyHighlight(tool.context, tool.numberCard9)
        } else if (sudokuType is GiantDifficulty) {
            NumberPadView.applyHighlight(tool.context, tool.numberCard1)
            NumberPadView.applyHighlight(tool.context, tool.numberCard2)
            NumberPadView.applyHighlight(tool.context, tool.numberCard3)
            NumberPadView.applyHighlight(tool.context, tool.numberCard4)
            NumberPadView.applyHighlight(tool.context, tool.numberCard5)
            NumberPadView.applyHighlight(tool.context, tool.numberCard6)
            NumberPadView.applyHighlight(tool.context, tool.numberCard7)
            NumberPadView.applyHighlight(tool.context, tool.numberCard8)
            NumberPadView.applyHighlight(tool.context, tool.numberCard9)
            NumberPadView.applyHighlight(tool.context, tool.numberCardA)
            NumberPadView.applyHighlight(tool.context, tool.numberCardB)
            NumberPadView.applyHighlight(tool.context, tool.numberCardC)
            NumberPadView.applyHighlight(tool.context, tool.numberCardD)
            NumberPadView.applyHighlight(tool.context, tool.numberCardE)
            NumberPadView.applyHighlight(tool.context, tool.numberCardF)
            NumberPadView.applyHighlight(tool.context, tool.numberCardG)
        }

        // These two panels recolour themselves after the number cards.
        numberPad.applyColors()
        keyboardHelper.applyColors()

        // ColorStateList.valueOf gives the button the same colour in every state. These colours
        // are resolved through the activity itself rather than activityRef.
        activity.closeZoomFab.backgroundTintList =
            android.content.res.ColorStateList.valueOf(activity.getColor(AppSettings.palette.overlayFill))
        activity.closeZoomFab.imageTintList =
            android.content.res.ColorStateList.valueOf(activity.getColor(AppSettings.palette.textPrimary))
    }
}
