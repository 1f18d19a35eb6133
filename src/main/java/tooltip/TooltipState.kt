/*
 * Tracks the tooltip views shown over the board, keyed by an int id, along with their animation
 * settings. reset detaches each cached view from its parent and empties the map, and dismiss does
 * the same.
 */
package tooltip

import android.view.View
import android.view.ViewGroup
import common.TooltipAnimationSpec

/** The tooltips shown over the board, by their anchor's id, and how they animate. */
class TooltipState {
    @JvmField var viewCache: HashMap<Int, View> = HashMap()
    @JvmField var animationDuration = 400
    @JvmField var animationSpec: TooltipAnimationSpec? = null

    /** Removes every tooltip shown. */
    fun reset() {
        // The safe cast skips views that are already detached.
        for (view in viewCache.values) (view.parent as? ViewGroup)?.removeView(view)
        viewCache.clear()
    }

    fun dismiss() = reset()
}
