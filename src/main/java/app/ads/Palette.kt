/*
 * Turns the current theme into colour resource ids, one getter per role. Every getter calls pick,
 * which calls the theme lambda again, so nothing is cached: a screen that keeps an id from an
 * earlier read keeps the old theme's colour until it reads again. The values are resource ids, not
 * colours; passing one straight to a setter that takes a colour int would draw the id's number as
 * a colour. The constructor is internal, and AppSettings builds its palette over themeLive. The
 * extension properties at the end only forward to surface, outline and accent.
 */
package app.ads

import androidx.annotation.ColorRes
import com.classic.mobile.sudoku.R
import model.AppTheme
import model.DarkTheme

/**
 * The theme colours, one member per colour role. Each member is the R.color id of that role in the
 * current theme: its dark_ colour under [DarkTheme] and its day_ colour otherwise (values/colors.xml).
 * Read it as `context.getColor(AppSettings.palette.accent)`; the id follows the theme at each read.
 *
 * The code brought over from the compiled build reads these roles through several holder names
 * (AppSettings.theme, .colors, .colorPalette, .ColorPalette, ThemeSettings.colors,
 * AppPreferences.palette, theme.AppTheme.colors, MainApplication.theme, ThemeColors.current), all
 * of which stand for this palette; each role below lists the member names its callers use.
 */
class Palette internal constructor(private val theme: () -> AppTheme?) {

    /**
     * Only DarkTheme, or a subtype of it, selects the dark id; every other theme, and null when
     * themeLive holds no value, selects the day id. Example: with themeLive holding DarkTheme,
     * accent returns R.color.dark_accent; after applyTheme with another theme, the next read
     * returns R.color.day_accent. Both ids are named in code, so a new role compiles only once
     * both its day_ and dark_ colours exist.
     */
    @ColorRes
    private fun pick(@ColorRes day: Int, @ColorRes dark: Int): Int = if (theme() is DarkTheme) dark else day

    // Screens, cards and controls

    /** Screen background. Also: backgroundColor, rootBackgroundColor, ThemeColors.backgroundColor. */
    val background: Int @ColorRes get() = pick(R.color.day_background, R.color.dark_background)

    /**
     * Cards, dialogs, toolbars, the bottom bar. Also: card, cardColor, cardFill, cardBackground(Color),
     * surfaceColor, dialogBackgroundColor, fabBackground, sessionHintBackground, toolbar(Color),
     * navigationBarColor.
     */
    val surface: Int @ColorRes get() = pick(R.color.day_surface, R.color.dark_surface)

    /**
     * Strokes, dividers, progress tracks and the fill of unselected cards and switches. Also:
     * surfaceVariant, strokeColor, cardStroke(Color), trackColor, trackBackground, inactive, muted
     * (ThemeSettings), mutedColor.
     */
    val outline: Int @ColorRes get() = pick(R.color.day_outline, R.color.dark_outline)

    /**
     * The main colour: primary buttons, selected items, progress indicators, tooltips. Also:
     * accentColor, checkedBtn, primaryButtonColor, indicatorColor, iconColor, highlightStroke,
     * switchTrackOn, scoreTextColor, tooltipColor, activeColor.
     */
    val accent: Int @ColorRes get() = pick(R.color.day_accent, R.color.dark_accent)

    /** Text and icons on [accent]. Also: onAccentColor, textBtn, primaryButtonTextColor, buttonTextColor. */
    val onAccent: Int @ColorRes get() = pick(R.color.day_on_accent, R.color.dark_on_accent)

    /**
     * Secondary buttons and unchecked toggle buttons, inactive cards. Also: secondaryButtonColor,
     * disabledBtn, cancelTint, inactiveSurface, inactiveCardColor.
     */
    val secondary: Int @ColorRes get() = pick(R.color.day_secondary, R.color.dark_secondary)

    /**
     * Text on [secondary] and on [outline] fills. Also: secondaryButtonTextColor,
     * onSecondaryButtonColor, textChecked, cancelText, inactiveText(Color), muted (AppSettings.theme).
     */
    val onSecondary: Int @ColorRes get() = pick(R.color.day_on_secondary, R.color.dark_on_secondary)

    /**
     * Main text and icons. Also: primaryText(Color), primary (board text), text, textColor, titleText,
     * headerText, dialogHeaderColor, dialogTextColor, toolbarText, iconTint, levelTextColor,
     * fabIconColor, navigationIconColor, navigationTextColor.
     */
    val textPrimary: Int @ColorRes get() = pick(R.color.day_text_primary, R.color.dark_text_primary)

    /**
     * Subtitles, descriptions, inactive labels. Also: secondaryText(Color), subText(Color), mutedText,
     * hintText, limitTint, inactiveColor.
     */
    val textSecondary: Int @ColorRes get() = pick(R.color.day_text_secondary, R.color.dark_text_secondary)

    /**
     * A light tint of the accent: number chips, marked cards, ripples, the selected nav item. Also:
     * highlightColor, highlightFill, highlightBackground, numberCard(Background), cellBackground,
     * previewCard, rippleColor, navigationIndicatorColor.
     */
    val highlight: Int @ColorRes get() = pick(R.color.day_highlight, R.color.dark_highlight)

    /** Text on [highlight]. Also: highlightText(Color), numberText, cellText, previewText. */
    val onHighlight: Int @ColorRes get() = pick(R.color.day_on_highlight, R.color.dark_on_highlight)

    /** A right move's notice. Also: successNotice, AppSettings.successColor. */
    val success: Int @ColorRes get() = pick(R.color.day_success, R.color.dark_success)

    /** A wrong move's notice. Also: errorNoticeId, AppSettings.errorColor. */
    val error: Int @ColorRes get() = pick(R.color.day_error, R.color.dark_error)

    // The new-game dialog's level buttons (MainApplication.theme.buttonTint1..6 and buttonText1..6)

    val levelLight: Int @ColorRes get() = pick(R.color.day_level_light, R.color.dark_level_light)
    /**
     * Fill of the Easy level button. Every level role takes onLevel as its text colour, so each
     * level colour has to read well under that one text colour in both themes.
     */
    val levelEasy: Int @ColorRes get() = pick(R.color.day_level_easy, R.color.dark_level_easy)
    /**
     * Fill of the Medium level button. A new level needs its own getter and its own day_ and dark_
     * colour pair, since pick takes both ids.
     */
    val levelMedium: Int @ColorRes get() = pick(R.color.day_level_medium, R.color.dark_level_medium)
    /**
     * Fill of the Hard level button. Like every role it is resolved at each read, so a dialog
     * opened after a theme change gets the new colour.
     */
    val levelHard: Int @ColorRes get() = pick(R.color.day_level_hard, R.color.dark_level_hard)
    /**
     * Fill of the Expert level button: R.color.dark_level_expert under DarkTheme,
     * R.color.day_level_expert otherwise.
     */
    val levelExpert: Int @ColorRes get() = pick(R.color.day_level_expert, R.color.dark_level_expert)
    /**
     * Fill of the Legend level button, the last of the six level roles in declaration order, from
     * levelLight to levelLegend.
     */
    val levelLegend: Int @ColorRes get() = pick(R.color.day_level_legend, R.color.dark_level_legend)

    /** Text on every level colour. */
    val onLevel: Int @ColorRes get() = pick(R.color.day_on_level, R.color.dark_on_level)

    // The board (AppSettings.theme.*Color in BoardThemeApplier, theme.AppTheme.colors.* in BoardView)

    /** Behind the board. Also: boardBackgroundColor. */
    val boardBackground: Int @ColorRes get() = pick(R.color.day_board_background, R.color.dark_board_background)

    /** Region Highlight: the selected cell's row, column and box, a tint of the board. Also: cellFill(Color). */
    val cellFill: Int @ColorRes get() = pick(R.color.day_cell_fill, R.color.dark_cell_fill)

    /** The selected cell. Also: selectedCell(Color). */
    val selectedCell: Int @ColorRes get() = pick(R.color.day_selected_cell, R.color.dark_selected_cell)

    /** Wrong numbers equal to the selected one, and the range from the selection to a matched cell. Also: relatedFill(Color). */
    val relatedFill: Int @ColorRes get() = pick(R.color.day_related_fill, R.color.dark_related_fill)

    /** Cells holding the selected number. Also: sameValueFill(Color). */
    val sameValueFill: Int @ColorRes get() = pick(R.color.day_same_value_fill, R.color.dark_same_value_fill)

    /** Cells swept by the row/column/box filter. Also: scanFill(Color). */
    val scanFill: Int @ColorRes get() = pick(R.color.day_scan_fill, R.color.dark_scan_fill)

    /** Cells marked over the board, and the close-zoom button. Also: overlayFill(Color). */
    val overlayFill: Int @ColorRes get() = pick(R.color.day_overlay_fill, R.color.dark_overlay_fill)

    /** The board's outer grid lines. Also: gridLine(Color), lineColor (SessionHintView). */
    val gridLine: Int @ColorRes get() = pick(R.color.day_grid_line, R.color.dark_grid_line)

    /** Lines between boxes. Also: majorLine(Color). */
    val majorLine: Int @ColorRes get() = pick(R.color.day_major_line, R.color.dark_major_line)

    /** Lines between cells. Also: minorLine(Color). */
    val minorLine: Int @ColorRes get() = pick(R.color.day_minor_line, R.color.dark_minor_line)

    /** Given digits over the marked region. Also: givenText(Color). */
    val givenText: Int @ColorRes get() = pick(R.color.day_given_text, R.color.dark_given_text)

    /** The player's digits. Also: unlockedText(Color). */
    val playerText: Int @ColorRes get() = pick(R.color.day_player_text, R.color.dark_player_text)

    /** Revealed (hinted) digits. Also: defaultText(Color). */
    val revealedText: Int @ColorRes get() = pick(R.color.day_revealed_text, R.color.dark_revealed_text)

    /** Pencil notes. Also: note, noteColor. */
    val noteText: Int @ColorRes get() = pick(R.color.day_note_text, R.color.dark_note_text)

    /** Notes and revealed digits that match the selected number. Also: noteHighlight(Color). */
    val noteHighlight: Int @ColorRes get() = pick(R.color.day_note_highlight, R.color.dark_note_highlight)
}

// Settings screen: the names SettingsActivity reads through AppSettings.ColorPalette,
// outside the class so that each colour role stays one member.

/** [Palette.surface]. */
val Palette.cardBackground: Int @ColorRes get() = surface

/** [Palette.outline]. */
val Palette.inactive: Int @ColorRes get() = outline

/** [Palette.accent]. */
val Palette.switchTrackOn: Int @ColorRes get() = accent
