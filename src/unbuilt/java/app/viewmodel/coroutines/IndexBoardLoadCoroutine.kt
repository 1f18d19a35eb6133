/*
 * Builds the list 1 through matrix.size and passes it, with onComplete, to
 * removeConflictingCandidates on the Default dispatcher. A size of 9 gives 1..9, and a size of 0
 * gives an empty list.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoardViewModel.indexBoardLoadCoroutine(onComplete: (List<Int>) -> Unit) {
    val indices = (1..matrix.size).toList()
    withContext(Dispatchers.Default) {
        removeConflictingCandidates(indices, onComplete)
    }
}
