package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class PencilCellKind extends CellKind {
    public static final PencilCellKind kind = new PencilCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final PencilCellKind INSTANCE = kind;
}
