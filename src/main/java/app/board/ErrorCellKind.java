/*
 * Final CellInsightsState subclass offering one shared instance through kind.
 */
package app.board;

public final class ErrorCellKind extends CellInsightsState {
    public static final ErrorCellKind kind = new ErrorCellKind();
}
