package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class MarkedCellKind extends CellKind {
    public static final MarkedCellKind kind = new MarkedCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final MarkedCellKind INSTANCE = kind;
}
