/*
 * Runs the context-taking boardHighlightCoroutine on the Default dispatcher and suspends the
 * caller until it returns.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardContextLaunch(viewModel: BoardViewModel, context: Context){
    withContext(Dispatchers.Default){
        boardHighlightCoroutine(viewModel, context)
    }
}
