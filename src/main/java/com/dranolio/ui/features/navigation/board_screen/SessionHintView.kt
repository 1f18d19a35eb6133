/*
 * Draws a square hint board: a filled rectangle for each flagged entry of the grid, then the grid
 * lines, then an outer border. onMeasure sets boardSize and cellSize from the smaller measured
 * side and grid.c, and onDraw reads both values, so they are zero until a measure pass has run.
 * highlightCell and setSudokuType change the grid and ask for a redraw, and setSudokuType also
 * asks for a new layout.
 */
package com.dranolio.ui.features.navigation.board_screen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import hint.HintGrid

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC

import hint.HintCell

import model.DefaultTheme
import model.DarkTheme
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import model.SudokuType

import logging.Logger

import app.ads.AppSettings

class SessionHintView(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0) {

    private val tag = "SessionHintView"
    private var grid = HintGrid(2, 3) // 2 rows x 3 columns
    /**
     * Both stay zero until onMeasure runs, so a draw before that has zero-sized shapes.
     */
    private var cellSize = 0f
    private var boardSize = 0f
    private val strokeWidth: Float
    private val borderWidth = 6f
    private val borderPath = Path()

    private val paint = Paint()

    private val lineColor: Int = context.getColor(AppSettings.palette.gridLine)
    private val highlightColor: Int = context.getColor(AppSettings.palette.highlight)

    /**
     * A null theme value falls back to DefaultTheme, so grid lines are 6 px wide in DarkTheme and
     * 3 px otherwise.
     */
    init {
        val theme = AppSettings.themeLive.value ?: DefaultTheme
        strokeWidth = when (theme) {
            is DarkTheme -> 6f
            is DefaultTheme -> 3f
        }
        invalidate()
    }

    /**
     * Every entry of grid.d with r below grid.a and c below grid.b is rewritten. At most one entry
     * is flagged, the one matching rc.row and rc.col, and an rc outside that range clears every
     * flag.
     */
    fun highlightCell(rc: CellRC) {
        for (r in 0 until grid.a) {
            for (c in 0 until grid.b) {
                grid.d[r][c] = HintCell(isHighlighted = r == rc.row && c == rc.col)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (r in 0..<grid.a) {
            for (c in 0..<grid.b) {
                if (grid.d[r][c].isHighlighted) {
                    paint.color = highlightColor
                    paint.style = Paint.Style.FILL
                    paint.isAntiAlias = true


                    // When grid.a is below 3, the bottom edge steps by half the board instead of
                    // by cellSize. For example, boardSize 900 and r = 0 give a bottom edge at 450.
                    val cellRect = RectF(
                        c * cellSize,
                        r * cellSize,
                        ((c + 1) * cellSize),
                        (r + 1) * (if (grid.a < 3) boardSize / 2 else cellSize)
                    )
                    canvas.drawRect(cellRect, paint)
                }
            }
        }

        paint.color = lineColor
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true

        Logger.log(tag, "Rows count: ${grid.a}")

        // Below 3, horizontal lines fall at multiples of half the board, so grid.a = 2 and
        // boardSize 900 give one line at 450. Vertical lines step by cellSize for i from 1 through
        // grid.b.
        if (grid.a < 3) {
            for (i in 1..<grid.a) {
                canvas.drawLine(0f, boardSize / 2 * i, boardSize, boardSize / 2 * i, paint)
            }
            for (i in 1..grid.b) {
                canvas.drawLine(i * cellSize, 0f, i * cellSize, boardSize, paint)
            }
        } else {
            // Both sets of lines step by cellSize for i from 1 below grid.c. For example,
            // boardSize 900 and grid.c = 3 put lines at 300 and 600.
            for (i in 1..<grid.c) {
                canvas.drawLine(0f, i * cellSize, boardSize, i * cellSize, paint)
            }
            for (i in 1..<grid.c) {
                canvas.drawLine(i * cellSize, 0f, i * cellSize, boardSize, paint)
            }
        }
        // The path is built only while it is empty, so it keeps the boardSize of the first draw
        // that reaches this point.
        if (borderPath.isEmpty) {
            borderPath.moveTo(0f, 0f)
            borderPath.lineTo(boardSize, 0f)
            borderPath.lineTo(boardSize, boardSize)
            borderPath.lineTo(0f, boardSize)
            borderPath.close()
        }

        paint.color = lineColor
        paint.strokeWidth = borderWidth
        paint.style = Paint.Style.STROKE
        canvas.drawPath(borderPath, paint)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // Forcing a square from the smaller side means a 900 x 1200 measure gives a 900 square,
        // and with grid.c = 3 each cell is 300.
        val size = minOf(width, height)
        cellSize = (size / grid.c).toFloat()
        boardSize = size.toFloat()
        setMeasuredDimension(size, size)
    }

    fun setSudokuType(sudokuType: SudokuType) {
        grid = when (sudokuType) {
            is NormalDifficulty -> HintGrid(3, 3)
            is KidDifficulty -> HintGrid(2, 3)
            is GiantDifficulty -> HintGrid(4, 4)
        }
        // onMeasure sizes the cells by the new grid.
        requestLayout()
        invalidate()
    }

}
