/*
 * Runs loadSettingsFlagTask for the settings view model on the IO dispatcher, suspending the
 * caller until it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun settingsLoadCoroutine(viewModel: SettingsScreenViewModel) {
    withContext(Dispatchers.IO) { loadSettingsFlagTask(viewModel) }
}
