package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class LockedCellKind extends CellKind {
    public static final LockedCellKind kind = new LockedCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final LockedCellKind INSTANCE = kind;
}
