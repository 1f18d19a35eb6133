package app.ads2

import android.app.Activity
import android.app.Application
import app.actions.AdStatus
import app.ads.AppSettings
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val ads = AdManager("ca-app-pub-0000000000000000/0000000002")
    private var closed = 0

    @Test
    fun showingBeforeALoadIsRefusedAndAFailedLoadLeavesItNotReady() {
        assertFalse(ads.show(activity) { closed++ })
        assertEquals(1, closed)

        var loaded = false
        ads.load(activity) { loaded = true }
        assertFalse(loaded)
        assertEquals(AdStatus.IDLE, ads.status)
        assertNull(ads.interstitialAd)
        assertFalse(AdManager.show(ads, activity) { closed++ })
        assertEquals(2, closed)
    }

    @Test
    fun aHeldAdIsShownOnceAndCompletesWhenDismissed() {
        val ad = HeldAd()
        ads.interstitialAd = ad
        ads.status = AdStatus.LOADED

        assertTrue(ads.show(activity) { closed++ })
        assertEquals(AdStatus.SHOWING, ads.status)
        assertFalse(ads.show(activity) { closed++ })
        assertEquals(listOf(activity), ad.shownOn)

        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(AdStatus.COMPLETED, ads.status)
        assertEquals(2, closed)
    }

    @Test
    fun noInterstitialIsLoadedUnderAPlan() {
        AppSettings.premiumActive = true
        try {
            ads.load(activity)
            assertEquals(AdStatus.IDLE, ads.status)
        } finally {
            AppSettings.premiumActive = false
        }
    }

    private class HeldAd : InterstitialAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null
        val shownOn = mutableListOf<Activity>()
        override fun show(activity: Activity) {
            shownOn += activity
        }
    }
}
