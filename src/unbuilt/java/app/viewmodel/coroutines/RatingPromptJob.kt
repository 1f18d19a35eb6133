/*
 * Loads the stored rating, then either sends RatingPromptEvent or shows the rating dialog on Main.
 * A failed load also shows the dialog.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.intermediate.AppRating
import com.dranolio.ui.features.viewmodels.BoardViewModel
import events.RatingPromptEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppUtils

/** Loads the stored rating and decides whether to send the rating prompt event or continue on Main. */
internal class RatingPromptJob(private val model: BoardViewModel) {
    suspend fun invokeSuspend() {
        val result = model.stores.ratingStore.loadRating()
        if (result.exceptionOrNull() != null) {
            withContext(Dispatchers.Main) {
                model.showRatingDialog()
            }
        } else {
            // A success holding null fails this cast.
            val r = result.getOrNull() as AppRating
            val currentDate = AppUtils.millisToDays(System.currentTimeMillis())
            val prevDate = AppUtils.millisToDays(r.lastTime)
            val diff = currentDate - prevDate
            // The event is sent only when both tests hold. For example, rating 3.5 with a
            // difference of 6 sends it, while rating 4.0 or a difference of 5 shows the dialog.
            if (r.rating < 4.0f && diff > 5) {
                model.runWithContext(RatingPromptEvent)
            } else {
                withContext(Dispatchers.Main) {
                    model.showRatingDialog()
                }
            }
        }
    }
}
