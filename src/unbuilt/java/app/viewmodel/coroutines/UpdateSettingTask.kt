package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

suspend fun updateSettingTask(
    model: SettingsScreenViewModel,
    enabled: Boolean,
): Boolean? {
    val result = model.dispatchers.suspendDispatcher.dispatchFlag(enabled)
    // Null means the dispatch failed; callers must handle that.
    return result.getOrNull()
}
