package app.actions

import app.ads2.AdManager

/**
 *
 *  Reset State Action: what happens to an [AdManager] when its full-screen ad leaves the screen
 *  (AdManager's FullScreenContentCallback runs it).
 */
class ResetStateAction(
    val state: AdManager,
    val callback: (() -> Unit)?,
    val mode: Int

): (() -> Unit) {

    /**
     * Mode 0 (dismissed) marks the ad completed and requires a callback; any other mode (failed to
     * show) clears the held ads
     * and returns to idle.
     */
    override fun invoke() {
        when(mode) {
            0 -> {
                state.status = AdStatus.COMPLETED
                // Throws NullPointerException when mode is 0 and no callback was given.
                callback!!.invoke()
            }

            else -> {
                state.interstitialAd = null
                state.rewardedAd = null
                state.status = AdStatus.IDLE
                callback?.invoke()
            }
        }
    }
}
