package app.viewmodel.coroutines

import app.events.BoardHintEvent
import com.dranolio.ui.features.viewmodels.BoardViewModel

// Coroutines/event lambdas extracted from ViewModels
suspend fun boardViewModelEventJob(viewModel: BoardViewModel) = BoardViewModel.runWithContext(viewModel, BoardHintEvent)
