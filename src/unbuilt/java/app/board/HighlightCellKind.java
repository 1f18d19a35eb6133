package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class HighlightCellKind extends CellKind {
    public static final HighlightCellKind kind = new HighlightCellKind();
}
