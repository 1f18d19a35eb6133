/*
 * Handles a click on a purchase or consent button, where kind picks the branch and also sets what
 * owner, container and indicator must be. Kinds 1 and 2 play a click sound, hide the button layout
 * and show a circular spinner. They then clear the view model's isFirstLaunch and start
 * InitBillingClient in that view model's viewModelScope with the host activity. Kind 1 gets its
 * view model from a PaymentActivity and kind 2 from a PremiumPlansFragment. Any other kind except
 * 0 runs a consent callback, then shows a linear progress bar and hides the layout, and kind 0
 * does nothing.
 */
package app.ui.screens

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.InitBillingClient
// import com.applovin.impl.sdk.n_2 (AppLovin's own, for kind 0; the SDK is not in the build)
import com.dranolio.PaymentActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.launch

/**
 * The meaning of owner, container and indicator depends on kind, and each branch casts them to
 * different types, so a wrong combination throws ClassCastException on click rather than at
 * construction.
 */
class PurchaseClickListener(val owner: Any, val container: KeyEvent.Callback, val indicator: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 hands all three values and the clicked view to d_2.v unchanged.
            // Kind 0 is AppLovin's own click (R8 merged it here); the SDK is not in the build and no
            // caller passes 0: d_2.v(owner as d_2, container as Activity, indicator as n_2, view)
            0 -> Unit
            // Kind 1 needs a PaymentActivity as owner, the button layout as container and a
            // CircularProgressIndicator as indicator.
            1 -> {
                val activity = owner as PaymentActivity
                val layout = container as LinearLayoutCompat
                val spinner = indicator as CircularProgressIndicator
                activity.playClickSound()
                // The buttons are hidden and the spinner shown before billing starts, so a second
                // tap cannot start another launch while the first is running.
                layout.visibility = View.GONE
                spinner.visibility = View.VISIBLE
                with(activity.premiumViewModel) {
                    isFirstLaunch = false
                    // Inside launch, this is the launched coroutine's scope and this@with is the
                    // view model, so InitBillingClient gets the view model and the activity and
                    // runs in that scope; the work outlives the click and is cancelled with the
                    // view model's scope.
                    viewModelScope.launch { InitBillingClient(this@with, activity, null).invoke(this, null) }
                }
            }
            // Kind 2 takes the same steps as kind 1, but the view model comes from the fragment
            // and the activity from the fragment's host.
            2 -> {
                val fragment = owner as PremiumPlansFragment
                val layout = container as LinearLayoutCompat
                val spinner = indicator as CircularProgressIndicator
                fragment.playClickSound()
                layout.visibility = View.GONE
                spinner.visibility = View.VISIBLE
                // If the fragment is detached, activity is null and nothing is launched, yet the
                // layout stays hidden and the spinner stays visible.
                fragment.activity?.let { activity ->
                    with(fragment.viewModel) {
                        // isFirstLaunch is cleared before the launch, so it is already false when
                        // billing starts.
                        isFirstLaunch = false
                        viewModelScope.launch { InitBillingClient(this@with, activity, null).invoke(this, null) }
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; owner must be a no-argument lambda or
                // the invoke below fails.
                @Suppress("UNCHECKED_CAST")
                val onGiveConsent = owner as () -> Unit
                // Container and indicator swap roles here compared with kinds 1 and 2: container
                // is the progress bar to show and indicator is the layout to hide.
                val progress = container as LinearProgressIndicator
                val layout = indicator as LinearLayoutCompat
                // The callback runs before the progress bar is shown, so an exception thrown by it
                // leaves the layout visible.
                onGiveConsent.invoke()
                progress.visibility = View.VISIBLE
                layout.visibility = View.GONE
            }
        }
    }
}
