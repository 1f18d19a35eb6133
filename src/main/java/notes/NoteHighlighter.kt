package notes

import android.graphics.Canvas
import android.graphics.Paint
import painting.BoardPainter

/** Fills the slot of one pencil note, behind a note that matches the selected number. */
object NoteHighlighter {

    fun drawNoteBackground(canvas: Canvas, paint: Paint, row: Int, col: Int, cellSize: Float, size: Int, boxSize: Int, note: Int) {
        canvas.drawRect(BoardPainter.noteSlot(row, col, cellSize, note, size, boxSize), paint)
    }
}
