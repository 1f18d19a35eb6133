package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class RelatedCellKind extends CellKind {
    public static final RelatedCellKind kind = new RelatedCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final RelatedCellKind INSTANCE = kind;
}
