package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class ShadedCellKind extends CellKind {
    public static final ShadedCellKind kind = new ShadedCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final ShadedCellKind INSTANCE = kind;
}
