package app.viewmodel.coroutines

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch

/**
 * Returns at once, without waiting for the load sequence.
 */
fun boardLaunchTask(model: BoardViewModel, context: Context) {
    val action = BoardActionLambda(model, 1)
    // The load sequence is cancelled together with the model's viewModelScope.
    model.viewModelScope.launch {
        boardLoadSequence(model, context, action)
    }
}
