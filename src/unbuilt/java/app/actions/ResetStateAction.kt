package app.actions

import app.ads2.AdManager

/**
 *
 *  Reset State Action
 */
class ResetStateAction(
    val state: AdManager,
    val callback: (() -> Unit)?,
    val mode: Int

): (() -> Unit) {

    /**
     * Mode 0 marks the ad completed and requires a callback; any other mode clears the current ad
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
                state.current = null
                state.status = AdStatus.IDLE
                callback?.invoke()
            }
        }
    }
}
