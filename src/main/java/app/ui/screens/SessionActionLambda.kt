/*
 * Resets the session on PremiumPlansFragment's view model; index 0 resets silently, while 1, 2 and
 * any other index play the click sound first.
 */
package app.ui.screens

import events.SessionReset

class SessionActionLambda(
    private val target: PremiumPlansFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> target.viewModel.resetSession(SessionReset)
            1 -> {
                target.playClickSound()
                target.viewModel.resetSession(SessionReset)
            }
            2 -> {
                target.playClickSound()
                target.viewModel.resetSession(SessionReset)
            }
            else -> {
                target.playClickSound()
                target.viewModel.resetSession(SessionReset)
            }
        }
    }
}
