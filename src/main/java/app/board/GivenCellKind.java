/*
 * Final CellInsightsState subclass offering one shared instance through kind.
 */
package app.board;

public final class GivenCellKind extends CellInsightsState {
    public static final GivenCellKind kind = new GivenCellKind();
}
