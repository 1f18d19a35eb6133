/*
 * Captures a view's screen rectangle once, when constructed; the fields do not follow later moves
 * or resizes. Before layout, width and height are 0, so right equals left and bottom equals top.
 */
package tooltip

import android.view.View

/** A view's bounds on screen: [a] left, [b] top, [c] right, [d] bottom. */
class TooltipCoordinates(view: View) {
    @JvmField val a: Int
    @JvmField val b: Int
    @JvmField val c: Int
    @JvmField val d: Int

    init {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        a = location[0]
        b = location[1]
        c = a + view.width
        d = b + view.height
    }
}
