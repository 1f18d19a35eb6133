/*
 * A mutable settings holder for one tooltip. The constructor fixes the content, anchor and
 * placement. Alignment, offsets, arrow, colour, gravity, text appearance, typeface and maximum
 * width start at defaults that the caller overwrites before showing it.
 */
package tooltip

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

/**
 * One tooltip: its text, the view it points at and the root it is added to; [placement] 0 above,
 * 1 below, 3 left, 4 right; [alignment] 0 centre, 1 start, 2 end.
 */
class TooltipParams(
    @JvmField val context: Context,
    @JvmField val anchor: View?,
    @JvmField val root: ViewGroup?,
    @JvmField val text: String,
    @JvmField val placement: Int,
) {
    @JvmField var alignment = 0
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    @JvmField var hasArrow = true
    @JvmField var bgColor = 0
    @JvmField var gravity = 0
    @JvmField var textStyle = android.R.style.TextAppearance_Material_Body1
    @JvmField var typeface: Typeface? = null
    @JvmField var maxWidth = 0
}
