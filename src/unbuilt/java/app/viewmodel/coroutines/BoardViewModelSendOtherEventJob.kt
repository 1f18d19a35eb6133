/*
 * Hands BoardNoteEvent and the view model to BoardViewModel.runWithContext and returns its result.
 */
package app.viewmodel.coroutines

import app.events.BoardNoteEvent
import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun boardViewModelSendOtherEventJob(viewModel: BoardViewModel) = BoardViewModel.runWithContext(viewModel, BoardNoteEvent)
