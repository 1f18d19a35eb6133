/*
 * Routes an untyped value to GoalFragment's view model according to a mode fixed at construction.
 * Mode 0 takes a SessionCell, mode 1 takes the goal text, and any other mode treats the value as a
 * clicked View and opens the goal dialog.
 */
package app.ui.screens

import android.view.View
import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.navigation.goal_screen.SessionCell
import app.ui.event.SessionClearedEffect
import app.ui.event.SessionSelectedEffect
import events.ScreenEvent
import kotlinx.coroutines.launch
import app.viewmodel.coroutines.GoalScreenDelayCoroutine

class GoalScreenCallback(private val screen: GoalFragment,
                         private val mode: Int) : (Any?) -> Unit {
    fun onViewClick(view: View) = screen.showGoalDialog(view)
    override fun invoke(p1: Any?) {
        when(mode) {
            SESSION_ROW -> {
                // A null argument returns with no change. Any other type throws a
                // ClassCastException.
                val sessionRow = p1 as SessionCell? ?: return
                val viewModel = screen.viewModel
                val effect = viewModel.effect
                // The rank is stored in both branches. Only the posted effect depends on
                // isSubmitting.
                if(viewModel.isSubmitting) {
                    viewModel.selectedSession = sessionRow.sessionRank
                    effect.value = SessionSelectedEffect.INSTANCE
                } else {
                    viewModel.selectedSession = sessionRow.sessionRank
                    effect.value = SessionClearedEffect.INSTANCE
                }
            }
            DIALOG -> {
                val dialog = p1 as String? ?: return
                // Empty text is ignored, so nothing is stored or submitted.
                if(dialog.isEmpty()) return
                val viewModel = screen.viewModel
                viewModel.goalText.value = dialog
                viewModel.onEvent(ScreenEvent.Submit)
                // Runs GoalScreenDelayCoroutine(viewModel) on viewModelScope after Submit, so it
                // is tied to the view model's life rather than the fragment's.
                viewModel.viewModelScope.launch { GoalScreenDelayCoroutine(viewModel) }
            }
            else -> onViewClick(view = p1 as View)
        }
    }
    private companion object {
        private const val SESSION_ROW: Int = 0b0

        private const val DIALOG: Int = 0b1
    }
}
