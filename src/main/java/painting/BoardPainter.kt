/*
 * Turns board numbers into text and draws it centred in a rectangle. drawCellValue sizes the text
 * from the cell and the chosen font setting, while drawNote sizes it from the note's slot found by
 * noteSlot; both finish in drawCentred. The Paint and Rect passed in are shared scratch objects:
 * each call overwrites their typeface, size, alignment and bounds, so callers must not rely on
 * their earlier state.
 */
package painting

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import app.ads.AppSettings
import model.BoardFontDefault
import model.GiantDifficulty
import model.SudokuType

/**
 * Draws the digits of the board view: a cell's number centred in its cell, and a pencil note in
 * its slot of the cell. Numbers 10..16 of the 16x16 board are the letters A..G, as on its pad.
 */
object BoardPainter {

    /** The text of [value]: its digits, or A..G for 10..16 when [giant]. */
    fun label(value: Int, giant: Boolean): String =
        if (giant && value > 9) ('A' + (value - 10)).toString() else value.toString()

    /**
     * [value] centred in the cell ([row], [col]) of side [cellSize], the glyph 0.7 of the cell high at
     * the default board text size (11) and in that proportion at the size chosen in the settings
     * (AppSettings.boardFontSize: 12 medium, 13 large).
     */
    fun drawCellValue(
        canvas: Canvas, paint: Paint, bounds: Rect, typeface: Typeface, row: Int, col: Int,
        cellSize: Float, boardType: SudokuType, value: Int
    ) {
        paint.typeface = typeface
        // The size scales by the stored font size over the default, which is 1 when nothing is
        // stored. Example: a 90px cell at medium (12 over 11) gives 90 × 0.7 × 12 / 11 ≈ 68.7px,
        // against 63px at the default.
        paint.textSize = cellSize * 0.7f * (AppSettings.boardFontSize.value ?: BoardFontDefault).value / BoardFontDefault.value
        // Letters are used only when the board type is GiantDifficulty; every other type shows
        // plain digits.
        drawCentred(canvas, paint, bounds, label(value, boardType is GiantDifficulty), col * cellSize, row * cellSize, cellSize, cellSize)
    }

    /**
     * The note [note] in its slot of the cell ([row], [col]): the cell is split like a box of the
     * board, [boxSize] rows of size / boxSize slots (3x3 on 9x9, 2x3 on 6x6, 4x4 on 16x16), and
     * the notes 1..size fill the slots row by row.
     */
    fun drawNote(
        canvas: Canvas, paint: Paint, bounds: Rect, typeface: Typeface, row: Int, col: Int,
        cellSize: Float, note: Int, size: Int, boxSize: Int
    ) {
        val slot = noteSlot(row, col, cellSize, note, size, boxSize)
        paint.typeface = typeface
        // The text is 0.8 of the slot's height; on 9x9 that is 0.8 × cellSize / 3.
        paint.textSize = slot.height() * 0.8f
        drawCentred(canvas, paint, bounds, label(note, size == 16), slot.left, slot.top, slot.width(), slot.height())
    }

    /** The slot of [note] in the cell ([row], [col]); see [drawNote]. */
    fun noteSlot(row: Int, col: Int, cellSize: Float, note: Int, size: Int, boxSize: Int): RectF {
        // perRow is the number of slots per row: 9/3 = 3 on 9x9, and 6/2 = 3 on 6x6 in two rows.
        // Example on 9x9: note 5 in cell (1, 2) with size 60 is in slot column 4 % 3 = 1 and slot
        // row 4 / 3 = 1, so left = 120 + 20 = 140 and top = 60 + 20 = 80.
        val perRow = size / boxSize
        val width = cellSize / perRow
        val height = cellSize / boxSize
        val left = col * cellSize + (note - 1) % perRow * width
        val top = row * cellSize + (note - 1) / perRow * height
        return RectF(left, top, left + width, top + height)
    }

    private fun drawCentred(
        canvas: Canvas, paint: Paint, bounds: Rect, text: String, left: Float, top: Float, width: Float, height: Float
    ) {
        // Left alignment makes x the start of the text, which the offset arithmetic below assumes.
        paint.textAlign = Paint.Align.LEFT
        paint.getTextBounds(text, 0, text.length, bounds)
        // getTextBounds measures the ink box relative to the drawing origin. Subtracting
        // bounds.left and bounds.bottom centres the visible glyph rather than its advance box, and
        // y comes out as the baseline.
        val x = left + width / 2 - bounds.width() / 2f - bounds.left
        val y = top + height / 2 + bounds.height() / 2f - bounds.bottom
        canvas.drawText(text, x, y, paint)
    }
}
