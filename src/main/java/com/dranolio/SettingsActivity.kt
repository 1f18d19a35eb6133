/*
 * Runs the settings screen: it binds each setting card in the layout to a tap handler, keeps each
 * card's checked state, selection and colours in step with the AppSettings LiveData values, and
 * plays a click sound from a SoundPool. A tap mostly flows one way: the card's lambda hands the
 * new value to SettingsToggleCallback, SettingsModeToggle or another app/di helper, and the
 * observers (CardCheckedApplier, boardFontSize, themeLive) then restyle the views from the stored
 * value. The showingStored flag is the state shared by setSwitchChecked and the switch listeners,
 * so a programmatic check change is not taken as a tap. Observers use the activity as lifecycle
 * owner, so they first fire once it starts and stop on destroy. The SoundPool exists from onCreate
 * until onDestroy releases it.
 */
package com.dranolio

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import java.lang.ref.WeakReference
import model.DefaultTheme as AppThemeDefaults
import model.BoardFontLarge
import model.BoardFontMedium
import model.BoardFontDefault
import model.BoardFontSizeValue
import model.DarkTheme
import app.ads.AppSettings
import app.di.CardCheckedApplier
import app.ads.cardBackground
import app.ads.inactive
import app.ads.switchTrackOn
import app.di.GeneratedComponentActivity
import app.di.SettingsActionHandler
import app.di.SettingsClickListener
import app.di.SettingsModeToggle
import app.di.SettingsToggleCallback
import utils.SystemBars

/**
 * Holds the click sound and the showingStored flag; every view reference is a local of onCreate,
 * captured by the listeners and observers registered there.
 */
class SettingsActivity : GeneratedComponentActivity(3) {

    /**
     * Null when the builder threw in onCreate or after onDestroy; playClickSound then returns at
     * once.
     */
    private var soundPool: SoundPool? = null
    /**
     * -1 means no sample is loaded, the same value as NO_SOUND_ID; onCreate also stores -1 when
     * there is no pool to load into.
     */
    private var soundId = -1

    fun playClickSound() {
        // Both fields are read once into locals, so the check and the play call use the same pair
        // of values.
        val pool = soundPool ?: return
        val id = soundId
        // The Audio Effects card writes gameSound (game_sound_status), which is why that value gates the click
        // sound here. Sound is also skipped while no sample id was obtained.
        if (AppSettings.gameSound.value == true && id != -1) {
            try {
                // Full volume on both channels, priority 1, loop 0 (play once) and rate 1f (normal
                // speed). Any exception is dropped, so a sound failure never stops the tap that
                // caused it.
                pool.play(id, 1f, 1f, 1, 0, 1f)
            } catch (_: Exception) {}
        }
    }

    /**
     * Created on first access and scoped to this activity, so the same instance survives a
     * configuration change.
     */
    val viewModel: SettingsScreenViewModel by viewModels()

    /** True while a stored value is shown on a switch, which is no tap: bindSwitchCard's listener skips it. */
    private var showingStored = false

    /**
     * The flag is raised before isChecked is set because the listener from bindSwitchCard runs
     * inside that setter when the value changes; lowering it right after means any later user tap
     * is passed on again. If the switch already holds the value, no listener runs at all.
     */
    fun setSwitchChecked(card: MaterialCardView, checked: Boolean) {
        showingStored = true
        card.findViewById<MaterialSwitch>(R.id.mtrl_switch).isChecked = checked
        showingStored = false
    }

    /**
     * Styles one of the three size cards as selected or not, comparing by runtime class rather
     * than by equals, so any instance of the same size type counts as a match. Example: with
     * currentTextSize a BoardFontMedium, only the card paired with BoardFontMedium gets the accent
     * look and the other two get the inactive look.
     */
    fun styleSizeOption(
        card: MaterialCardView,
        isSelected: BoardFontSizeValue,
        currentTextSize: BoardFontSizeValue
    ) {
        val context = WeakReference(card.context).get() ?: card.context
        val sizeTitleTv = card.findViewById<MaterialTextView>(R.id.size_title_tv)
        val sizePreviewTv: TextView = card.findViewById<MaterialTextView>(R.id.size_preview_tv)
        val sizePreviewCv = card.findViewById<MaterialCardView>(R.id.size_preview_cv)
        val checkIv = card.findViewById<ImageView>(R.id.size_check_iv)

        // Both branches set every colour and the icon, so a card is fully restyled whichever state
        // it held before; only the card background is the same in both.
        if (currentTextSize.javaClass == isSelected.javaClass) {
            card.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.cardBackground))
            sizeTitleTv.setBackgroundColor(context.getColor(AppSettings.ColorPalette.accent))
            sizeTitleTv.setTextColor(context.getColor(AppSettings.ColorPalette.onAccent))
            sizePreviewCv.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.accent))
            sizePreviewTv.setTextColor(context.getColor(AppSettings.ColorPalette.onAccent))
            card.setStrokeColor(context.getColor(AppSettings.ColorPalette.accent))
            checkIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked_circle))
            checkIv.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.accent))
        } else {
            card.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.cardBackground))
            sizeTitleTv.setBackgroundColor(context.getColor(AppSettings.ColorPalette.inactive))
            sizeTitleTv.setTextColor(context.getColor(AppSettings.ColorPalette.textSecondary))
            sizePreviewCv.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.inactive))
            sizePreviewTv.setTextColor(context.getColor(AppSettings.ColorPalette.textPrimary))
            card.setStrokeColor(context.getColor(AppSettings.ColorPalette.inactive))
            checkIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_button))
            checkIv.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.inactive))
        }
    }

    /**
     * Sets colours only; the icon, title and click action come from bindActionCard, and this runs
     * on every theme emission.
     */
    fun styleLinkCard(card: MaterialCardView) {
        val context = WeakReference(card.context).get() ?: card.context
        card.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.cardBackground))
        val iconIv = card.findViewById<ImageView>(R.id.icon_iv)
        val titleTv: TextView = card.findViewById<MaterialTextView>(R.id.title_tv)
        val rightArrowIv = card.findViewById<ImageView>(R.id.right_arrow_iv)
        iconIv.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.textPrimary))
        titleTv.setTextColor(context.getColor(AppSettings.ColorPalette.textPrimary))
        rightArrowIv.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.textSecondary))
    }

    // The icon keeps its own colours when isFeatureEnabled is true
    fun styleSwitchCard(card: MaterialCardView, isFeatureEnabled: Boolean) {
        // Every call in this class passes false, so each switch card's icon gets the textPrimary
        // tint.
        val context = WeakReference(card.context).get() ?: card.context

        card.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.cardBackground))

        val iconIv = card.findViewById<ImageView>(R.id.icon_iv)
        val switchTitleTv: TextView = card.findViewById<MaterialTextView>(R.id.switch_title_tv)
        val switchSubTitleTv = card.findViewById<MaterialTextView>(R.id.switch_subtitle_tv)
        val mtrlSwitch = card.findViewById<MaterialSwitch>(R.id.mtrl_switch)

        if (!isFeatureEnabled) {
            iconIv.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.textPrimary))
        }
        switchTitleTv.setTextColor(context.getColor(AppSettings.ColorPalette.textPrimary))
        // A subtitle hidden by bindSwitchCard (null description) is left uncoloured.
        if (switchSubTitleTv.visibility == View.VISIBLE) {
            switchSubTitleTv.setTextColor(context.getColor(AppSettings.ColorPalette.textSecondary))
        }

        // ColorStateList takes the first entry whose states match, so the unchecked entry (minus
        // sign, not checked) gets inactive and a checked switch falls through to switchTrackOn.
        mtrlSwitch.trackTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                context.getColor(AppSettings.ColorPalette.inactive),
                context.getColor(AppSettings.ColorPalette.switchTrackOn)
            )
        )
        // MULTIPLY blends the tint with the drawable's own colours instead of replacing them; the
        // thumb gets the mode but no thumb tint list is set here.
        val mode = PorterDuff.Mode.MULTIPLY
        mtrlSwitch.trackTintMode = mode
        mtrlSwitch.thumbTintMode = mode
    }

    /**
     * Fills the icon and title and sets the tap action; the colours are applied later by
     * styleLinkCard from the theme observer.
     */
    fun bindActionCard(
        view: MaterialCardView,
        icon: Int,
        title: String,
        callback: () -> Unit
    ) {
        val context = WeakReference(view.context).get() ?: view.context
        view.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.cardBackground))
        val iconIv = view.findViewById<ImageView>(R.id.icon_iv)
        val titleTv: TextView = view.findViewById<MaterialTextView>(R.id.title_tv)
        iconIv.setImageDrawable(ContextCompat.getDrawable(context, icon))
        titleTv.text = title
        // The callback runs on every tap with no debounce, so a double tap starts its action
        // twice.
        view.setOnClickListener { callback() }
    }

    /**
     * Fills one switch card and routes both the switch itself and a tap on the card body to
     * onToggle with the wanted new state.
     */
    fun bindSwitchCard(
        view: MaterialCardView,
        icon: Int,
        title: String,
        description: String?,
        onToggle: (Boolean) -> Unit
    ) {
        val context = WeakReference(view.context).get() ?: view.context
        val iconIv = view.findViewById<ImageView>(R.id.icon_iv)
        val titleTv: TextView = view.findViewById<MaterialTextView>(R.id.switch_title_tv)
        val descTv = view.findViewById<MaterialTextView>(R.id.switch_subtitle_tv)
        val switchSw: CompoundButton = view.findViewById<MaterialSwitch>(R.id.mtrl_switch)

        iconIv.setImageDrawable(ContextCompat.getDrawable(context, icon))
        titleTv.text = title
        // With a null description the subtitle is GONE, so the card collapses to the title row and
        // styleSwitchCard later skips colouring it.
        description?.let { descTv.text = it } ?: run { descTv.visibility = View.GONE }

        // A change of the switch reaches onToggle here, except the one setSwitchChecked makes when a
        // setting's LiveData emits: that only shows the stored value, so a tap calls its setter once.
        switchSw.setOnCheckedChangeListener { _, isChecked ->
            if (!showingStored) onToggle(isChecked)
        }

        // A tap on the card body asks for the opposite of the switch's current state but does not
        // flip the switch; the switch changes only when its checked state is set, such as through
        // setSwitchChecked.
        view.setOnClickListener {
            onToggle(!switchSw.isChecked)
        }
    }

    /**
     * Uses the activity's own getColor for the palette colours, unlike the other stylers, which
     * read colours from the card's context.
     */
    fun styleThemeCard(card: MaterialCardView, isSelected: Boolean) {
        card.setCardBackgroundColor(getColor(AppSettings.ColorPalette.cardBackground))
        val themeIv: ImageView = card.findViewById(R.id.theme_iv)
        val themeTv: TextView = card.findViewById<MaterialTextView>(R.id.theme_tv)
        val radioIv: ImageView = card.findViewById(R.id.radio_iv)
        themeIv.imageTintList = ColorStateList.valueOf(getColor(AppSettings.ColorPalette.textPrimary))
        themeTv.setTextColor(getColor(AppSettings.ColorPalette.textPrimary))
        radioIv.imageTintList = ColorStateList.valueOf(
            getColor(if (isSelected) AppSettings.ColorPalette.accent else AppSettings.ColorPalette.inactive)
        )
        // The selected card shows the checked circle and the other the empty radio, matching the
        // accent and inactive tints set just above.
        val drawable = if (isSelected) R.drawable.ic_checked_circle else R.drawable.radio_button
        radioIv.setImageDrawable(ContextCompat.getDrawable(card.context, drawable))
    }

    /**
     * Fills the icon and title and sets the click; the radio mark is styled only by
     * styleThemeCard.
     */
    fun bindThemeCard(view: MaterialCardView, icon: Int, title: String, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
        view.setCardBackgroundColor(getColor(AppSettings.ColorPalette.cardBackground))
        val themeIv: ImageView = view.findViewById(R.id.theme_iv)
        val themeTv: TextView = view.findViewById<MaterialTextView>(R.id.theme_tv)
        themeIv.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
        themeTv.text = title
    }

    /**
     * The layout is set before any findViewById, since every lookup below needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // Collect and load settings state from ViewModel
        viewModel.loadSettings()

        // Sound pool for the button click effect
        soundPool = try {
            // One stream at most, so a new click replaces one still playing. Game usage and
            // sonification content type describe the sound to the system; any failure here leaves
            // the pool null and the screen silent.
            SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // load works asynchronously and returns an id right away, so a tap before loading finishes
        // can play nothing.
        soundId = soundPool?.load(this, R.raw.ui_click, 1) ?: -1

        // Every view is looked up once here and captured by the lambdas and observers below.
        val parentLayoutCl= findViewById<ConstraintLayout>(R.id.parent_cl)

        val topAppBarMtb= findViewById<MaterialToolbar>(R.id.mtrl_toolbar)

        val premiumContainerCv= findViewById<MaterialCardView>(R.id.get_premium)
        val updateAppContainerCv= findViewById<MaterialCardView>(R.id.update_app)

        val appPremiumContainerCv= findViewById<MaterialCardView>(R.id.app_premium_container_cv)
        val appWideSettingsContainerCv= findViewById<MaterialCardView>(R.id.app_wide_settings_container_cv)
        val themeSettingsContainerCv= findViewById<MaterialCardView>(R.id.theme_settings_container_cv)
        val boardSettingsContainerCv= findViewById<MaterialCardView>(R.id.board_settings_container_cv)
        val appLinksContainerCv= findViewById<MaterialCardView>(R.id.app_links_container_cv)
        val playActionControlsSettingsContainerCv= findViewById<MaterialCardView>(R.id.play_action_controls_settings_container_cv)

        //App Settings
        val soundStateCv= findViewById<MaterialCardView>(R.id.audio_effects_switch)
        val vibrationStateCv= findViewById<MaterialCardView>(R.id.vibration_switch)
        val musicStateCv= findViewById<MaterialCardView>(R.id.mute_ads_switch)

        val dayThemeCv= findViewById<MaterialCardView>(R.id.day_theme_switch)
        val darkThemeCv= findViewById<MaterialCardView>(R.id.dark_theme_switch)

        val scoreStateCv= findViewById<MaterialCardView>(R.id.score_switch)
        val timerStateCv= findViewById<MaterialCardView>(R.id.timer_switch)
        val effectsSwitchCv= findViewById<MaterialCardView>(R.id.region_highlight_switch)
        val selectionHighlightStateCv= findViewById<MaterialCardView>(R.id.highlight_same_numbers_switch)
        val highContrastSwitchCv= findViewById<MaterialCardView>(R.id.number_result_indicator_switch)
        val alwaysOnPencilSwitchCv= findViewById<MaterialCardView>(R.id.always_on_pencil_note_switch)
        val removeCompletedNumbersSwitchCv= findViewById<MaterialCardView>(R.id.remove_completed_numbers_switch)
        val scoreAnimationSwitchCv= findViewById<MaterialCardView>(R.id.score_animation_switch)
        val showMistakesSwitchCv= findViewById<MaterialCardView>(R.id.mistakes_switch)

        val privacyPolicyContainerCv= findViewById<MaterialCardView>(R.id.privacy_policy)
        val emailUsContainerCv= findViewById<MaterialCardView>(R.id.email_us)

        val boardTextSizeTitleIv= findViewById<ImageView>(R.id.board_text_size_title_iv)
        val boardTextSizeTitleTv= findViewById<MaterialTextView>(R.id.board_text_size_title_tv)
        val smallTextSizeCv= findViewById<MaterialCardView>(R.id.small_text_size)
        val mediumTextSizeCv= findViewById<MaterialCardView>(R.id.medium_text_size)
        val largeTextSizeCv= findViewById<MaterialCardView>(R.id.large_text_size)

        val revokeAdConsentContainerCv= findViewById<MaterialCardView>(R.id.revoke_ad_consent_container_cv)
        val revokeAdConsentQuesTv= findViewById<MaterialTextView>(R.id.revoke_ad_consent_ques_tv)
        val revokeAdConsentNoticeTv= findViewById<MaterialTextView>(R.id.revoke_ad_consent_notice_tv)
        val revokeAdConsentCv= findViewById<MaterialCardView>(R.id.revoke_ad_consent_cv)
        val revokeAdConsentTv= findViewById<MaterialTextView>(R.id.revoke_ad_consent_tv)

        val playActionControlTitleTv= findViewById<MaterialTextView>(R.id.play_action_control_title_tv)
        val playActionControlDescriptionTv= findViewById<MaterialTextView>(R.id.play_action_control_desc_tv)

        //Toggle buttons
        val undoStateSwitchCv= findViewById<MaterialCardView>(R.id.undo_state_switch)
        val eraseStateSwitchCv= findViewById<MaterialCardView>(R.id.erase_state_switch)
        val zoomStateSwitchCv= findViewById<MaterialCardView>(R.id.zoom_state_switch)
        val fastPenStateSwitchCv= findViewById<MaterialCardView>(R.id.fastpen_state_switch)
        val boardOnlyStateSwitchCv= findViewById<MaterialCardView>(R.id.boardonly_state_switch)
        val find49EasyHardStateSwitchCv= findViewById<MaterialCardView>(R.id.findeasyhard_state_switch)

        val removeAdsButtonMb= findViewById<MaterialButton>(R.id.remove_ad_btn)

        // The revoke-consent block is shown only while autoSaveEnabled is true and is removed from
        // the layout otherwise.
        viewModel.autoSaveEnabled.observe(this) { show ->
            revokeAdConsentContainerCv.visibility = if (show) View.VISIBLE else View.GONE
        }

        // Resolves to this activity; the click lambdas below use it for context, messages and
        // starting other screens.
        val activity = WeakReference(this).get() ?: this

        // These writes only store the choice. Card highlighting is redone by the boardFontSize
        // observer below.
        smallTextSizeCv.setOnClickListener { SettingsToggleCallback(this, 18)(BoardFontDefault) }
        mediumTextSizeCv.setOnClickListener { SettingsToggleCallback(this, 18)(BoardFontMedium) }
        largeTextSizeCv.setOnClickListener { SettingsToggleCallback(this, 18)(BoardFontLarge) }

        // Toolbar back button
        topAppBarMtb.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the activity closes.
            this.onBackPressedDispatcher.onBackPressed()
        }

        bindActionCard(premiumContainerCv, R.drawable.crown, "Get Premium") {
            // The connection is checked before the plans screen opens, as its purchases need it.
            // When offline, the user is told and the plans screen does not open.
            if (!BoardFrameLayout.isInternetAvailable(activity)) {
                BoardFrameLayout.showSmartMarquee(
                    activity,
                    "No internet connection…",
                    "A working connection is required to save data.",
                )
                return@bindActionCard
            }
            // SettingsActionHandler is given the activity twice and the number 0.
            SettingsActionHandler(activity, activity, 0)()
        }

        // Opens the store page for this app's own package name through the market scheme.
        bindActionCard(updateAppContainerCv, R.drawable.ic_download, "Update Game") {
            val appPackageName: String = activity.packageName
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$appPackageName".toUri()
                    )
                )
            } catch (_: Exception) {
                // Runs when no installed app accepts the market link, as startActivity then
                // throws.
                BoardFrameLayout.showSmartMarquee(
                    activity,
                    "Oops! Can't find Play Store",
                    "Please open Play Store manually, then check for updates."
                )
            }
        }

        bindActionCard(emailUsContainerCv, R.drawable.email, "Email Us") {
            try {
                // SENDTO with a mailto address matches only apps that handle email, and the
                // chooser lets the user pick one with the subject and greeting already filled in.
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@sudoku-app.example", null)).apply {
                    putExtra(Intent.EXTRA_SUBJECT, "Sudoku Master 16x16 - Feedback / Help")
                    putExtra(Intent.EXTRA_TEXT, "Hello,\n\n")
                }
                activity.startActivity(Intent.createChooser(emailIntent, "Choose the Email Client: "))
            } catch (_: Exception) {
                BoardFrameLayout.showSmartMarquee(
                    activity,
                    "Oops! Can't find Email client",
                    "Please install an Email client, then visit this page again."
                )
            }
        }

        bindActionCard(privacyPolicyContainerCv, R.drawable.ic_external_link_open, "Privacy Policy") {
            try {
                // ACTION_VIEW on an https address lets the default browser or a chooser open the
                // page.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("https://privacy.sudoku-app.example/").toUri()
                    )
                )
            } catch (_: Exception) {
                BoardFrameLayout.showSmartMarquee(
                    activity,
                    "Sorry, can't open link",
                    "Please open it manually."
                )
            }
        }

        // Each switch card gives SettingsToggleCallback its own number along with the new checked
        // state.
        bindSwitchCard(soundStateCv, R.drawable.ic_sound_on, "Audio Effects", null) { SettingsToggleCallback(this, 0)(it) }
        bindSwitchCard(vibrationStateCv, R.drawable.vibration, "Vibration", null) { SettingsToggleCallback(this, 1)(it) }
        bindSwitchCard(
            musicStateCv, R.drawable.ads, "Mute Ads",
            "This setting is independent of the Game's sound settings. In addition, It may not work on all ads."
        ) { SettingsToggleCallback(this, 2)(it) }

        bindThemeCard(dayThemeCv, R.drawable.ic_sun, "Day Mode") {
            // The toggle runs only when the current theme is not already the default one, so
            // tapping the selected card does nothing; both radios are restyled at once either way,
            // ahead of the themeLive emission.
            if (AppSettings.themeLive.value !is AppThemeDefaults) {
                SettingsModeToggle(this, darkThemeCv, dayThemeCv, 0)()
            }
            styleThemeCard(dayThemeCv, true)
            styleThemeCard(darkThemeCv, false)
        }
        bindThemeCard(darkThemeCv, R.drawable.ic_moon, "Dark Mode") {
            // Same as the day card, but for DarkTheme: the toggle runs only when another theme is
            // active.
            if (AppSettings.themeLive.value !is DarkTheme) {
                SettingsModeToggle(this, darkThemeCv, dayThemeCv, 1)()
            }
            styleThemeCard(dayThemeCv, false)
            styleThemeCard(darkThemeCv, true)
        }
        // Shows the current theme before the observer fires; with a null value both `is` checks
        // fail and neither card is marked.
        styleThemeCard(dayThemeCv, AppSettings.themeLive.value is AppThemeDefaults)
        styleThemeCard(darkThemeCv, AppSettings.themeLive.value is DarkTheme)

        // The toggle numbers follow the order of the cards bound here, 3 up to 17.
        bindSwitchCard(
            scoreStateCv, R.drawable.score_ico, "Show Score",
            "Hiding the score doesn't stop its counting."
        ) { SettingsToggleCallback(this, 3)(it) }
        bindSwitchCard(
            scoreAnimationSwitchCv, R.drawable.animation, "Enable Score Animation",
            "When enabled, it displays the increase in score with beautiful animations."
        ) { SettingsToggleCallback(this, 4)(it) }
        bindSwitchCard(
            showMistakesSwitchCv, R.drawable.wrong_input, activity.getString(R.string.show_mistakes_title),
            activity.getString(R.string.show_mistakes_desc)
        ) { SettingsToggleCallback(this, 5)(it) }
        bindSwitchCard(undoStateSwitchCv, R.drawable.ic_undo, activity.getString(R.string.undo_action), null) { SettingsToggleCallback(this, 6)(it) }
        bindSwitchCard(eraseStateSwitchCv, R.drawable.ic_eraser, activity.getString(R.string.erase_action), null) { SettingsToggleCallback(this, 7)(it) }
        bindSwitchCard(zoomStateSwitchCv, R.drawable.board_zoom, activity.getString(R.string.zoom_action), null) { SettingsToggleCallback(this, 8)(it) }
        bindSwitchCard(fastPenStateSwitchCv, R.drawable.fast_pen_tool, activity.getString(R.string.fast_pen_action), null) { SettingsToggleCallback(this, 9)(it) }
        bindSwitchCard(boardOnlyStateSwitchCv, R.drawable.sudoku_board, activity.getString(R.string.board_only_action), null) { SettingsToggleCallback(this, 10)(it) }
        bindSwitchCard(find49EasyHardStateSwitchCv, R.drawable.radar, activity.getString(R.string.find_easyhard_action), null) { SettingsToggleCallback(this, 11)(it) }
        bindSwitchCard(
            timerStateCv, R.drawable.timer, "Show Timer",
            "You can hide the timer, however, it will still be running in background."
        ) { SettingsToggleCallback(this, 12)(it) }
        bindSwitchCard(
            effectsSwitchCv, R.drawable.region_highlight, "Region Highlight",
            "Highlight the Row, Column and 4x4 Block of the selected cell."
        ) { SettingsToggleCallback(this, 13)(it) }
        bindSwitchCard(
            selectionHighlightStateCv, R.drawable.board_same_numbers, "Highlight Same Numbers",
            "When the cell is selected, all other cells with same numbers will be highlighted."
        ) { SettingsToggleCallback(this, 14)(it) }
        bindSwitchCard(
            highContrastSwitchCv, R.drawable.spellcheck, "Input Result Indicator",
            "When the cell gets any value, you will be notified additionally via Tooltip whether the number is Correct or Wrong."
        ) { SettingsToggleCallback(this, 15)(it) }
        bindSwitchCard(
            alwaysOnPencilSwitchCv, R.drawable.ic_pencil, "Always-On Pencil Notes",
            "When it's turn-OFF, the pencil notes will only visible when Pencil is ON. Turn-ON means pencil notes will be visible always. (It's recommended that you keep it Turn-OFF)."
        ) { SettingsToggleCallback(this, 16)(it) }
        bindSwitchCard(
            removeCompletedNumbersSwitchCv, R.drawable.ic_visibility_off, "Remove Completed Numbers",
            "A number can appears up to 16 times in the 16x16 Sudoku. So, If any number appears for 16 times and it's valid then, the number is called completed number. If you turn this feature ON then, the completed number won't appear on the Number-Pad."
        ) { SettingsToggleCallback(this, 17)(it) }

        // Uses the same offline guard as the premium card before any purchase is started.
        removeAdsButtonMb.setOnClickListener {
            if (!BoardFrameLayout.isInternetAvailable(activity)) {
                BoardFrameLayout.showSmartMarquee(
                    activity,
                    "No internet connection…",
                    "A working connection is required to save data."
                )
                return@setOnClickListener
            }
            // The purchase outcome arrives through the two callbacks; on failure the error text is
            // shown as the message body.
            BillingHelper.makePurchase(
                activity, AppSettings.RemoveAds,
                onSuccess = { _ ->
                    BoardFrameLayout.showSmartMarquee(
                        activity,
                        "Purchased successfully",
                        "Ads removed!"
                    )
                },
                onFailure = { error ->
                    BoardFrameLayout.showSmartMarquee(
                        activity,
                        "Purchase unsuccessful!",
                        error
                    )
                }
            )
        }

        // themeLive also emits its current value when the activity starts, so this first run
        // styles the whole screen and each later theme change restyles it from the new palette.
        AppSettings.themeLive.observe(this) { theme ->
            parentLayoutCl.setDefaultBg()
            topAppBarMtb.setTitleTextColor(getColor(AppSettings.ColorPalette.textPrimary))
            topAppBarMtb.setNavigationIconTint(getColor(AppSettings.ColorPalette.textPrimary))

            // The section containers, the revoke block included, take the card background colour.
            listOf(
                appPremiumContainerCv,
                appWideSettingsContainerCv,
                themeSettingsContainerCv,
                boardSettingsContainerCv,
                appLinksContainerCv,
                playActionControlsSettingsContainerCv,
                revokeAdConsentContainerCv
            ).forEach { it.setCardBackgroundColor(activity.getColor(AppSettings.ColorPalette.cardBackground)) }

            boardTextSizeTitleIv.imageTintList = ColorStateList.valueOf(getColor(AppSettings.ColorPalette.textPrimary))
            boardTextSizeTitleTv.setTextColor(getColor(AppSettings.ColorPalette.textPrimary))
            playActionControlTitleTv.setTextColor(getColor(AppSettings.ColorPalette.textPrimary))
            playActionControlDescriptionTv.setTextColor(getColor(AppSettings.ColorPalette.textSecondary))

            styleLinkCard(premiumContainerCv)
            styleLinkCard(updateAppContainerCv)
            styleLinkCard(emailUsContainerCv)
            styleLinkCard(privacyPolicyContainerCv)

            // Each switch card takes palette colours only through this list, so a new switch card
            // must be added here as well as bound above.
            listOf(
                soundStateCv, vibrationStateCv, musicStateCv, scoreStateCv, timerStateCv,
                effectsSwitchCv, selectionHighlightStateCv, highContrastSwitchCv, alwaysOnPencilSwitchCv,
                removeCompletedNumbersSwitchCv, scoreAnimationSwitchCv, showMistakesSwitchCv,
                undoStateSwitchCv, eraseStateSwitchCv, zoomStateSwitchCv, fastPenStateSwitchCv,
                boardOnlyStateSwitchCv, find49EasyHardStateSwitchCv
            ).forEach { styleSwitchCard(it, false) }

            // Uses the emitted theme rather than re-reading themeLive, so the radios match the
            // palette applied in this same run.
            styleThemeCard(dayThemeCv, theme is AppThemeDefaults)
            styleThemeCard(darkThemeCv, theme is DarkTheme)

            revokeAdConsentQuesTv.setTextColor(getColor(AppSettings.ColorPalette.textPrimary))
            revokeAdConsentNoticeTv.setTextColor(getColor(AppSettings.ColorPalette.textSecondary))
            revokeAdConsentCv.setCardBackgroundColor(getColor(AppSettings.ColorPalette.accent))
            revokeAdConsentTv.setTextColor(getColor(AppSettings.ColorPalette.onAccent))
            removeAdsButtonMb.setBackgroundColor(getColor(AppSettings.ColorPalette.accent))
            removeAdsButtonMb.setTextColor(getColor(AppSettings.ColorPalette.onAccent))

            // Size options use palette colours, so they are restyled on every theme change. The
            // current size is read directly, and a null value skips the size restyle until
            // boardFontSize emits.
            AppSettings.boardFontSize.value?.let { size ->
                styleSizeOption(smallTextSizeCv, BoardFontDefault, size)
                styleSizeOption(mediumTextSizeCv, BoardFontMedium, size)
                styleSizeOption(largeTextSizeCv, BoardFontLarge, size)
            }
        }

        // The small, medium and large cards are paired with BoardFontDefault, BoardFontMedium
        // and BoardFontLarge (11, 12, 13). The same pairing appears in the click listeners and the theme
        // observer, so all three places must change together.
        AppSettings.boardFontSize.observe(this) { size ->
            styleSizeOption(smallTextSizeCv, BoardFontDefault, size)
            styleSizeOption(mediumTextSizeCv, BoardFontMedium, size)
            styleSizeOption(largeTextSizeCv, BoardFontLarge, size)
        }

        // Each setting gets its own CardCheckedApplier for its card, with numbers 0 to 17 in the
        // order registered here; its invoke is the observer for that setting's LiveData.
        AppSettings.gameSound.observe(this, CardCheckedApplier(this, soundStateCv, 0)::invoke)
        AppSettings.gameVibration.observe(this, CardCheckedApplier(this, vibrationStateCv, 1)::invoke)
        AppSettings.adSound.observe(this, CardCheckedApplier(this, musicStateCv, 2)::invoke)
        AppSettings.showScore.observe(this, CardCheckedApplier(this, scoreStateCv, 3)::invoke)
        AppSettings.scoreAnimation.observe(this, CardCheckedApplier(this, scoreAnimationSwitchCv, 4)::invoke)
        AppSettings.showMistakes.observe(this, CardCheckedApplier(this, showMistakesSwitchCv, 5)::invoke)
        AppSettings.showTimer.observe(this, CardCheckedApplier(this, timerStateCv, 6)::invoke)
        AppSettings.regionHighlight.observe(this, CardCheckedApplier(this, effectsSwitchCv, 7)::invoke)
        AppSettings.highlightSameNumbers.observe(this, CardCheckedApplier(this, selectionHighlightStateCv, 8)::invoke)
        AppSettings.numberResultIndicator.observe(this, CardCheckedApplier(this, highContrastSwitchCv, 9)::invoke)
        AppSettings.alwaysOnPencilNote.observe(this, CardCheckedApplier(this, alwaysOnPencilSwitchCv, 10)::invoke)
        AppSettings.hideCompletedNumbers.observe(this, CardCheckedApplier(this, removeCompletedNumbersSwitchCv, 11)::invoke)

        // PLAY ACTION CONTROL CARDS
        AppSettings.undoAction.observe(this, CardCheckedApplier(this, undoStateSwitchCv, 12)::invoke)
        AppSettings.eraseAction.observe(this, CardCheckedApplier(this, eraseStateSwitchCv, 13)::invoke)
        AppSettings.zoomAction.observe(this, CardCheckedApplier(this, zoomStateSwitchCv, 14)::invoke)
        AppSettings.fastPenAction.observe(this, CardCheckedApplier(this, fastPenStateSwitchCv, 15)::invoke)
        AppSettings.boardOnlyAction.observe(this, CardCheckedApplier(this, boardOnlyStateSwitchCv, 16)::invoke)
        AppSettings.findEasyHardAction.observe(this, CardCheckedApplier(this, find49EasyHardStateSwitchCv, 17)::invoke)

        // Tapping the revoke button resets the stored consent and confirms it in a dialog. Hiding
        // the block happens through autoSaveEnabled.
        revokeAdConsentCv.setOnClickListener(SettingsClickListener(activity, activity, 1))
    }

    override fun onResume() {
        super.onResume()
        // Full screen is reapplied on each resume and again in onWindowFocusChanged whenever the
        // window regains focus.
        SystemBars.applyFullScreen(this)
    }

    override fun onDestroy() {
        // The pool is released before super.onDestroy and the fields are reset, so a late
        // playClickSound returns at its null check.
        soundPool?.release()
        soundPool = null
        soundId = -1
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) SystemBars.applyFullScreen(this)
    }

    // Settings: members the app/di helpers call.

    /** The theme card's look for SettingsModeToggle: [styleThemeCard]. */
    fun styleThemeOption(card: MaterialCardView, isSelected: Boolean) = styleThemeCard(card, isSelected)

    /** Before the screen hands over to an outside app (store, mail, browser): stops a click still playing. */
    fun prepareToLeave() {
        // autoPause pauses every stream this pool is playing.
        soundPool?.autoPause()
    }

    /**
     * Holds the no-sound value and a static entry point for callers that have the activity but not
     * its instance methods.
     */
    companion object {
        /** The sound id that stands for no loaded click sound. */
        const val NO_SOUND_ID = -1

        /** The font-size cards' styling as app/di/UiStateHandler kind 1 calls it. */
        @JvmStatic
        fun styleSizeOption(activity: SettingsActivity, card: MaterialCardView, option: BoardFontSizeValue, selected: BoardFontSizeValue) =
            activity.styleSizeOption(card, option, selected)
    }
}
