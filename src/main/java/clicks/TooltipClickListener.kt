/*
 * Closes the tooltip on any tap, whatever the view or kind.
 */
package clicks

import android.view.View
import tooltip.TooltipState

/** A tap on a tooltip closes it. */
class TooltipClickListener(private val state: TooltipState, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        state.dismiss()
    }
}
