package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class HintCellKind extends CellKind {
    public static final HintCellKind kind = new HintCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final HintCellKind INSTANCE = kind;
}
