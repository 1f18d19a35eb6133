package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns null when setLoading on the default stage fails.
 */
suspend fun settingsDefaultCoroutine(
    viewModel: SettingsScreenViewModel,
    enabled: Boolean
): Any? = viewModel.appSharedPrefUseCases.defaultPreferenceStage.setLoading(enabled).getOrNull()
