/*
 * Holds the app's settings in one process-wide object: observable LiveData values for the screens
 * and plain @JvmField flags for the Java jobs. The palette reads themeLive at every access, so
 * after applyTheme every later read returns the new theme's colour ids. The flags are plain
 * fields. isPremium, isAdFree and musicMuted read them anew on each call, but no observer hears of
 * a change. Nothing here writes preferences; a value changes only when a caller sets it.
 */
package app.ads

import androidx.lifecycle.MutableLiveData
import model.AppTheme
import model.BoardFontDefault
import model.BoardFontSizeValue
import model.DefaultTheme

/**
 * The app-wide settings the screens read. Each value mirrors one preference of app_shared_pref
 * (key after it) and starts at that preference's default; the settings jobs post it after the
 * write, and SettingsScreenViewModel.loadSettings reads it back from the preferences.
 */
object AppSettings {
    /**
     * Every value starts set, so an observer added before the preferences are read gets the
     * default at once rather than null.
     */
    val themeLive = MutableLiveData<AppTheme>(DefaultTheme) // app_c_theme
    val boardFontSize = MutableLiveData<BoardFontSizeValue>(BoardFontDefault) // board_font_size
    val gameSound = MutableLiveData(true) // game_sound_status
    val gameVibration = MutableLiveData(true) // game_vibration
    val adSound = MutableLiveData(true) // ads_sound
    val showScore = MutableLiveData(true) // game_score
    val scoreAnimation = MutableLiveData(true) // score_anim
    val showMistakes = MutableLiveData(true) // mistakes_states
    val undoAction = MutableLiveData(true) // undo_pa
    val eraseAction = MutableLiveData(true) // erase_pa
    val zoomAction = MutableLiveData(true) // zoom_pa
    val fastPenAction = MutableLiveData(true) // fastpen_pa
    val boardOnlyAction = MutableLiveData(true) // board_only_pa
    val findEasyHardAction = MutableLiveData(true) // find_easyhard_pa
    val showTimer = MutableLiveData(true) // game_time
    val regionHighlight = MutableLiveData(true) // region_highlight
    val highlightSameNumbers = MutableLiveData(true) // same_numbers_highlight
    val numberResultIndicator = MutableLiveData(true) // nr_indicator
    /**
     * Unlike the other switches, these two start off.
     */
    val alwaysOnPencilNote = MutableLiveData(false) // alwaysOnPencilNote
    val hideCompletedNumbers = MutableLiveData(false) // rm_completed_numbers

    /** The theme colours (R.color ids) of the theme in [themeLive]; see [Palette]. */
    @JvmField val palette = Palette { themeLive.value }

    // Read at start by InitScreenLoadJob3 and ApplyPaymentSettings; plain fields for the Java jobs.

    /** The stored plan (active_plan) is monthly, yearly or the trial and has days left. Unpaid until then. */
    @JvmField var premiumActive = false // active_plan
    /** Within two days of the first launch stored in ads_free_period: ads are paused. */
    @JvmField var adsPaused = false // ads_free_period
    /** Whether the jumbo-fill credit dialog is still to be shown. */
    @JvmField var themeReady = true // jumbofill_credit_dialog
    /** Whether the RCB-filter credit dialog is still to be shown. */
    @JvmField var adsReady = true // rcbfilter_credit_dialog

    // Home

    /** Whether the top control bar shows at the next launch (Home's toggle; not stored). */
    var showInitTopControl = true

    /** Shows [theme] at once; the view model stores it (app_c_theme). */
    fun applyTheme(theme: AppTheme) {
        // Uses setValue, so call it on the main thread; observers then run at once, and the
        // palette's next read already follows the new theme.
        themeLive.value = theme
    }

    // Board: the names the board view model reads. isPremium and isAdFree are the plan
    // and ad-free flags above, never set by default.
    val isPremium: Boolean get() = premiumActive
    /**
     * Example: with premiumActive false and adsPaused true, isPremium is false, isAdFree is true
     * and musicMuted is true.
     */
    val isAdFree: Boolean get() = adsPaused

    /** The popup types of the board's messages (InsightPopup.show): the colour (R.color id) of the tooltip. */
    object Location {
        /**
         * A getter, so it reads the theme again each time: DarkTheme gives R.color.dark_accent,
         * and any other theme or no theme gives R.color.day_accent.
         */
        val POPUP_MESSAGE: Int get() = palette.accent
    }

    // Settings screen.

    /** The palette under the name SettingsActivity reads it by. */
    val ColorPalette: Palette get() = palette

    /** The Play product id of the one-off "remove ads" purchase (the settings screen's Remove Ads button). */
    const val RemoveAds = "remove_ads"

    // Board screen: how the player enters numbers (BoardTooltip); no setting changes it.
    @JvmField var inputMode: input.InputMode = model.ClassicInputMode

    // Insights: the name CellInsightsPanel and BoardHintsCoroutine read for "no ads": the
    // plan or the first days' ad-free period, the flags the ad manager checks. Never set by default.
    @JvmStatic val musicMuted: Boolean get() = isPremium || isAdFree
}
