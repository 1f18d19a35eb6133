/*
 * AdManager moves through these states. A load starts only from IDLE or COMPLETED and sets
 * LOADING, then ends in LOADED or goes back to IDLE. A show turns LOADED into SHOWING.
 */
package app.actions

/**
 * Where an [app.ads2.AdManager]'s full-screen ad stands. The unbuilt callers name the same states
 * otherwise: `AdStatus.boardInterstitial` (BoardTimerCoroutine) and `AdUnitIds.LOADED` /
 * `AdUnitIds.AD_UNIT_ID_READY_INTERSTITIAL` (CallbackAction, InterstitialAdCoroutine) are [LOADED].
 */
enum class AdStatus {
    /** Nothing held: never loaded, the load failed, or the ad failed to show. */
    IDLE,
    LOADING,
    /** An ad is held and may be shown once. */
    LOADED,
    SHOWING,
    /** The ad was shown and dismissed; a new one may be loaded. */
    COMPLETED,
}
