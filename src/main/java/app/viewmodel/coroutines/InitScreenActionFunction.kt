package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.InitScreenViewModel

class InitScreenActionFunction(
    private val viewModel: InitScreenViewModel,
    private val callback: () -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 (consent done) and any other index (consent failed) both reset the state before
        // posting the callback.
        when (index) {
            0 -> {
                viewModel.resetState()
                viewModel.postAction(callback)
            }
            else -> {
                viewModel.resetState()
                viewModel.postAction(callback)
            }
        }
    }
}
