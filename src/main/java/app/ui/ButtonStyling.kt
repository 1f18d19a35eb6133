/*
 * Tints any view's background from a colour resource.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes

/** Button colouring shared by the screens. */
object ButtonStyling {
    /** Fills [view]'s background with the colour [color]. */
    @JvmStatic
    fun applyBackgroundTint(context: Context, @ColorRes color: Int, view: View) {
        // valueOf makes a single-colour list, so pressed and disabled states keep the same tint.
        view.backgroundTintList = ColorStateList.valueOf(context.getColor(color))
    }
}
