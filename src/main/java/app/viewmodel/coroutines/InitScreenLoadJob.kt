/*
 * Moves initScreenDateLoadJob onto the IO dispatcher, so its three loads run there while its
 * callback still switches to Main.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initScreenLoadJob(viewModel: InitScreenViewModel, callback: () -> Unit) {
    withContext(Dispatchers.IO) { initScreenDateLoadJob(viewModel, callback) }
}
