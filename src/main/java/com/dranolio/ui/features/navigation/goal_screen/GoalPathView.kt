/*
 * Custom view that fits a 9-by-18 SessionBoard to its own size and paints it. setBoard and
 * onSizeChanged both run placeCells, which writes each cell's pixel centre back into the board;
 * onDraw and onTouchEvent read those same centres, so drawing and hit-testing stay in step. The
 * line between ranked nodes is drawn up to progress, which animatePath drives from 0 to 1 and
 * refresh sets back to 0; once pathReady is true the whole line is drawn. Taps are resolved on
 * finger-up against the same radius used for drawing, and the result goes out through the two
 * LiveData fields.
 */
package com.dranolio.ui.features.navigation.goal_screen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.AppSettings
import app.board.SessionBoard
import cellstate.CompletedCellStatus
import cellstate.PlayableCellType
import cellstate.StartCellStatus
import com.classic.mobile.sudoku.R
import kotlin.math.hypot
import kotlin.math.min

/**
 * The Goal screen's path: the playable cells of a [SessionBoard] (9 rows of 18 slots, nodes on
 * every other slot) and the line through its ranked nodes 1..21, each node coloured by its status
 * (not reached, active, completed). [animatePath] draws the line rank by rank. A tap on the active
 * node posts it to [tappedCellSessionRankId]; a tap on another ranked node posts a line of text to
 * [messageState].
 */
class GoalPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The tapped active node. */
    val tappedCellSessionRankId = MutableLiveData<SessionCell>()

    /** What a tap on a node that is not active says. */
    val messageState = MutableLiveData<String>()

    /** The whole line is drawn; before, only [progress] of it. */
    var pathReady = false

    /** The board shown, its cells' centres set to this view's size. */
    var sessionBoard: SessionBoard? = null
        /**
         * Only setBoard replaces the board; placeCells then writes new cells into this board's own
         * cells array, so anyone holding the same SessionBoard sees the centres change.
         */
        private set

    /**
     * Fraction 0..1 of the line drawn while pathReady is false. Animation updates and the end
     * callback set it, and refresh zeroes it.
     */
    private var progress = 0f
    /**
     * Holds the running animation so that a new animatePath or a refresh can cancel it first.
     */
    private var animator: ValueAnimator? = null

    /**
     * The paints are made once and recoloured and resized inside onDraw, so no Paint is allocated
     * per frame.
     */
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; isFakeBoldText = true }

    /**
     * If the view already has a size, the centres are placed at once; otherwise placeCells returns
     * early and onSizeChanged places them later.
     */
    fun setBoard(board: SessionBoard) {
        sessionBoard = board
        placeCells()
    }

    /** Starts over: the line is hidden until the next [animatePath] or ready mark. */
    fun refresh() {
        // On Android, cancelling also fires the old animator's onAnimationEnd, which sets progress
        // to 1 and runs that call's onEnd. progress is zeroed only after that, so the reset wins.
        animator?.cancel()
        pathReady = false
        progress = 0f
        invalidate()
    }

    /** Draws the line from rank 1 to the last rank, then runs [onEnd]. */
    fun animatePath(onEnd: () -> Unit) {
        // A second call cancels the first, and the first call's onEnd still runs through
        // onAnimationEnd before this animation starts.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The whole line takes 700 ms whatever its length. With 21 nodes, each of the 20 gaps
            // takes about 35 ms.
            duration = 700L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Pins progress to exactly 1, even when the animation was cancelled partway.
                    // There is no invalidate here, so the full line shows at the next redraw.
                    progress = 1f
                    onEnd()
                }
            })
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size moves every centre; without this call the stored centres would still match
        // the old size.
        placeCells()
    }

    private fun slotWidth() = width / 18f
    private fun rowHeight() = height / 9f
    /**
     * The node radius has to fit both the slot width and the row height. Example: at 720x540 the
     * slot is 40 and the row is 60, so min(38, 25.2) = 25.2.
     */
    private fun radius() = min(slotWidth() * 0.95f, rowHeight() * 0.42f)

    /** Stores each cell's centre in the board (SessionCell.centerX/centerY). */
    private fun placeCells() {
        // Returns early while the board or the size is still unknown. setBoard and onSizeChanged
        // each call this again, so whichever comes last places the cells.
        val board = sessionBoard ?: return
        if (width == 0 || height == 0) return
        // Every slot is visited, playable or not, so every cell gets a centre at (col + 0.5) slot
        // widths across and (row + 0.5) row heights down. Example: column 3, row 2 at 720x540
        // gives (140, 150).
        for (row in 0 until 9) for (col in 0 until 18) {
            // The value copyWith returns is stored back in the same slot, replacing the cell read
            // here.
            val cell = board.cells[row][col]
            // Mask 1279 keeps every field but the centre.
            board.cells[row][col] = SessionCell.copyWith(
                cell, 0, 0, 0, 0, 0, 0, 0, 0,
                (cell.colLocation + 0.5f) * slotWidth(), (cell.rowLocation + 0.5f) * rowHeight(), false, 1279,
            )
        }
        invalidate()
    }

    /** The ranked nodes in rank order. */
    private fun rankedNodes(board: SessionBoard): List<SessionCell> =
        (1..21).mapNotNull { board.findCell(it) }

    /**
     * Paints in two passes, the line first and the circles after it, so each node covers the ends
     * of its line segments.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val board = sessionBoard ?: return
        // Before layout there are no centres, so nothing is drawn.
        if (width == 0 || height == 0) return
        val palette = AppSettings.palette
        val r = radius()

        // The line through the ranked nodes, up to the animation's progress.
        val nodes = rankedNodes(board)
        // Once pathReady is true, any partly run animation is ignored and the whole line shows.
        val shown = if (pathReady) 1f else progress
        // segments counts how many of the (n - 1) gaps between ranks are drawn, with a fraction
        // for the gap in progress. Example: 21 nodes at progress 0.52 gives 20 * 0.52 = 10.4, so
        // gaps 0..9 are drawn in full and gap 10 to 40%. With fewer than two nodes the loop below
        // does nothing.
        val segments = (nodes.size - 1) * shown
        // The line width scales with node size: a quarter of the radius.
        line.strokeWidth = r * 0.25f
        line.color = context.getColor(palette.outline)
        for (i in 0 until nodes.size - 1) {
            // Stops at the first gap beyond the drawn count.
            if (segments <= i) break
            // 1 for a fully drawn gap, otherwise the fraction of the gap now being drawn.
            val part = min(1f, segments - i)
            val a = nodes[i]
            val b = nodes[i + 1]
            // Draws from node a toward node b, stopping at fraction part of the way.
            canvas.drawLine(a.centerX, a.centerY, a.centerX + (b.centerX - a.centerX) * part, a.centerY + (b.centerY - a.centerY) * part, line)
        }

        // The label size follows the radius, so the rank number fits inside its circle.
        text.textSize = r * 0.9f
        for (row in 0 until 9) for (col in 0 until 18) {
            val cell = board.cells[row][col]
            // Slots that are not playable draw nothing.
            if (cell.property != PlayableCellType.kind.code) continue
            // A playable cell ranked 0 or below is not on the path: it gets a small dot, with no
            // label, and cannot be tapped.
            if (cell.sessionRank < 1) {
                // A node off the path: a small dot.
                fill.color = context.getColor(palette.outline)
                canvas.drawCircle(cell.centerX, cell.centerY, r * 0.3f, fill)
                continue
            }
            // Status picks the colour pair: accent for the start status, success for completed,
            // and the secondary pair for any other value.
            val (background, foreground) = when (cell.status) {
                StartCellStatus.kind.code -> palette.accent to palette.onAccent
                CompletedCellStatus.kind.code -> palette.success to palette.onAccent
                else -> palette.secondary to palette.onSecondary
            }
            fill.color = context.getColor(background)
            canvas.drawCircle(cell.centerX, cell.centerY, r, fill)
            text.color = context.getColor(foreground)
            // Centres the label vertically. Ascent is negative, so centreY - (descent + ascent) /
            // 2 puts the baseline below the centre. Example: ascent -30 and descent 8 give centreY
            // + 11.
            canvas.drawText(cell.sessionRank.toString(), cell.centerX, cell.centerY - (text.descent() + text.ascent()) / 2, text)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a board, the view does not take the gesture.
        val board = sessionBoard ?: return false
        when (event.actionMasked) {
            // Claiming the down event is what lets this view receive the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val r = radius()
                // The hit test uses the drawn radius and looks only at ranked nodes, in rank
                // order. Where circles overlap the lower rank wins, and off-path dots never
                // respond.
                val cell = rankedNodes(board).firstOrNull { hypot(it.centerX - event.x, it.centerY - event.y) <= r }
                    ?: return true
                // Runs any click listener and sends the accessibility click event before the
                // result is posted.
                performClick()
                when (cell.status) {
                    // value is set directly, which is allowed because touch events arrive on the
                    // main thread. The whole cell, centre included, is posted.
                    StartCellStatus.kind.code -> tappedCellSessionRankId.value = cell
                    CompletedCellStatus.kind.code -> messageState.value = context.getString(R.string.goal_session_completed)
                    else -> messageState.value = context.getString(R.string.goal_session_locked)
                }
                return true
            }
        }
        // Other actions, such as move and cancel, fall through to View's default handling.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
