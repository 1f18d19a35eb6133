/*
 * Drives SettingsActivity under Robolectric and checks each card against the app_shared_pref file,
 * the process-wide AppSettings and the intents and dialogs the screen starts. open() starts the
 * screen and waits until it has loaded the stored settings, and every started controller is kept
 * in opened. After each test the controllers are destroyed and AppSettings is put back to its
 * defaults, so that one test's values and observers cannot leak into the next. Network, billing
 * and consent behaviour are arranged through Robolectric shadows and the default preferences
 * before the clicks they affect.
 */
package com.dranolio

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.SoundPool
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.AppSettings
import app.ads.ConsentManager
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.waitFor
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.ump.UserMessagingPlatform
import model.BoardFontDefault
import model.BoardFontLarge
import model.BoardFontMedium
import model.DarkTheme
import model.DefaultTheme
import model.NormalDifficulty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import painting.BoardPainter

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same preferences file the screen writes, read directly so the tests can see
     * exactly which keys were stored.
     */
    private val file = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)

    /** Each switch card of the screen and the preference its label names. */
    private val cards = mapOf(
        R.id.audio_effects_switch to "game_sound_status", R.id.vibration_switch to "game_vibration",
        R.id.mute_ads_switch to "ads_sound", R.id.score_switch to "game_score",
        R.id.score_animation_switch to "score_anim", R.id.mistakes_switch to "mistakes_states",
        R.id.undo_state_switch to "undo_pa", R.id.erase_state_switch to "erase_pa",
        R.id.zoom_state_switch to "zoom_pa", R.id.fastpen_state_switch to "fastpen_pa",
        R.id.boardonly_state_switch to "board_only_pa", R.id.findeasyhard_state_switch to "find_easyhard_pa",
        R.id.timer_switch to "game_time", R.id.region_highlight_switch to "region_highlight",
        R.id.highlight_same_numbers_switch to "same_numbers_highlight",
        R.id.number_result_indicator_switch to "nr_indicator",
        R.id.always_on_pencil_note_switch to "alwaysOnPencilNote",
        R.id.remove_completed_numbers_switch to "rm_completed_numbers",
    )

    /**
     * Opens the screen and waits until it shows the stored settings: the text size, read last, is
     * the default (no test stores another before opening) in place of the medium set here.
     */
    private fun open(): SettingsActivity {
        // Medium is set before the start only so that the wait below can tell when the screen has
        // replaced it with the stored value.
        AppSettings.boardFontSize.value = BoardFontMedium
        val activity = start()
        waitFor { activity.viewModel.autoSaveEnabled.value != true && AppSettings.boardFontSize.value == BoardFontDefault }
        return activity
    }

    /**
     * Every started controller is recorded here so that the After method can destroy it, including
     * ones a test does not keep a reference to.
     */
    private val opened = mutableListOf<ActivityController<SettingsActivity>>()

    private fun start(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).also { opened += it }.setup().get()

    /**
     * Each card wraps one MaterialSwitch under a shared id. This looks that switch up inside the
     * given card.
     */
    private fun SettingsActivity.switchOf(card: Int) =
        findViewById<MaterialCardView>(card).findViewById<MaterialSwitch>(R.id.mtrl_switch)

    /**
     * This gives the active network the internet capability in Robolectric's connectivity shadow.
     * Tests call it before clicks whose handling depends on being online.
     */
    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun restoreSharedSettings() {
        // The activities are destroyed first, so their observers detach before AppSettings is
        // reset below.
        opened.forEach { it.pause().stop().destroy() }
        // AppSettings outlives a test: its values go back to the preferences' defaults.
        AppSettings.themeLive.value = DefaultTheme
        AppSettings.boardFontSize.value = BoardFontDefault
        with(AppSettings) {
            // Every switch on this list defaults to on. The two below default to off.
            listOf(gameSound, gameVibration, adSound, showScore, scoreAnimation, showMistakes, undoAction, eraseAction,
                zoomAction, fastPenAction, boardOnlyAction, findEasyHardAction, showTimer, regionHighlight,
                highlightSameNumbers, numberResultIndicator).forEach { it.value = true }
            alwaysOnPencilNote.value = false
            hideCompletedNumbers.value = false
        }
    }

    @Test
    fun theScreenOpensWithEveryCardBound() {
        val activity = open()
        assertEquals("Always-On Pencil Notes", activity.findViewById<View>(R.id.always_on_pencil_note_switch)
            .findViewById<TextView>(R.id.switch_title_tv).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.revoke_ad_consent_container_cv).visibility)
    }

    @Test
    fun eachSwitchWritesOnlyThePreferenceItsLabelNamesAndNeverPremium() {
        // open() waits for the stored settings, so the switches start from their loaded state.
        val activity = open()
        val unpaid = AppSettings.premiumActive to AppSettings.adsPaused
        // For each card, the expected value is the opposite of what its switch shows now. The card
        // itself is clicked, not the switch. The wait needs both the stored key and the switch to
        // show that value.
        val flipped = cards.entries.associate { (card, key) ->
            val value = !activity.switchOf(card).isChecked
            activity.findViewById<View>(card).performClick()
            waitFor { file.all[key] == value && activity.switchOf(card).isChecked == value }
            key to value
        }
        // Comparing with the whole file means no key outside the map may be written. For example,
        // a stray premium key would make the maps differ.
        assertEquals(flipped, file.all)
        assertEquals(unpaid, AppSettings.premiumActive to AppSettings.adsPaused)
    }

    @Test
    fun aCardTapPlaysOneClickAndCallsItsSetterOnce() {
        val activity = open()
        // The private soundPool field is read by reflection so that Robolectric's SoundPool shadow
        // can report which sounds were played.
        val pool = SettingsActivity::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(activity) as SoundPool
        val value = !activity.switchOf(R.id.timer_switch).isChecked
        activity.findViewById<View>(R.id.timer_switch).performClick() // kind 12: a click, then the setter
        waitFor { file.all["game_time"] == value && activity.switchOf(R.id.timer_switch).isChecked == value }
        // Exactly one playback of the click sound is allowed per tap. Two would mean the click was
        // handled twice.
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.ui_click).size)
    }

    @Test
    fun aSwitchPersistsAcrossARestartAndReachesWhatTheBoardReads() {
        // Setting isChecked in code, without a click, must still store the key and update
        // AppSettings.
        open().switchOf(R.id.always_on_pencil_note_switch).isChecked = true
        waitFor { file.getBoolean("alwaysOnPencilNote", false) && AppSettings.alwaysOnPencilNote.value == true }

        // removeAt takes the first controller out of opened, so the After method does not destroy
        // it a second time.
        opened.removeAt(0).pause().stop().destroy()
        // Clearing the value in memory means that only the stored preference can turn it back on
        // when the screen is reopened.
        AppSettings.alwaysOnPencilNote.value = false
        val reopened = open()
        waitFor { reopened.switchOf(R.id.always_on_pencil_note_switch).isChecked }
        assertEquals(true, AppSettings.alwaysOnPencilNote.value)
    }

    @Test
    fun theDarkThemeCardStoresTheThemeAndRepaintsTheScreen() {
        val activity = open()
        activity.findViewById<View>(R.id.dark_theme_switch).performClick()
        // The stored number is compared as the screen writes it, and AppSettings must switch to
        // DarkTheme in the same step.
        waitFor { file.getInt("app_c_theme", 0) == 11 && AppSettings.themeLive.value == DarkTheme }
        val background = activity.findViewById<View>(R.id.parent_cl).background as ColorDrawable
        assertEquals(app.getColor(R.color.dark_background), background.color)
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.mtrl_toolbar)
        // The toolbar's title is its only TextView child. single() fails if there is none or more
        // than one.
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single()
        assertEquals(app.getColor(R.color.dark_text_primary), title.currentTextColor)
    }

    @Test
    fun theLargeTextCardEnlargesTheBoardDigits() {
        fun digitSize(): Float {
            val paint = Paint()
            // The cell value 5 is painted into a 90x90 bitmap, and the text size that BoardPainter
            // left on the paint is returned.
            BoardPainter.drawCellValue(Canvas(Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)), paint, Rect(),
                Typeface.DEFAULT, 0, 0, 10f, NormalDifficulty, 5)
            return paint.textSize
        }
        // This size is measured before the screen opens, so it reflects the default board font
        // that the After method restores.
        val small = digitSize()
        open().findViewById<View>(R.id.large_text_size).performClick()
        waitFor { file.getInt("board_font_size", 0) == 13 && AppSettings.boardFontSize.value == BoardFontLarge }
        // The large size must scale the digits by 13/11. For example, 22 becomes 26.
        assertEquals(small * 13 / 11, digitSize(), 0.001f)
    }

    @Test
    fun getPremiumOpensThePlansScreen() {
        val activity = open()
        // The device is put online before the click, so the plans screen is started instead of
        // being held back for lack of a network.
        goOnline()
        activity.findViewById<View>(R.id.get_premium).performClick()
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun removeAdsWithBillingUnavailableTellsThePurchaseFailedAndSavesNothing() {
        val activity = open()
        val unpaid = AppSettings.premiumActive
        goOnline()
        activity.findViewById<View>(R.id.remove_ad_btn).performClick()
        // With no billing service in Robolectric, the purchase ends in an alert whose title is
        // read through AppCompat's alertTitle id.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Purchase unsuccessful!", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertFalse(file.contains("active_plan"))
        assertEquals(unpaid, AppSettings.premiumActive)
    }

    @Test
    fun theLinksOpenTheStoreTheMailAppAndThePrivacyPage() {
        val activity = open()
        // Each click is followed at once by nextStartedActivity, which removes the intent from
        // Robolectric's queue. That keeps the three results in click order.
        val started = listOf(R.id.update_app, R.id.email_us, R.id.privacy_policy).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals("market://details?id=${app.packageName}", started[0].data.toString())
        // The mail intent arrives wrapped as the EXTRA_INTENT of the started intent, which is why
        // it is unpacked before its action and address are checked.
        val mail = started[1].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("feedback@sudoku-app.example", mail.data!!.schemeSpecificPart)
        assertEquals("https://privacy.sudoku-app.example/", started[2].data.toString())
    }

    @Test
    fun revokingConsentResetsItWhereGdprApplies() {
        // The IAB TCF flag is written to the default preferences before the screen starts, because
        // the revoke block is shown only when it is 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit()
        // start() is used rather than open(): this test needs only the consent block, not the
        // loaded settings.
        val activity = start()
        val block = activity.findViewById<View>(R.id.revoke_ad_consent_container_cv)
        waitFor { block.visibility == View.VISIBLE }
        var given = false
        // Consent is first requested and granted, so the revoke click has something to reset.
        ConsentManager.requestConsent(activity, false, { given = true }, {})
        assertTrue(given && UserMessagingPlatform.getConsentInformation(activity).canRequestAds())

        activity.findViewById<View>(R.id.revoke_ad_consent_cv).performClick()
        // Right after the click, ads may no longer be requested, and an info dialog is shown.
        assertFalse(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(dialog.findViewById<View>(R.id.info_tv))
    }
}
