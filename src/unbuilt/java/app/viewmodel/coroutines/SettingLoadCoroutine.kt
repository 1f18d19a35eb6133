package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import model.AchievementType

internal suspend fun SettingsScreenViewModel.settingLoadCoroutine(setting: AchievementType): Any? {
    val settingsStore = dispatchers.settingsStore
    // A failed load returns null instead of throwing.
    var result = settingsStore.loadSetting(setting)
    val loaded = result.getOrNull()
    return loaded
}
