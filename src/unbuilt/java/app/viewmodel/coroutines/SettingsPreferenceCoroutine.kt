package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns null when setLoading yields a failure.
 */
suspend fun settingsPreferenceCoroutine(
    viewModel: SettingsScreenViewModel,
    enabled: Boolean
): Any? = viewModel.appSharedPrefUseCases.preferenceStage.setLoading(enabled).getOrNull()
