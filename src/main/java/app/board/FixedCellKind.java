/*
 * Final CellInsightsState subclass offering one shared instance through kind.
 */
package app.board;

public final class FixedCellKind extends CellInsightsState {
    public static final FixedCellKind kind = new FixedCellKind();
}
