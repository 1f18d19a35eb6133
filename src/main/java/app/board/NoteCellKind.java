package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class NoteCellKind extends CellKind {
    public static final NoteCellKind kind = new NoteCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final NoteCellKind INSTANCE = kind;
}
