/*
 * Passes updateCandidates a BoardActionLambda built from the view model and 2.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun boardViewModelPostJob(viewModel: BoardViewModel) = BoardViewModel.updateCandidates(viewModel, BoardActionLambda(viewModel, 2))
