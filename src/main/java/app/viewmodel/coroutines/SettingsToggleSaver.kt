package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel

// Stores the flag; yields the stored value, or null when the write failed.
suspend fun settingsToggleSaver(viewModel: SettingsScreenViewModel, enabled: Boolean): Any? {
    // getOrNull turns a failed dispatch into null instead of throwing, so callers never see the
    // error.
    return viewModel.appSharedPrefUseCases.setGameScoreStatus.dispatchFlag(enabled).getOrNull()
}
