/*
 * Three fix-ups that run after a tooltip TextView has been measured and its position chosen. Each
 * compares the tip against the root's padded bounds and acts only on overflow: it moves point.x
 * and re-measures the tip narrower through setTextWidth. rootRect.a and rootRect.c serve as the
 * root's left and right edges, and rect.a and rect.c as the anchor's.
 */
package common

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tooltip.TooltipCoordinates

/** Keeps a board tooltip inside its root: each alignment narrows the tip where it would run out. */
object Checks {
    /** A centred tip wider than the root starts at the root's left padding and takes its width. */
    @JvmStatic
    fun alignStart(tip: TextView, root: ViewGroup, point: Point, rootRect: TooltipCoordinates) {
        // The usable width inside the root's horizontal padding.
        val rootWidth = root.width - root.paddingLeft - root.paddingRight
        if (tip.measuredWidth > rootWidth) {
            // Acts only when the measured tip is wider than that width. The tip moves to the
            // padded left edge and is narrowed to exactly the usable width, so it spans the root.
            point.x = rootRect.a + root.paddingLeft
            setTextWidth(tip, rootWidth)
        }
    }

    /** A start-aligned tip running past the root's right edge ends there. */
    @JvmStatic
    fun alignCenter(tip: TextView, root: ViewGroup, point: Point, rect: TooltipCoordinates, rootRect: TooltipCoordinates) {
        val right = rootRect.c - root.paddingRight
        // Checks for overflow past the padded right edge. Example: x 600 with a 200-wide tip
        // against right 720 gives 800 > 720, so the tip moves to rect.a and is narrowed to 720 -
        // rect.a.
        if (point.x + tip.measuredWidth > right) {
            point.x = rect.a
            setTextWidth(tip, right - rect.a)
        }
    }

    /** An end-aligned tip running past the root's left edge starts there. */
    @JvmStatic
    fun alignEnd(tip: TextView, root: ViewGroup, point: Point, rect: TooltipCoordinates, rootRect: TooltipCoordinates) {
        val left = rootRect.a + root.paddingLeft
        // Acts only when the tip starts left of the padded left edge; otherwise point and width
        // stay as they are.
        if (point.x < left) {
            point.x = left
            // The new width runs from the padded left edge to the anchor's right edge, rect.c.
            setTextWidth(tip, rect.c - left)
        }
    }

    /** Lays the tip out at the width, its height following the wrapped text. */
    @JvmStatic
    fun setTextWidth(tip: TextView, width: Int) {
        // Writing the params back keeps the width for the next layout pass. With null params, only
        // the measure below applies.
        tip.layoutParams?.let { it.width = width; tip.layoutParams = it }
        // EXACTLY fixes the width, and the UNSPECIFIED height lets the text wrap and report its
        // full height in measuredHeight.
        tip.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }
}
