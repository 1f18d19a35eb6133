package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns the setLoading result, or null if that call failed.
 */
suspend fun settingsLoadFlag(model: SettingsScreenViewModel, enabled: Boolean): Any? {
    return model.appSharedPrefUseCases.purchaseStages.setLoading(enabled).getOrNull()
}
