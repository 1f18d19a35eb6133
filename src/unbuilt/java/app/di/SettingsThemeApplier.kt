/*
 * Applies the current colour palette to every part of the settings screen, from the root
 * background and toolbar down to the option cards, texts and apply button. Most colours come from
 * AppSettings.palette rather than from the theme passed in. The theme only decides which of the
 * two theme cards is marked selected. The font-size cards are styled against the stored board font
 * size, or the default size when none is stored. Navigation and switch cards are handed back to
 * the settings activity's own styling methods.
 */
package app.di

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranolio.SettingsActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ads.AppSettings
import prefs.AppTheme
import prefs.BoardFontLarge
import prefs.BoardFontMedium
import prefs.BoardFontSizeDefaults
import prefs.DarkTheme
import prefs.LightTheme

/**
 * Takes every view it styles as a constructor argument, so a layout change means adding or
 * reordering parameters at each place that builds it. The activity and settings parameters have
 * the same type and are used for colours and styling respectively.
 */
class SettingsThemeApplier(
    private val rootLayout: ConstraintLayout,
    private val activity: SettingsActivity,
    private val toolbar: MaterialToolbar,
    private val icon: ImageView,
    private val titleText: MaterialTextView,
    private val settings: SettingsActivity,
    private val optionCard1: MaterialCardView,
    private val optionCard2: MaterialCardView,
    private val optionCard3: MaterialCardView,
    private val optionCard4: MaterialCardView,
    private val optionCard5: MaterialCardView,
    private val optionCard6: MaterialCardView,
    private val optionCard7: MaterialCardView,
    private val optionCard8: MaterialCardView,
    private val optionCard9: MaterialCardView,
    private val optionCard10: MaterialCardView,
    private val optionCard11: MaterialCardView,
    private val optionCard12: MaterialCardView,
    private val optionCard13: MaterialCardView,
    private val optionText1: MaterialTextView,
    private val optionText2: MaterialTextView,
    private val optionCard14: MaterialCardView,
    private val optionCard15: MaterialCardView,
    private val optionCard16: MaterialCardView,
    private val optionCard17: MaterialCardView,
    private val optionCard18: MaterialCardView,
    private val optionCard19: MaterialCardView,
    private val optionCard20: MaterialCardView,
    private val optionCard21: MaterialCardView,
    private val optionCard22: MaterialCardView,
    private val optionCard23: MaterialCardView,
    private val optionCard24: MaterialCardView,
    private val optionCard25: MaterialCardView,
    private val optionCard26: MaterialCardView,
    private val optionCard27: MaterialCardView,
    private val optionCard28: MaterialCardView,
    private val optionCard29: MaterialCardView,
    private val optionCard30: MaterialCardView,
    private val optionCard31: MaterialCardView,
    private val optionCard32: MaterialCardView,
    private val optionText3: MaterialTextView,
    private val optionText4: MaterialTextView,
    private val optionText5: MaterialTextView,
    private val optionCard33: MaterialCardView,
    private val optionCard34: MaterialCardView,
    private val optionCard35: MaterialCardView,
    private val applyButton: MaterialButton,
) : Function1<AppTheme, Unit> {

    // Can be run again after a theme change to restyle everything in place, because each call sets
    // every colour outright rather than adjusting it.
    override operator fun invoke(theme: AppTheme) {
        // The root uses the background colour while the toolbar uses the surface colour, and its
        // title, navigation icon and the header icon use the text colours.
        rootLayout.setBackgroundColor(activity.getColor(AppSettings.palette.background))
        toolbar.setTitleTextColor(activity.getColor(AppSettings.palette.toolbarText))
        toolbar.backgroundTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.surface))
        toolbar.setNavigationIconTint(activity.getColor(AppSettings.palette.primaryText))
        icon.imageTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.primaryText))
        titleText.setTextColor(activity.getColor(AppSettings.palette.primaryText))

        // The stored size is read again before each option and falls back to BoardFontSizeDefaults
        // when absent. All three cards are therefore compared against the same current level, each
        // with its own size constant.
        val level = AppSettings.boardFontSize.d() ?: BoardFontSizeDefaults
        settings.styleSizeOption(optionCard1, BoardFontLarge, level)
        val level2 = AppSettings.boardFontSize.d() ?: BoardFontSizeDefaults
        settings.styleSizeOption(optionCard2, BoardFontSizeDefaults, level2)
        val level3 = AppSettings.boardFontSize.d() ?: BoardFontSizeDefaults
        settings.styleSizeOption(optionCard3, BoardFontMedium, level3)
        // Four cards receive the shared navigation-card styling with no per-card state.
        settings.styleNavigationCard(optionCard4)
        settings.styleNavigationCard(optionCard5)
        settings.styleNavigationCard(optionCard6)
        settings.styleNavigationCard(optionCard7)
        // Cards 8 to 10 and 13 take the surface colour, while 11 and 12 take the background
        // colour, so those two blend with the page.
        optionCard8.setCardBackgroundColor(activity.getColor(AppSettings.palette.surface))
        optionCard9.setCardBackgroundColor(activity.getColor(AppSettings.palette.surface))
        optionCard10.setCardBackgroundColor(activity.getColor(AppSettings.palette.surface))
        optionCard11.setCardBackgroundColor(activity.getColor(AppSettings.palette.background))
        optionCard12.setCardBackgroundColor(activity.getColor(AppSettings.palette.background))
        optionCard13.setCardBackgroundColor(activity.getColor(AppSettings.palette.surface))
        // The first option text uses the primary text colour and the second uses the muted colour,
        // which gives a heading and subtext pair.
        optionText1.setTextColor(activity.getColor(AppSettings.palette.primaryText))
        optionText2.setTextColor(activity.getColor(AppSettings.palette.mutedText))
        // All switch cards share one styling call. Only cards 25 and 28 to 31 pass true, and the
        // rest pass false.
        settings.styleSwitchCard(optionCard14, false)
        settings.styleSwitchCard(optionCard15, false)
        settings.styleSwitchCard(optionCard16, false)
        settings.styleSwitchCard(optionCard17, false)
        settings.styleSwitchCard(optionCard18, false)
        settings.styleSwitchCard(optionCard19, false)
        settings.styleSwitchCard(optionCard20, false)
        settings.styleSwitchCard(optionCard21, false)
        settings.styleSwitchCard(optionCard22, false)
        settings.styleSwitchCard(optionCard23, false)
        settings.styleSwitchCard(optionCard24, false)
        settings.styleSwitchCard(optionCard25, true)
        settings.styleSwitchCard(optionCard26, false)
        settings.styleSwitchCard(optionCard27, false)
        settings.styleSwitchCard(optionCard28, true)
        settings.styleSwitchCard(optionCard29, true)
        settings.styleSwitchCard(optionCard30, true)
        settings.styleSwitchCard(optionCard31, true)
        // The preview card and its text use dedicated preview colours rather than the surface and
        // text colours used elsewhere.
        optionCard32.setCardBackgroundColor(activity.getColor(AppSettings.palette.previewCard))
        optionText3.setTextColor(activity.getColor(AppSettings.palette.previewText))
        optionText4.setTextColor(activity.getColor(AppSettings.palette.primaryText))
        optionText5.setTextColor(activity.getColor(AppSettings.palette.mutedText))
        // Card 33 takes the surface colour like the other plain cards above.
        optionCard33.setCardBackgroundColor(activity.getColor(AppSettings.palette.surface))
        // At most one theme card is marked. A light theme marks card 34 and a dark theme marks
        // card 35, while a theme of any other type leaves both cleared.
        settings.styleThemeOption(optionCard34, theme is LightTheme)
        settings.styleThemeOption(optionCard35, theme is DarkTheme)
        // The apply button is given the accent colour with the matching on-accent text.
        applyButton.setBackgroundColor(activity.getColor(AppSettings.palette.accent))
        applyButton.setTextColor(activity.getColor(AppSettings.palette.onAccent))
    }
}
