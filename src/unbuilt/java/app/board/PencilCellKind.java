package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class PencilCellKind extends CellKind {
    public static final PencilCellKind kind = new PencilCellKind();
}
