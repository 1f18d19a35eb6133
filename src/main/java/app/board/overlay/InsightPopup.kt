/*
 * Callers set the anchor position, cell size and cell, then call show or dismiss and read shown.
 */
package app.board.overlay

import app.ads.AppSettings
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC

/**
 * The message popup over the board (BoardTooltip implements it): it points at [cell], whose
 * centre is at ([touchX], [touchY]) on a board of [cellSize]-pixel cells.
 */
interface InsightPopup {
    var touchX: Int
    var touchY: Int
    var cellSize: Int
    var cell: CellRC
    val shown: Boolean

    fun show(type: Int = AppSettings.Location.POPUP_MESSAGE, message: String)

    fun dismiss()

    companion object {
        // Java cannot use Kotlin default arguments, so this static helper lets Java callers show a
        // message with the default type.
        @JvmStatic
        fun showMessage(popup: InsightPopup, message: String) = popup.show(message = message)
    }
}
