/*
 * Tints Material buttons from the current palette; applyTint builds on tintButton to give a button
 * the full secondary style.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import app.ads.AppSettings
import com.google.android.material.button.MaterialButton

/** Button colouring shared by the Home screen's sheets. */
object FragmentViewModels {
    /** Fills [button] with the colour [color] (an R.color id). */
    @JvmStatic
    fun tintButton(context: Context, @ColorRes color: Int, button: MaterialButton) {
        button.backgroundTintList = ColorStateList.valueOf(context.getColor(color))
    }

    /** A menu button of the current theme: the secondary fill, its text and icon in onSecondary. */
    @JvmStatic
    fun applyTint(button: MaterialButton, context: Context) {
        tintButton(context, AppSettings.palette.secondary, button)
        // The colour is resolved once and used for both text and icon, so they always match.
        val text = context.getColor(AppSettings.palette.onSecondary)
        button.setTextColor(text)
        button.iconTint = ColorStateList.valueOf(text)
    }
}
