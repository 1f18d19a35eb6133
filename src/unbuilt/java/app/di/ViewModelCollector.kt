/*
 * Feeds observed values into a FilterControlsView, with the kind chosen at construction picking
 * the handling. Kinds 0 and above 1 set the lock state, and kind 1 takes a non-null PaymentConfig
 * as the selected filter.
 */
package app.di

import app.board.PaymentConfig
import app.board.overlay.FilterControlsView

/**
 * Observer callbacks for [viewModel], picked by [kind].
 */
class ViewModelCollector(
    @JvmField val viewModel: FilterControlsView,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // Only a true value is forwarded here.
                val isActionInProgress = state as Boolean? ?: return
                if (isActionInProgress) viewModel.setLockedState(isActionInProgress)
            }

            1 -> {
                val selectedFilter = state as PaymentConfig?
                selectedFilter?.let {
                    viewModel.selectedFilter = it
                    // Colors are reapplied after the assignment so they follow the new selection.
                    // A null config changes nothing.
                    viewModel.applyColors()
                }
            }
            else -> {
                val isActionInProgress = state as Boolean? ?: return
                // Unlike kind 0, false is passed on too, so this kind can unlock.
                viewModel.setLockedState(isActionInProgress)
            }
        }
    }
}
