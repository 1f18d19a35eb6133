/*
 * Runs a main-screen action. Id 0 calls MainActivity.openRateApp, and every other id passes
 * IdleState to the main view model's state through h.
 */
package app.di

import app.ads.IdleState
import com.dranolio.MainActivity

class MainActionHandler(
    val activity: MainActivity,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        handleAction()
    }

    private fun handleAction() = with(activity) {
        when (actionId) {
            0 -> MainActivity.openRateApp(this)
            else -> mainViewModel.state.h(IdleState)
        }
    }
}
