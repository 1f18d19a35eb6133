package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

suspend fun progressAnimation(viewModel: BoardViewModel){
    // Adds 0.75 per 25 ms tick, so with 4 steps the loop ends after 6 ticks, about 150 ms.
    do{
        viewModel.progress.fraction += 0.75f
        viewModel.progressVisibleLive.value = true
        delay(25L)
    } while (viewModel.progress.fraction.toInt() < viewModel.progress.steps.size)
    // Completion is checked only after progress is marked finished.
    viewModel.progress.finished = true
    viewModel.progress.complete()
    viewModel.progressVisibleLive.value = true
    viewModel.checkAnimationsFinished()
}
