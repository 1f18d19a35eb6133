/*
 * Draws a square Sudoku board as a custom Android view and publishes touch positions and zoom
 * state through LiveData. updateBoardState hands over the board matrix, animations, line widths
 * and display flags, and onDraw builds its layers from that state: fills, grid, overlays,
 * animation highlights, then digits and notes. onMeasure sets boardSize to the shorter side, and
 * onDraw derives the cell size from it, so a layout pass must come before a useful draw. While
 * zoomed, touches drive gesture callbacks that pan and scale the canvas; otherwise down and move
 * positions go to coordState. The drawing steps share a few Paint objects.
 */
package com.dranolio.ui.features.navigation.board_screen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ads.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c3.WaveAnimation as JumboCellAnimation
import c3.CellAnimation as ScanAnimation
import model.GiantDifficulty as Board16x16
import model.KidDifficulty as Board6x6
import model.NormalDifficulty as Board9x9
import cellstate.ValidFlag as GivenOrigin
import cellstate.HintedFlag as HintedOrigin
import cellstate.UserInputProperty as PlayingStatus
import cellstate.SourceProperty as RevealedStatus
import cellstate.WrongFlag as UnlockedOrigin
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import geometry.TouchPoint
import gesture.BoardGestureDetector
import listener.ZoomGestureListener
import notes.NoteHighlighter
import painting.BoardPainter
import app.board.SudokuMatrix
import java.util.ArrayList

/**
 * Built with the two-argument constructor that layout inflation uses. Until updateBoardState runs,
 * onDraw works from a default SudokuMatrix and default animation instances.
 */
class BoardView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Mirrors isZoomed for observers. setZoomState is its only writer, and getBoardZoomState hands
     * it out read-only as LiveData.
     */
    private val boardZoomState = MutableLiveData(false)
    private var boardMatrix: SudokuMatrix = SudokuMatrix()
    /**
     * updateBoardState replaces the three scan animations and the jumbo animation wholesale.
     * onDraw only reads isFinished, position, cells, progress and target from them.
     */
    private var rowScan: ScanAnimation = ScanAnimation()
    private var colScan: ScanAnimation = ScanAnimation()
    private var boxScan: ScanAnimation = ScanAnimation()
    private var jumboCellAnim: JumboCellAnimation = JumboCellAnimation()
    /**
     * updateBoardState overwrites every flag and width from here on, so these initial values only
     * matter before its first call.
     */
    private var uniformGrid = false
    private var gridLineWidth = 0f
    private var isEnabled = true
    private var showValues = false
    private var highlightUnlocked = false
    private var highlightSameRegion = false
    private var minorLineWidth = 0f
    private var majorLineWidth = 0f
    private var borderWidth = 0f
    /**
     * Cells that get the outlined overlay near the end of onDraw. Each is read as (row, col) and
     * bounds-checked on its own. Only updateBoardState sets this list.
     */
    private var jumboCells: List<CellRC> = listOf()
    private val jumboCellsList = ArrayList<CellRC>()
    private var showCellFill = true
    private var showHintCells = true
    private var showPencilMarks = true
    /**
     * Starts at (0, 0), so an observer that attaches before any touch first receives that point.
     * After that it holds the last down or move position in view pixels.
     */
    private val coordState = MutableLiveData(TouchPoint(0f, 0f))
    private var touchEnabled = true
    /**
     * Side of one cell in pixels. It stays 0 until the first onDraw divides boardSize by the
     * matrix size. Cell rectangles and line positions below multiply an index by it.
     */
    private var cellSize = 0f
    /**
     * Shorter side of the measured view, set in onMeasure. The cell size, the grid line lengths
     * and the border square all come from it.
     */
    private var boardSize = 0f
    /**
     * Zoom factor and pan offsets, used only while isZoomed. The offsets are in unscaled board
     * pixels because onDraw translates after scaling.
     */
    private var zoomScale = 1f
    private var translateX = 0f
    private var translateY = 0f
    private var isZoomed = false
    /**
     * Far corner of the range highlight in onDraw, as zero-based (row, col). A -1 in either field
     * turns the range highlight off.
     */
    private var selectedCell: CellRC = CellRC(-1, -1)
    /**
     * Asset paths exposed by the getters at the end of the class. Only chirpNormalFont is loaded
     * here.
     */
    private val robotoRegularSlimFont = "fonts/roboto_regular_slim.ttf"
    private val robotoMediumFont = "fonts/roboto_medium.ttf"
    private val chirpNormalFont = "fonts/chirp_normal.ttf"
    /**
     * Both typefaces load the same asset when the view is constructed, so construction depends on
     * that asset being present in the app's assets.
     */
    private val valueTypeface = Typeface.createFromAsset(context.assets, chirpNormalFont)
    private val noteTypeface = Typeface.createFromAsset(context.assets, chirpNormalFont)

    /**
     * The public colours are read once from AppSettings.palette at construction. Assigning one
     * later shows on the next redraw, because nothing here invalidates on change.
     */
    var overlayFillColor: Int = context.getColor(AppSettings.palette.overlayFill)
    var errorColor: Int = context.getColor(AppSettings.palette.textPrimary)
    var givenTextColor: Int = context.getColor(AppSettings.palette.givenText)
    var primaryTextColor: Int = context.getColor(AppSettings.palette.textPrimary)
    var majorLineColor: Int = context.getColor(AppSettings.palette.majorLine)
    var blueTextColor: Int = context.getColor(R.color.BlueUnlockedSolutionText)
    var selectedCellColor: Int = context.getColor(AppSettings.palette.selectedCell)
    var highlightTextColor: Int = context.getColor(AppSettings.palette.onHighlight)
    var sameValueFillColor: Int = context.getColor(AppSettings.palette.sameValueFill)
    var noteHighlightColor: Int = context.getColor(AppSettings.palette.noteHighlight)
    var noteColor: Int = context.getColor(AppSettings.palette.noteText)
    var relatedFillColor: Int = context.getColor(AppSettings.palette.relatedFill)
    var defaultTextColor: Int = context.getColor(AppSettings.palette.revealedText)

    init {
        context.getColor(R.color.BlueTestPurposeText)
    }

    var unlockedTextColor: Int = context.getColor(AppSettings.palette.playerText)
    var gridLineColor: Int = context.getColor(AppSettings.palette.gridLine)
    var minorLineColor: Int = context.getColor(AppSettings.palette.minorLine)
    var cellFillColor: Int = context.getColor(AppSettings.palette.cellFill)
    var scanFillColor: Int = context.getColor(AppSettings.palette.scanFill)

    /**
     * All drawing steps share these objects. Each keeps whatever colour, style and width the
     * previous step set, so a step that relies on a field must set it first.
     */
    private val gridPaint = Paint()
    private val cellFillPaint = Paint()
    private val textPaint = Paint()
    /**
     * Scratch rectangle passed to BoardPainter with each text call. The jumbo animation line also
     * reuses it to hold the bounds of a dot.
     */
    private val textBounds = Rect()
    private val overlayPaint = Paint()
    /**
     * Cached outline for the outer border. It is built on the first non-uniform draw and reused
     * afterwards.
     */
    private val borderPath = Path()

    /**
     * Valid indices run from 0 to size - 1. On a 9-sized matrix both 9 and -1 are out, so a
     * selection stored as 0 (which becomes -1 after the subtraction in onDraw) draws nothing.
     */
    private fun isOutOfBounds(row: Int, col: Int): Boolean = row >= boardMatrix.size || row < 0 || col >= boardMatrix.size || col < 0

    /**
     * Sets the fill for the selected cell. The same-value, selection and range passes all call it,
     * so that cell keeps one colour across the layers.
     */
    private fun applySelectedCellFill() {
        cellFillPaint.style = Paint.Style.FILL
        cellFillPaint.color = selectedCellColor
    }

    /**
     * Note text colour for a pencil mark that matches the selected value. applyNotePaint covers
     * every other note.
     */
    private fun applyHighlightTextPaint() {
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.color = noteHighlightColor
    }

    private fun applyNotePaint() {
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.color = noteColor
    }

    /**
     * Fills the cell at index position in the given list. position is truncated with toInt, so 2.7
     * picks the third cell, and an empty list returns at once.
     */
    private fun drawScanHighlight(canvas: Canvas, scan: ScanAnimation, list: List<CellRC>) {
        if (list.isEmpty()) return
        // Any exception, such as a position past the end of the list, is caught and ignored, so
        // that frame simply shows no scan cell.
        try {
            val row = list[scan.position.toInt()].row
            val col = list[scan.position.toInt()].col
            cellFillPaint.style = Paint.Style.FILL
            cellFillPaint.color = scanFillColor
            canvas.drawRect(
                col * cellSize, row * cellSize, (col + 1) * cellSize, (row + 1) * cellSize,
                cellFillPaint
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Stores the board and every display setting by reference, replacing the previous values. It
     * does not invalidate, so the change appears on the next onDraw the caller triggers.
     */
    fun updateBoardState(
        sudokuMatrix: SudokuMatrix,
        rowScanAnim: ScanAnimation,
        colScanAnim: ScanAnimation,
        boxScanAnim: ScanAnimation,
        jumboCellAnim: JumboCellAnimation,
        uniform: Boolean,
        gridWidth: Float,
        enabled: Boolean,
        showVals: Boolean,
        highlightUnl: Boolean,
        highlightRegion: Boolean,
        minorWidth: Float,
        majorWidth: Float,
        border: Float,
        list: List<CellRC>,
        showFill: Boolean,
        showHints: Boolean,
        showPencil: Boolean
    ) {
        this.boardMatrix = sudokuMatrix
        this.rowScan = rowScanAnim
        this.colScan = colScanAnim
        this.boxScan = boxScanAnim
        this.jumboCellAnim = jumboCellAnim
        this.uniformGrid = uniform
        this.gridLineWidth = gridWidth
        this.isEnabled = enabled
        this.showValues = showVals
        this.highlightUnlocked = highlightUnl
        this.highlightSameRegion = highlightRegion
        this.minorLineWidth = minorWidth
        this.majorLineWidth = majorWidth
        this.borderWidth = border
        this.jumboCells = list
        this.showCellFill = showFill
        this.showHintCells = showHints
        this.showPencilMarks = showPencil
    }

    /**
     * Paints in layers, each over the last: the selection's box, row and column; same-value fills
     * with notes; the selected cell; the range highlight; status fills; grid lines; the border;
     * the jumbo overlay; scan cells; the animation line; then digits and notes.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        super.onDraw(canvas)
        // When updateBoardState passed enabled = false, the view draws nothing at all, not even
        // the grid.
        if (isEnabled && this.isEnabled) {
            // Scale first, then translate, so the translation is in board pixels. With zoomScale 2
            // and translateX 450, board x = 450 lands on the view's left edge.
            if (this.isZoomed) {
                canvas.scale(zoomScale, zoomScale)
                canvas.translate(-translateX, -translateY)
            }
            // Cell size is worked out again whenever boardSize or the matrix size no longer
            // matches it. A 900 px board with 9 cells per side gives 100 px cells.
            if (getCellSize() != boardSize / boardMatrix.size) {
                cellSize = boardSize / boardMatrix.size
            }
            if (showCellFill) {
                // col carries the zero-based selected row and row the zero-based selected column.
                // isOutOfBounds receives them in that order.
                val col = boardMatrix.selectedRow - 1
                val row = boardMatrix.selectedCol - 1
                if (!isOutOfBounds(col, row)) {
                    // The cellFillColor set here also serves the column and row strips drawn after
                    // the box.
                    cellFillPaint.style = Paint.Style.FILL
                    cellFillPaint.color = cellFillColor
                    val lastCol = boardMatrix.selectedRow - 1
                    val lastRow = boardMatrix.selectedCol - 1
                    if (!isOutOfBounds(lastCol, lastRow)) {
                        val matrixSize = boardMatrix.size
                        val gridSize = boardMatrix.boxSize
                        // Box origin: on a 9-sized board with boxSize 3, row index 4 and column
                        // index 7 give boxRow 1 and boxCol 2. That fills rows 3..5 and columns
                        // 6..8.
                        val boxRow = lastCol / gridSize
                        // On a 6-sized board a box is boxSize rows tall but 6 / boxSize columns
                        // wide. With boxSize 2, column index 4 gives boxCol 4 / 3 = 1, so columns
                        // 3..5 are filled.
                        val boxCol = if (matrixSize == 6) lastRow / (matrixSize / gridSize) else lastRow / gridSize
                        val rowStart: Int
                        val rowEnd: Int
                        val colStart: Int
                        val colEnd: Int
                        if (matrixSize == 6) {
                            rowStart = boxRow * gridSize
                            rowEnd = rowStart + gridSize
                            val divisor = matrixSize / gridSize
                            colStart = boxCol * divisor
                            colEnd = colStart + divisor
                        } else {
                            rowStart = boxRow * gridSize
                            rowEnd = rowStart + gridSize
                            colStart = boxCol * gridSize
                            colEnd = colStart + gridSize
                        }
                        for (r in rowStart until rowEnd) {
                            for (c in colStart until colEnd) {
                                cellFillPaint.style = Paint.Style.FILL
                                cellFillPaint.color = cellFillColor
                                val size = getCellSize()
                                canvas.drawRect(
                                    RectF(
                                        c * size,
                                        r * size,
                                        (c + 1) * size,
                                        (r + 1) * size
                                    ), cellFillPaint
                                )
                            }
                        }
                    }
                    // Column strip from top to bottom at the selected column's x position, drawn
                    // with the cellFillColor still set on the paint.
                    val sizeForColumn = getCellSize()
                    canvas.drawRect(
                        RectF(
                            row * sizeForColumn,
                            0f,
                            (row + 1) * sizeForColumn,
                            boardMatrix.size * sizeForColumn
                        ), cellFillPaint
                    )
                    // Row strip across the full board width at the selected row's y position.
                    val sizeForRow = getCellSize()
                    canvas.drawRect(
                        RectF(
                            0f,
                            col * sizeForRow,
                            boardMatrix.size * sizeForRow,
                            (col + 1) * sizeForRow
                        ), cellFillPaint
                    )
                }
            }
            // Same-value pass. When the selected cell holds a non-zero value, matching Playing and
            // Revealed cells are filled. With showPencilMarks on, every cell's notes are also
            // drawn, and notes equal to that value get a highlighted background.
            if (showHintCells && showValues) {
                val col = boardMatrix.selectedRow - 1
                val row = boardMatrix.selectedCol - 1
                if (!isOutOfBounds(col, row)) {
                    // A selected cell with value 0 skips the whole pass, so no notes are drawn
                    // here either.
                    val value = boardMatrix.cells[col][row].value
                    if (value != 0) {
                        for (r in 0 until boardMatrix.size) {
                            for (c in 0 until boardMatrix.size) {
                                val cell = boardMatrix.cells[r][c]
                                val cellState = cell.status
                                // A matching Playing cell gets relatedFillColor when its origin is
                                // UnlockedOrigin and sameValueFillColor otherwise. The selected
                                // cell itself keeps the selected colour.
                                if (cellState == PlayingStatus.code) {
                                    if (value == cell.value) {
                                        if (r == col && c == row) {
                                            applySelectedCellFill()
                                        } else {
                                            if (cell.origin == UnlockedOrigin.code) {
                                                cellFillPaint.style = Paint.Style.FILL
                                                cellFillPaint.color = relatedFillColor
                                            } else {
                                                cellFillPaint.style = Paint.Style.FILL
                                                cellFillPaint.color = sameValueFillColor
                                            }
                                        }

                                        val size = getCellSize()
                                        canvas.drawRect(
                                            RectF(
                                                c * size,
                                                r * size,
                                                (c + 1) * size,
                                                (r + 1) * size
                                            ), cellFillPaint
                                        )
                                    }
                                } else if (cellState == RevealedStatus.code) {
                                    // Revealed cells are matched on value too, but they use
                                    // sameValueFillColor whatever their origin.
                                    if (value == cell.value) {
                                        if (r == col && c == row) {
                                            applySelectedCellFill()
                                        } else {
                                            cellFillPaint.style = Paint.Style.FILL
                                            cellFillPaint.color = sameValueFillColor
                                        }

                                        val size = getCellSize()
                                        canvas.drawRect(
                                            RectF(
                                                c * size,
                                                r * size,
                                                (c + 1) * size,
                                                (r + 1) * size
                                            ), cellFillPaint
                                        )
                                    }
                                }

                                // Draw pencil mark highlight and text
                                if (showPencilMarks) {
                                    // Notes are drawn for every cell in the loop, whatever its
                                    // status. Each note is compared with the selected value after
                                    // toInt.
                                    if (cell.notes.toList().isNotEmpty()) {
                                        for (noteValue in cell.notes.toList()) {
                                            val noteInt = noteValue.toInt()
                                            if (noteInt == value) {
                                                // Highlight note position with same value
                                                cellFillPaint.style = Paint.Style.FILL
                                                cellFillPaint.color = sameValueFillColor
                                                // The background goes down before the note text so
                                                // the text stays on top. NoteHighlighter and
                                                // BoardPainter each receive the cell position, cell
                                                // size, board size and boxSize.
                                                NoteHighlighter.drawNoteBackground(
                                                    canvas,
                                                    cellFillPaint,
                                                    r,
                                                    c,
                                                    getCellSize(),
                                                    boardMatrix.size,
                                                    boardMatrix.boxSize,
                                                    noteInt
                                                )
                                                // Draw highlighted note text
                                                applyHighlightTextPaint()
                                                BoardPainter.drawNote(
                                                    canvas,
                                                    textPaint,
                                                    textBounds,
                                                    noteTypeface,
                                                    r,
                                                    c,
                                                    getCellSize(),
                                                    noteInt,
                                                    boardMatrix.size,
                                                    boardMatrix.boxSize
                                                )
                                            } else {
                                                // Draw normal pencil note
                                                applyNotePaint()
                                                BoardPainter.drawNote(
                                                    canvas,
                                                    textPaint,
                                                    textBounds,
                                                    noteTypeface,
                                                    r,
                                                    c,
                                                    getCellSize(),
                                                    noteInt,
                                                    boardMatrix.size,
                                                    boardMatrix.boxSize
                                                )
                                            }
                                        }
                                    }
                                    // extraNotes go through the same highlight rule as notes.
                                    if (cell.extraNotes.toList().isNotEmpty()) {
                                        for (noteValue in cell.extraNotes.toList()) {
                                            val noteInt = noteValue.toInt()
                                            if (noteInt == value) {
                                                cellFillPaint.style = Paint.Style.FILL
                                                cellFillPaint.color = sameValueFillColor
                                                NoteHighlighter.drawNoteBackground(
                                                    canvas,
                                                    cellFillPaint,
                                                    r,
                                                    c,
                                                    getCellSize(),
                                                    boardMatrix.size,
                                                    boardMatrix.boxSize,
                                                    noteInt
                                                )
                                                applyHighlightTextPaint()
                                                BoardPainter.drawNote(
                                                    canvas,
                                                    textPaint,
                                                    textBounds,
                                                    noteTypeface,
                                                    r,
                                                    c,
                                                    getCellSize(),
                                                    noteInt,
                                                    boardMatrix.size,
                                                    boardMatrix.boxSize
                                                )
                                            } else {
                                                applyNotePaint()
                                                BoardPainter.drawNote(
                                                    canvas,
                                                    textPaint,
                                                    textBounds,
                                                    noteTypeface,
                                                    r,
                                                    c,
                                                    getCellSize(),
                                                    noteInt,
                                                    boardMatrix.size,
                                                    boardMatrix.boxSize
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Drawn after the same-value fills, so the selected cell shows selectedCellColor even
            // where they covered it.
            run {
                val col = boardMatrix.selectedRow - 1
                val row = boardMatrix.selectedCol - 1
                if (!isOutOfBounds(col, row)) {
                    applySelectedCellFill()
                    val size = getCellSize()
                    canvas.drawRect(
                        RectF(
                            row * size,
                            col * size,
                            (row + 1) * size,
                            (col + 1) * size
                        ), cellFillPaint
                    )
                }
            }
            // Range highlight: fills the rectangle spanned by the selection and selectedCell. With
            // the selection at (2, 3) and selectedCell at (5, 1), rows 2..5 and columns 1..3 are
            // filled, the selection in selectedCellColor and the rest in relatedFillColor.
            if (selectedCell.row != -1 && selectedCell.col != -1) {
                val col = boardMatrix.selectedRow - 1
                val row = boardMatrix.selectedCol - 1
                if (!isOutOfBounds(col, row) && !isOutOfBounds(
                        selectedCell.row,
                        selectedCell.col
                    )
                ) {
                    for (r in 0 until boardMatrix.size) {
                        for (c in 0 until boardMatrix.size) {
                            // Each axis is ordered so the range runs from the smaller index to the
                            // larger. A Kotlin .. range written high to low would be empty.
                            val isRowAligned = if (col > selectedCell.row) {
                                r in selectedCell.row..col
                            } else {
                                r in col..selectedCell.row
                            }
                            val isColAligned = if (row > selectedCell.col) {
                                c in selectedCell.col..row
                            } else {
                                c in row..selectedCell.col
                            }
                            if (isRowAligned && isColAligned) {
                                if (r == col && c == row) {
                                    applySelectedCellFill()
                                } else {
                                    cellFillPaint.style = Paint.Style.FILL
                                    cellFillPaint.color = relatedFillColor
                                }

                                val size = getCellSize()
                                canvas.drawRect(
                                    RectF(
                                        c * size,
                                        r * size,
                                        (c + 1) * size,
                                        (r + 1) * size
                                    ), cellFillPaint
                                )
                            }
                        }
                    }
                }
            }
            // When highlightSameRegion is on, every Playing-status cell, empty or not, is filled
            // with errorColor and covers the fills drawn before it.
            if (highlightSameRegion) {
                for (row in 0 until boardMatrix.size) {
                    for (col in 0 until boardMatrix.size) {
                        if (boardMatrix.cells[row][col].status == PlayingStatus.code) {
                            cellFillPaint.style = Paint.Style.FILL
                            cellFillPaint.color = errorColor
                            val size = getCellSize()
                            canvas.drawRect(
                                RectF(
                                    col * size,
                                    row * size,
                                    (col + 1) * size,
                                    (row + 1) * size
                                ), cellFillPaint
                            )
                        }
                    }
                }
            }
            // Uniform grid: every inner line, 1 through size - 1, is drawn both ways with
            // gridLineWidth and gridLineColor, and the outer border is skipped.
            if (uniformGrid) {
                for (line in 1 until boardMatrix.size) {
                    val lineWidth = gridLineWidth
                    gridPaint.style = Paint.Style.STROKE
                    gridPaint.strokeWidth = lineWidth
                    gridPaint.color = gridLineColor
                    gridPaint.isAntiAlias = true
                    val size = getCellSize()
                    canvas.drawLine(
                        0f, line * size, boardSize, line * size,
                        gridPaint
                    )
                    canvas.drawLine(
                        line * size, 0f, line * size, boardSize,
                        gridPaint
                    )
                }
            } else {
                for (line in 1 until boardMatrix.size) {
                    // The step comes from the board type: 2, 3 or 4. Any other type throws
                    // NoWhenBranchMatchedException during drawing.
                    val divisor = when (boardMatrix.boardType) {
                        is Board6x6 -> 2
                        is Board9x9 -> 3
                        is Board16x16 -> 4
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val isMinor = line % divisor != 0
                    val majorDivisor = when (boardMatrix.boardType) {
                        is Board6x6 -> 2
                        is Board9x9 -> 3
                        is Board16x16 -> 4
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val isMajor = line % majorDivisor == 0
                    if (isMinor) {
                        val lineWidth = minorLineWidth
                        gridPaint.style = Paint.Style.STROKE
                        gridPaint.strokeWidth = lineWidth
                        gridPaint.color = minorLineColor
                        gridPaint.isAntiAlias = true
                    }
                    if (isMajor) {
                        val lineWidth = majorLineWidth
                        gridPaint.style = Paint.Style.STROKE
                        gridPaint.strokeWidth = lineWidth
                        gridPaint.color = majorLineColor
                        gridPaint.isAntiAlias = true
                    }
                    if (isMinor || isMajor) {
                        val size = getCellSize()
                        // The horizontal line uses the paint chosen above. For Board6x6 the paint
                        // may be restyled before the vertical line draws.
                        canvas.drawLine(
                            0f,
                            line * size,
                            boardSize,
                            line * size,
                            gridPaint
                        )
                        // 6x6 boards split columns in threes
                        if (boardMatrix.boardType is Board6x6) {
                            if (line % 3 == 0) {
                                val lineWidth = majorLineWidth
                                gridPaint.style = Paint.Style.STROKE
                                gridPaint.strokeWidth = lineWidth
                                gridPaint.color = majorLineColor
                                gridPaint.isAntiAlias = true
                            } else {
                                val lineWidth = minorLineWidth
                                gridPaint.style = Paint.Style.STROKE
                                gridPaint.strokeWidth = lineWidth
                                gridPaint.color = minorLineColor
                                gridPaint.isAntiAlias = true
                            }
                        }
                        val size2 = getCellSize()
                        canvas.drawLine(
                            line * size2, 0f,
                            line * size2, boardSize, gridPaint
                        )
                    }
                }
            }
            // The border is a closed square of side boardSize, stroked at borderWidth in
            // majorLineColor. The stroke is centred on the path, so half of it falls outside the
            // view's edges.
            if (!uniformGrid) {
                val lineWidth = borderWidth
                gridPaint.style = Paint.Style.STROKE
                gridPaint.strokeWidth = lineWidth
                gridPaint.color = majorLineColor
                gridPaint.isAntiAlias = true
                // The path is only built while empty, so it keeps the boardSize from the first
                // draw that reached this point.
                if (borderPath.isEmpty) {
                    borderPath.reset()
                    borderPath.moveTo(0f, 0f)
                    borderPath.lineTo(boardSize, 0f)
                    borderPath.lineTo(boardSize, boardSize)
                    borderPath.lineTo(0f, boardSize)
                    borderPath.close()
                }
                canvas.drawPath(borderPath, gridPaint)
            }
            // Jumbo overlay: each listed cell inside the board gets an overlayFillColor fill, then
            // a 6 px errorColor outline. Entries outside the board are skipped.
            if (showHintCells && showPencilMarks && jumboCells.isNotEmpty()) {
                for (cell in jumboCells.toList()) {
                    val col = cell.row
                    val row = cell.col
                    if (!isOutOfBounds(col, row)) {
                        val size = getCellSize()
                        val rect = RectF(
                            row * size, col * size,
                            (row + 1) * size, (col + 1) * size
                        )
                        // overlayPaint is only ever given a colour, so it fills with Paint's
                        // default FILL style.
                        overlayPaint.color = overlayFillColor
                        canvas.drawRect(rect, overlayPaint)
                        gridPaint.style = Paint.Style.STROKE
                        // This width stays on gridPaint, so the animation line below draws 6 px
                        // wide whenever this block ran in the same frame.
                        gridPaint.strokeWidth = 6f
                        gridPaint.color = errorColor
                        gridPaint.isAntiAlias = true
                        canvas.drawRect(rect, gridPaint)
                    }
                }
            }
            // Each unfinished scan animation highlights one cell of its own list per frame.
            // Finished ones draw nothing.
            if (!rowScan.isFinished) {
                drawScanHighlight(canvas, rowScan, rowScan.cells.toList())
            }
            if (!colScan.isFinished) {
                drawScanHighlight(canvas, colScan, colScan.cells.toList())
            }
            if (!boxScan.isFinished) {
                drawScanHighlight(canvas, boxScan, boxScan.cells.toList())
            }
            // Animation line: while jumboCellAnim runs, a line grows from the selected cell's
            // centre toward target's centre and reaches it at progress 1.
            if (!jumboCellAnim.isFinished) {
                val col = boardMatrix.selectedRow - 1
                val row = boardMatrix.selectedCol - 1
                // textBounds first receives the clip bounds, which the bounds of a single dot in
                // the current text size then overwrite. Only the dot's size is used.
                val rect = textBounds
                canvas.getClipBounds(rect)
                textPaint.textAlign = Paint.Align.LEFT
                textPaint.getTextBounds(".", 0, 1, rect)
                // Centring example: with cellSize 100, column index 2 and a dot 10 px wide with
                // left 2, startX = 200 + 50 - 5 - 2 = 243.
                val startX = row * getCellSize() + getCellSize() / 2 - rect.width() / 2f - rect.left
                val startY = col * getCellSize() + getCellSize() / 2 + rect.height() / 2f - rect.bottom
                val targetX =
                    jumboCellAnim.target.col * getCellSize() + getCellSize() / 2 - rect.width() / 2f - rect.left
                val targetY =
                    jumboCellAnim.target.row * getCellSize() + getCellSize() / 2 - rect.height() / 2f - rect.bottom
                // Both branches reduce to start + (target - start) * progress. With startX 50,
                // targetX 250 and progress 0.5, effectiveX is 150.
                val effectiveX = when (jumboCellAnim.progress) {
                    0f -> startX
                    else -> if (startX > targetX) {
                        startX - (startX - targetX) * jumboCellAnim.progress
                    } else {
                        startX + (targetX - startX) * jumboCellAnim.progress
                    }
                }
                val effectiveY = when (jumboCellAnim.progress) {
                    0f -> startY
                    else -> if (startY > targetY) {
                        startY - (startY - targetY) * jumboCellAnim.progress
                    } else {
                        startY + (targetY - startY) * jumboCellAnim.progress
                    }
                }
                // Only the colour is set here. Style, width and antialiasing are left from
                // whichever grid or overlay step ran last.
                gridPaint.color = primaryTextColor
                canvas.drawLine(startX, startY, effectiveX, effectiveY, gridPaint)
            }
            // Digits and notes: Playing cells with a value draw according to their origin, empty
            // Playing cells show a solution or notes, and Revealed cells show their solution.
            if (showValues) {
                val matrix = boardMatrix
                val bothHighlights = highlightSameRegion
                val allowBlue = highlightUnlocked
                val showNotes = showPencilMarks
                val lastCol = matrix.selectedRow - 1
                val lastRow = matrix.selectedCol - 1
                // Text size equals the cell side in pixels, and BoardPainter receives it through
                // textPaint.
                textPaint.textSize = getCellSize()
                for (r in 0 until matrix.size) {
                    for (c in 0 until matrix.size) {
                        val cellState = matrix.cells[r][c].status
                        // A Playing cell with a value is drawn only when its origin is Given,
                        // Hinted or Unlocked. Any other origin leaves the value undrawn.
                        if (cellState == PlayingStatus.code) {
                            val value = matrix.cells[r][c].value
                            if (value != 0) {
                                val origin = matrix.cells[r][c].origin
                                // Given digits switch colour when highlightSameRegion is on, so
                                // they stay readable over the errorColor fill. A hinted or jumbo-filled
                                // number (HintedFlag) is a right one too.
                                if (origin == GivenOrigin.code || origin == HintedOrigin.code) {
                                    // Given cell
                                    if (bothHighlights) {
                                        textPaint.style = Paint.Style.FILL
                                        textPaint.isAntiAlias = true
                                        textPaint.color = givenTextColor
                                    } else {
                                        textPaint.style = Paint.Style.FILL
                                        textPaint.isAntiAlias = true
                                        textPaint.color = primaryTextColor
                                    }
                                    // Positions come from the cell's own row and col fields, not
                                    // the loop indices. The board type is passed along with the
                                    // value.
                                    BoardPainter.drawCellValue(
                                        canvas,
                                        textPaint,
                                        textBounds,
                                        valueTypeface,
                                        matrix.cells[r][c].row,
                                        matrix.cells[r][c].col,
                                        getCellSize(),
                                        matrix.boardType,
                                        matrix.cells[r][c].value
                                    )
                                } else if (origin == UnlockedOrigin.code) {
                                    // Unlocked cell
                                    if (allowBlue) {
                                        // With highlightUnlocked on, an Unlocked cell shows its
                                        // solution in blueTextColor instead of the entered value.
                                        textPaint.style = Paint.Style.FILL
                                        textPaint.isAntiAlias = true
                                        textPaint.color = blueTextColor
                                        BoardPainter.drawCellValue(
                                            canvas,
                                            textPaint,
                                            textBounds,
                                            valueTypeface,
                                            matrix.cells[r][c].row,
                                            matrix.cells[r][c].col,
                                            getCellSize(),
                                            matrix.boardType,
                                            matrix.cells[r][c].solution
                                        )
                                    } else {
                                        textPaint.style = Paint.Style.FILL
                                        textPaint.isAntiAlias = true
                                        textPaint.color = unlockedTextColor
                                        BoardPainter.drawCellValue(
                                            canvas,
                                            textPaint,
                                            textBounds,
                                            valueTypeface,
                                            matrix.cells[r][c].row,
                                            matrix.cells[r][c].col,
                                            getCellSize(),
                                            matrix.boardType,
                                            matrix.cells[r][c].value
                                        )
                                    }
                                }
                            } else if (allowBlue) {
                                // Empty cell: show its solution
                                textPaint.style = Paint.Style.FILL
                                // With highlightUnlocked on, empty Playing cells also show their
                                // solution in blue, and their notes are not drawn.
                                textPaint.isAntiAlias = true
                                textPaint.color = blueTextColor
                                BoardPainter.drawCellValue(
                                    canvas,
                                    textPaint,
                                    textBounds,
                                    valueTypeface,
                                    matrix.cells[r][c].row,
                                    matrix.cells[r][c].col,
                                    getCellSize(),
                                    matrix.boardType,
                                    matrix.cells[r][c].solution
                                )
                            } else {
                                // Without a selection inside the board, this cell's notes are
                                // skipped, because the highlighted value is read from the selected
                                // cell.
                                if (isOutOfBounds(lastCol, lastRow)) continue
                                // Comparing with true treats a null alwaysOnPencilNote value as
                                // off.
                                if (showNotes || AppSettings.alwaysOnPencilNote.value == true) {
                                    // A note matching the selected cell's non-zero value gets
                                    // noteHighlightColor. When that value is 0, every note uses
                                    // noteColor.
                                    val highlightedVal = matrix.cells[lastCol][lastRow].value
                                    // Draw pencil notes
                                    if (matrix.cells[r][c].notes.isNotEmpty()) {
                                        for (noteVal in matrix.cells[r][c].notes.toList()) {
                                            if (highlightedVal != 0) {
                                                if (highlightedVal == noteVal.toInt()) {
                                                    applyHighlightTextPaint()
                                                } else {
                                                    applyNotePaint()
                                                }
                                            } else {
                                                applyNotePaint()
                                            }
                                            BoardPainter.drawNote(
                                                canvas, textPaint, textBounds,
                                                valueTypeface, matrix.cells[r][c].row, matrix.cells[r][c].col,
                                                getCellSize(), noteVal.toInt(),
                                                matrix.size, matrix.boxSize
                                            )
                                        }
                                    }
                                    // extraNotes follow the same colour rule and, like the notes
                                    // above in this pass, use valueTypeface.
                                    if (matrix.cells[r][c].extraNotes.isNotEmpty()) {
                                        for (noteVal in matrix.cells[r][c].extraNotes.toList()) {
                                            if (highlightedVal != 0) {
                                                if (highlightedVal == noteVal.toInt()) {
                                                    applyHighlightTextPaint()
                                                } else {
                                                    applyNotePaint()
                                                }
                                            } else {
                                                applyNotePaint()
                                            }
                                            BoardPainter.drawNote(
                                                canvas, textPaint, textBounds,
                                                valueTypeface, matrix.cells[r][c].row, matrix.cells[r][c].col,
                                                getCellSize(), noteVal.toInt(),
                                                matrix.size, matrix.boxSize
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (cellState == RevealedStatus.code) {
                            // Without an in-bounds selection, isSameValue stays false and
                            // isLastCell cannot match, so every Revealed cell uses
                            // defaultTextColor.
                            val isLastCell = r == lastCol && c == lastRow
                            var isSameValue = false
                            if (!isOutOfBounds(lastCol, lastRow)) {
                                isSameValue = matrix.cells[r][c].value == matrix.cells[lastCol][lastRow].value
                            }
                            textPaint.style = Paint.Style.FILL
                            textPaint.isAntiAlias = true
                            // The selected cell wins over the same-value match. It gets
                            // highlightTextColor even though its value also equals itself.
                            textPaint.color = when {
                                isLastCell -> highlightTextColor
                                isSameValue -> noteHighlightColor
                                else -> defaultTextColor
                            }
                            BoardPainter.drawCellValue(
                                canvas,
                                textPaint,
                                textBounds,
                                valueTypeface,
                                matrix.cells[r][c].row,
                                matrix.cells[r][c].col,
                                getCellSize(),
                                matrix.boardType,
                                matrix.cells[r][c].solution
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * boardSize is the shorter measured side: 1080 for a 1080 x 1500 measure, which makes cellSize
     * 120 on a 9-sized board. The measured size stays as super.onMeasure set it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        boardSize = if (width > height) height.toFloat() else width.toFloat()
    }

    /**
     * While zoomed, every event is consumed for the gesture detectors. Otherwise only down and
     * move events are consumed and posted; everything else, including up, returns false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isZoomed) {
            // gestureDetector sees the event only when the scale detector's return value differs
            // from its in-progress state.
            if (zoomGestureHandler.scaleGestureDetector.onTouchEvent(event) != zoomGestureHandler.scaleGestureDetector.isInProgress) {
                zoomGestureHandler.gestureDetector.onTouchEvent(event)
            }
            return true
        } else if (touchEnabled) {
            // MutableLiveData.value must be set on the main thread, which is where touch events
            // arrive.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                coordState.value = TouchPoint(event.x, event.y)
                return true
            }
        }
        return false
    }

    /**
     * Initialised during construction, before any touch can reach onTouchEvent. Its listener takes
     * a pan callback first and a scale callback second.
     */
    private val zoomGestureHandler = BoardGestureDetector(
        context,
        ZoomGestureListener(
            { x, y ->
                // Drag while zoomed: pan the canvas
                val panLimit = (boardSize - boardSize / zoomScale).coerceAtLeast(0f)
                // Pan offsets are clamped to 0..boardSize - boardSize / zoomScale. With boardSize
                // 900 and zoomScale 2 that is 0..450, so an x of 600 becomes 450; at zoomScale 1
                // or below the limit is 0.
                this.translateX = x.coerceIn(0.0f, panLimit)
                this.translateY = y.coerceIn(0.0f, panLimit)
                invalidate()
            },
            { scaleFactor: Float ->
                // Pinch-zoom: apply the new scale
                zoomScale = scaleFactor
                // The scale factor is stored as given, the current pan offsets are kept, and the
                // next onDraw applies both.
                invalidate()
            }
        )
    )

    /**
     * Copies the list only while jumboCellsList is empty. Once it holds cells, later calls change
     * nothing.
     */
    fun setJumboCellsList(list: List<CellRC>) {
        if (this.jumboCellsList.isEmpty()) {
            jumboCellsList.addAll(list)
        }
    }

    /**
     * Turning zoom off resets the canvas zoom, the pan offsets and the view's own translation and
     * scale properties.
     */
    fun setZoomState(zoomed: Boolean) {
        if (!zoomed) {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            translateX = 0f
            translateY = 0f
            zoomScale = 1f
        }
        // invalidate only schedules a redraw, so isZoomed is already updated by the time onDraw
        // reads it.
        invalidate()
        isZoomed = zoomed
        boardZoomState.value = zoomed
    }

    fun getBoardZoomState(): LiveData<Boolean> = boardZoomState

    /**
     * Returns 0 until onDraw first computes it.
     */
    fun getCellSize(): Float = cellSize

    fun getChirpNormalFont(): String = chirpNormalFont

    /**
     * Observers receive positions only while the view is unzoomed and touch is enabled.
     */
    fun getCoordState(): LiveData<TouchPoint> = coordState

    fun getRobotoMediumFont(): String = robotoMediumFont

    fun getRobotoRegularSlimFont(): String = robotoRegularSlimFont

    /**
     * Sets the far corner of the range highlight; a CellRC with -1 hides it. No redraw is
     * requested here.
     */
    fun setSameMatchCellRC(cellRC: CellRC) {
        selectedCell = cellRC
    }

    /**
     * Only the unzoomed path checks this flag, so zoom gestures keep working while it is off.
     */
    fun setTouchState(enabled: Boolean) {
        touchEnabled = enabled
    }
}
