package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class SelectedCellKind extends CellKind {
    public static final SelectedCellKind kind = new SelectedCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final SelectedCellKind INSTANCE = kind;
}
