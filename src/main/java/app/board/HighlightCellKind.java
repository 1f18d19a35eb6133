package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class HighlightCellKind extends CellKind {
    public static final HighlightCellKind kind = new HighlightCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final HighlightCellKind INSTANCE = kind;
}
