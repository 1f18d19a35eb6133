/*
 * Handles the rating a user picks in the board's rating prompt. It closes the prompt, records the
 * rating in the view model, and opens the app's store listing for high ratings.
 */
package app.di

import actions.DismissLeaveDialog
import actions.RatingChanged
import android.content.Intent
import android.net.Uri
import app.viewmodel.coroutines.dispatch
import com.dranolio.BoardActivity

class RateAppAction(
    val activity: BoardActivity,
    val userRating: Float
) : () -> Unit {
    override fun invoke() = with(activity) {
        // Tell viewModel we are dismissing the prompt
        viewModel.dispatch(DismissLeaveDialog)
        // Pass on the chosen rating
        viewModel.dispatch(RatingChanged(userRating))

        // For example, a rating of 3.5 only dispatches the two actions, while 4.0 or above also
        // opens the listing.
        if (userRating >= 4f) {
            val uri = "https://play.google.com/store/apps/details?id=$packageName"
            val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With setPackage, only the store app may handle this intent. If that app is absent,
            // startActivity throws ActivityNotFoundException.
            rateIntent.setPackage("com.android.vending")
            activityRef.startActivity(rateIntent)
        }
    }
}
