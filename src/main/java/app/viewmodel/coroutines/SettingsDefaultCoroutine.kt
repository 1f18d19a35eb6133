package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

/**
 * Returns null when the score animation write fails.
 */
suspend fun settingsDefaultCoroutine(
    viewModel: SettingsScreenViewModel,
    enabled: Boolean
): Any? = viewModel.appSharedPrefUseCases.setScoreAnimationState.redeemCoupon(enabled).getOrNull()
