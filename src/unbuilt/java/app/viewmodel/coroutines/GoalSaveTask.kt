package app.viewmodel.coroutines

import app.board.SessionBoard
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The builder fills a fresh SessionBoard on the caller's dispatcher; only the callback action is
 * moved to main.
 */
internal suspend fun goalSaveTask(viewModel: GoalScreenViewModel, action: () -> Unit, builder: (SessionBoard) -> Unit) {
    val goal = SessionBoard()
    builder.invoke(goal)
    withContext(Dispatchers.Main) {
        GoalScreenCallbackAction(viewModel, action)
    }
}
