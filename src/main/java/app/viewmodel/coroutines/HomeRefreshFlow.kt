/*
 * Runs the theme write in homeLoadFlow on the IO dispatcher and suspends the caller until it
 * returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AppTheme

suspend fun homeRefreshFlow(viewModel: HomeScreenViewModel, request: AppTheme) {
    withContext(Dispatchers.IO) { homeLoadFlow(viewModel, request) }
}
