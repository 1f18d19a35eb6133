package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns null when redeemCoupon yields a failure.
 */
suspend fun settingsPreferenceCoroutine(
    viewModel: SettingsScreenViewModel,
    enabled: Boolean
): Any? = viewModel.appSharedPrefUseCases.setAlwaysOnPencilNoteState.redeemCoupon(enabled).getOrNull()
