/*
 * Drives AdManager under Robolectric. A show before loading fails but still runs the close
 * callback; a loaded ad shows exactly once; and idling the main looper finishes it. The other
 * tests check that a rewarded ad grants its reward and that no interstitial loads while premium is
 * active.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.actions.AdStatus
import app.ads.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val ads = AdManager("ca-app-pub-0000000000000000/0000000002")
    private var closed = 0

    @Test
    fun anAdIsShownOnlyOnceLoadedAndOnlyOnce() {
        // A refused show still runs the callback, so closed counts every attempt, failed ones
        // included.
        assertFalse(ads.show(activity) { closed++ })
        assertEquals(1, closed)

        var loaded = false
        ads.load(activity) { loaded = true }
        assertTrue(loaded)
        assertTrue(AdManager.show(ads, activity) { closed++ })
        assertEquals(AdStatus.SHOWING, ads.status)
        assertFalse(ads.show(activity) { closed++ })
        assertEquals(2, closed)

        // Idling the looper runs the posted completion, which moves the status to COMPLETED and
        // fires the successful show's callback, bringing closed to 3.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdStatus.COMPLETED, ads.status)
        assertEquals(3, closed)
    }

    @Test
    fun aRewardedAdGrantsItsRewardWhenShown() {
        var earned = false
        ads.loadRewarded(activity)
        assertTrue(ads.showRewarded(activity, { earned = true }))

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(earned)
    }

    @Test
    fun noInterstitialIsLoadedUnderAPlan() {
        // premiumActive is global, so it is reset in finally even if the assertion fails.
        AppSettings.premiumActive = true
        try {
            ads.load(activity)
            assertEquals(AdStatus.IDLE, ads.status)
        } finally {
            AppSettings.premiumActive = false
        }
    }
}
