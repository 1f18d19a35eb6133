/*
 * Saves the chosen board text size, then publishes it; the write finishes on IO before AppSettings
 * changes, so observers only see a size already stored.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.BoardFontSizeValue

/** Stores the board text size (board_font_size) on IO, then posts it to AppSettings. */
suspend fun settingsBoardTextSizeCoroutine(size: BoardFontSizeValue, viewModel: SettingsScreenViewModel) {
    withContext(Dispatchers.IO) { viewModel.appSharedPrefUseCases.setGameBoardTextSize.writePlanComplete(size) }
    // Assigning value calls setValue; withContext resumes on the caller's dispatcher, which must
    // be the main thread.
    AppSettings.boardFontSize.value = size
}
