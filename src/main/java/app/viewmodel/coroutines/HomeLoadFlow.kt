/*
 * Saves the chosen theme through the view model's shared-preference use case.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import model.AppTheme

suspend fun homeLoadFlow(viewModel: HomeScreenViewModel, request: AppTheme) {
    viewModel.appSharedPrefUseCases.setAppTheme.setAppTheme(request)
}
