/*
 * Loads init-screen data for today's date at three difficulties, one after another in the caller's
 * context, and then invokes the callback on the Main dispatcher.
 */
package app.viewmodel.coroutines

import common.today
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initScreenDateLoadJob(viewModel: InitScreenViewModel, callback: () -> Unit) {
    // Reading the date once keeps all three loads on the same day, even if midnight passes between
    // them.
    val currentDate = today()
    InitScreenViewModel.loadForDate(viewModel, currentDate, KidDifficulty)
    InitScreenViewModel.loadForDate(viewModel, currentDate, NormalDifficulty)
    InitScreenViewModel.loadForDate(viewModel, currentDate, GiantDifficulty)
    // The callback is wrapped in InvokeCallbackAction and runs only after all three loadForDate
    // calls have returned.
    withContext(Dispatchers.Main, InvokeCallbackAction(callback, null) as suspend CoroutineScope.() -> Unit)
}
