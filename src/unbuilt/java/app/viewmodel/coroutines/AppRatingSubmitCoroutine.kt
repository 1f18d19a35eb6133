/*
 * Builds an AppRating from the given score and the current epoch-millisecond time and passes it to
 * rateUs.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.intermediate.AppRating
import com.dranolio.ui.features.viewmodels.BoardViewModel

private suspend fun BoardViewModel.submitRating(rating: Float) {
    val rateObj = AppRating(
        value = rating, time = System.currentTimeMillis()
    )
    dispatcher.ratingRepository.rateUs(rateObj)
}
