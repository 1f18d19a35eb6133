/*
 * Runs AchievementsShowFlagAction on the main dispatcher, waits one second, then runs
 * achievementLoadJob on the IO dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.AchievementsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun achievementsLoader(vm: AchievementsViewModel) {
    withContext(Dispatchers.Main, AchievementsShowFlagAction(vm, null) as suspend CoroutineScope.() -> Unit)
    delay(1000)
    withContext(Dispatchers.IO) { achievementLoadJob(vm) }
}
