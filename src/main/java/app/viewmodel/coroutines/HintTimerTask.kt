/*
 * Reads the live hint count and sends one HintTimerEvent, followed by an achievement check, for
 * the highest threshold reached whose setting is not yet set.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun hintTimerTask(model: BoardViewModel) {
    val time = (model.hintSource.liveHints.value as Int?) ?: 0
    // Only the first matching branch runs: 800 with hint750 false fires the 750 branch, but with
    // hint750 true it falls through to the 500 check. Below 100, or with every matching setting
    // already set, nothing happens.
    when {
        // A count of 1000 with unlockedAll true is not skipped; it is tested against the lower
        // thresholds.
        time >= 1000 && !model.hintSettings.unlockedAll -> {
            BoardViewModel.runWithContext(model, HintTimerEvent(time))
            model.checkAchievements()
        }

        time >= 750 && !model.hintSettings.hint750 -> {
            BoardViewModel.runWithContext(model, HintTimerEvent(time))
            model.checkAchievements()
        }

        time >= 500 && !model.hintSettings.hint500 -> {
            BoardViewModel.runWithContext(model, HintTimerEvent(time))
            model.checkAchievements()
        }

        time >= 250 && !model.hintSettings.hint250 -> {
            BoardViewModel.runWithContext(model, HintTimerEvent(time))
            model.checkAchievements()
        }

        time >= 100 && !model.hintSettings.hint100 -> {
            BoardViewModel.runWithContext(model, HintTimerEvent(time))
            model.checkAchievements()
        }
    }
}
