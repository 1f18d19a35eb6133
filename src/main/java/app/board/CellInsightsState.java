package app.board;

/**
 * What the board's cell-insights panel shows (BoardInsightsBinder): a progress view
 * (ErrorCellKind), a loading view (GivenCellKind) or the page at the view model's insightIndex
 * (FixedCellKind). Each state is one shared singleton.
 */
public abstract class CellInsightsState {
}
