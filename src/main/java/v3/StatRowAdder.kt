/*
 * A callback object that fits the stat builders' onBuilt parameter. Each built view is appended to
 * the end of the list with the shared layout params, whatever index holds.
 */
package v3

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Adds a built stat row or group to the stats list with [layoutParams]; [index] is its place in
 * the list, the rows being added in that order.
 */
class StatRowAdder(
    private val layoutParams: ViewGroup.LayoutParams,
    private val list: LinearLayoutCompat,
    val index: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        list.addView(view, layoutParams)
    }
}
