/*
 * Asks the repository whether ads can be shown, counting a failure as false.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun BoardViewModel.BoardSoundCheckJob() {
    repositoryHolder.repository.canMakeAds().getOrDefault(false)
}
