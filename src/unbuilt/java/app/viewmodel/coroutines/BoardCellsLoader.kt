/*
 * Passes the cells and callback to collectCellCandidatesCoroutine on the IO dispatcher and
 * suspends until that work is done.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardCellsLoader(viewModel: BoardViewModel, cells: List<*>, callback: Function3<*, *, *, *>) {
    withContext(Dispatchers.IO) { collectCellCandidatesCoroutine(viewModel, cells, callback) }
}
