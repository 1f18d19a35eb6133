package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class HintCellKind extends CellKind {
    public static final HintCellKind kind = new HintCellKind();
}
