/*
 * Gives the raised tooltip view a rectangular shadow outline that exactly covers the view, from
 * its top-left corner to its current width and height, whenever the outline is requested.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import tooltip.TooltipState

/** The shadow outline of a raised tooltip: its bounds. */
class TooltipOutlineProvider(private val state: TooltipState, private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, view.width, view.height)
    }
}
