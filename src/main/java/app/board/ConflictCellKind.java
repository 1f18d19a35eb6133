package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class ConflictCellKind extends CellKind {
    public static final ConflictCellKind kind = new ConflictCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final ConflictCellKind INSTANCE = kind;
}
