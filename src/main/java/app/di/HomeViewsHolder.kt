/*
 * Plays the click sound, then steps the view model's insights backwards for kind 0 and forwards
 * for any other kind.
 */
package app.di

import com.dranolio.BoardActivity

/**
 * The insights panel's arrows (BoardInsightsBinder): kind 0 turns to the previous page, any other
 * kind to the next one.
 */
class HomeViewsHolder(private val activity: BoardActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        BoardActivity.playSound(activity)
        activity.viewModel.stepInsights(isReverse = kind == 0)
    }
}
