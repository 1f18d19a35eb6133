package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class LockedCellKind extends CellKind {
    public static final LockedCellKind kind = new LockedCellKind();
}
