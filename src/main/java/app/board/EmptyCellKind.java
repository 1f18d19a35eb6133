package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class EmptyCellKind extends CellKind {
    public static final EmptyCellKind kind = new EmptyCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final EmptyCellKind INSTANCE = kind;
}
