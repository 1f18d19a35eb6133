/*
 * Fills the insight panel's current page after the insights are recomputed. It clamps the page
 * index, sets the title and text from the given lists, and swaps the page's numbers into the
 * shared cell list.
 */
package app.viewmodel.coroutines

import app.board.FixedCellKind
import com.dranolio.ui.features.viewmodels.BoardViewModel

/**
 * Run once the insights are computed again (BoardHintsCoroutine's isNext path, mode 0): the page
 * at the current index (the first one if none is open yet) shows the new numbers.
 */
class UpdateCandidatesAction(
    private val viewModel: BoardViewModel,
    private val titles: List<String>,
    private val descriptions: List<String>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // A page index of -1 becomes 0. The titles, the descriptions and the eight filter lists
        // must all reach the index, or the lookup throws IndexOutOfBoundsException.
        val index = viewModel.hintIndex.coerceAtLeast(0)
        viewModel.hintIndex = index
        viewModel.hintTitle = titles[index]
        viewModel.hintText = descriptions[index]
        val insights = viewModel.insights
        viewModel.hintCandidates.clear()
        viewModel.hintCandidates.addAll(
            listOf(
                insights.hintAll, insights.rowInsights, insights.columnInsights, insights.blockInsights,
                insights.rowColumnInsights, insights.rowBlockInsights, insights.columnBlockInsights,
                insights.rowColumnBlockInsights
            )[index]
        )
        viewModel.cellKindState.value = FixedCellKind.kind
    }
}
