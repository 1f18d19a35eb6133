/*
 * Repaints the home screen for a new theme using views captured at construction. Colors come from
 * `AppPreferences.palette` and are resolved through `context`. The theme subtype only decides the
 * card's stroke width and elevation. Restyling of the five floating buttons is left to
 * `fragment.styleFab`.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import com.classic.mobile.sudoku.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView

import model.AppTheme
import model.DefaultTheme as ElevatedTheme
import model.DarkTheme as FlatTheme

import app.ads.AppSettings as AppPreferences

class ThemeUpdater(
    val rootView: View,
    val context: Context,
    val card: MaterialCardView,
    val primaryButton: MaterialButton,
    val secondaryButton: MaterialButton,
    val textView: MaterialTextView,
    val fragment: HomeFragment,
    val topControlToggleFab: FloatingActionButton,
    val shareFab: FloatingActionButton,
    val soundFab: FloatingActionButton,
    val themeFab: FloatingActionButton,
    val settingsFab: FloatingActionButton
) : (AppTheme) -> Unit {

    /**
     * The colors are taken from the palette, not from `theme`, so the palette must already hold
     * the new theme before this runs. `GameActionHandler` ensures this by calling `applyTheme`
     * before it sends the event.
     */
    override fun invoke(theme: AppTheme) {
        rootView.setBackgroundColor(context.getColor(AppPreferences.palette.background))
        card.setCardBackgroundColor(context.getColor(AppPreferences.palette.surface))
        card.setStrokeColor(context.getColor(AppPreferences.palette.outline))

        // `ColorStateList.valueOf` gives one color for every button state.
        primaryButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(AppPreferences.palette.accent)))
        primaryButton.setTextColor(context.getColor(AppPreferences.palette.onAccent))

        secondaryButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(AppPreferences.palette.secondary)))
        secondaryButton.setTextColor(context.getColor(AppPreferences.palette.onSecondary))
        secondaryButton.setIconTint(ColorStateList.valueOf(context.getColor(AppPreferences.palette.onSecondary)))

        // Elevated themes get a card outline and elevation, flat themes none
        val strokeWidthRes = when (theme) {
            is ElevatedTheme -> R.dimen.max_stroke_width
            is FlatTheme -> R.dimen.no_stroke_width
        }
        // `getDimension` returns pixels as a float, and `toInt` truncates them. For example, 2.75
        // pixels gives a 2-pixel stroke.
        card.setStrokeWidth(context.resources.getDimension(strokeWidthRes).toInt())

        val elevationRes = when (theme) {
            is ElevatedTheme -> R.dimen.full_elevation
            is FlatTheme -> R.dimen.no_elevation
        }
        // Elevation takes the float directly, so no rounding happens here.
        card.setElevation(context.resources.getDimension(elevationRes))

        textView.setTextColor(context.getColor(AppPreferences.palette.textPrimary))

        // Each button is restyled through the fragment, so they all share one styling rule.
        fragment.styleFab(topControlToggleFab, context)
        fragment.styleFab(shareFab, context)
        fragment.styleFab(soundFab, context)
        fragment.styleFab(themeFab, context)
        fragment.styleFab(settingsFab, context)
    }
}
