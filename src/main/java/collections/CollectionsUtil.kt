/*
 * Applies a drawable background and a single-colour tint to a view in one call.
 */
package collections

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The tooltip's background helper. */
object CollectionsUtil {
    /** Sets the drawable as the view's background, tinted with the colour. */
    @JvmStatic
    fun setTintedBackground(view: View, @DrawableRes drawable: Int, @ColorInt color: Int) {
        view.background = AppCompatResources.getDrawable(view.context, drawable)
        // Set after the background, so the tint applies to the new drawable in every state.
        view.backgroundTintList = ColorStateList.valueOf(color)
    }
}
