package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class NoteCellKind extends CellKind {
    public static final NoteCellKind kind = new NoteCellKind();
}
