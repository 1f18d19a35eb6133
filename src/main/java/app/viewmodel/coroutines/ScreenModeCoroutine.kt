/*
 * Picks the level that matches the current mode and launches boardLevelJob with it in
 * viewModelScope without waiting for it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch
import model.ChallengeLevel
import model.ChallengeMode
import model.StandardLevel
import model.StandardMode

internal fun BoardViewModel.screenModeCoroutine() {
    val currentMode = mode
    // With no else branch, these two cases must cover every possible type of mode.
    var level = when (currentMode) {
        is StandardMode -> StandardLevel
        is ChallengeMode -> ChallengeLevel
    }
    viewModelScope.launch {
        boardLevelJob(level)
    }
}
