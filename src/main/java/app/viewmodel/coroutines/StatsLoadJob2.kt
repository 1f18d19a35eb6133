/*
 * Runs the stats view model's StatsLoadJob on the IO dispatcher and suspends until it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.StatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun statsLoadJob2(vm: StatsViewModel) {

    withContext(Dispatchers.IO) {
        vm.StatsLoadJob()
    }
}
