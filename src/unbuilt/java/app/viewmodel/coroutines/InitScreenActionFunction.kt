package app.viewmodel.coroutines

import action.CallbackAction
import com.dranolio.ui.features.viewmodels.InitScreenViewModel

class InitScreenActionFunction(
    private val viewModel: InitScreenViewModel,
    private val callback: () -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 sends the callback with code 3 and any other index sends code 4; state is reset
        // before the send in both cases.
        when (index) {
            0 -> {
                viewModel.resetState()
                viewModel.runWithContext(CallbackAction(callback, 3))
            }
            else -> {
                viewModel.resetState()
                viewModel.runWithContext(CallbackAction(callback, 4))
            }
        }
    }
}
