package app.board;

/**
 * Shared singleton; code elsewhere can compare against this one instance.
 */
public final class PeerCellKind extends CellKind {
    public static final PeerCellKind kind = new PeerCellKind();
    // Board screen: the name the action panel's ClickDispatcher reads.
    public static final PeerCellKind INSTANCE = kind;
}
