package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStepCoroutine(viewModel: BoardViewModel, step: Int){
    // The congrats job finishes on the main thread before the highlight step starts on IO.
    withContext(Dispatchers.Main){
        congratsJob(viewModel)
    }
    withContext(Dispatchers.IO){
        boardHighlightCoroutine2(viewModel, step)
    }
}
