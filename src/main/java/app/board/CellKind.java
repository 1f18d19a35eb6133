package app.board;

/**
 * What an action-panel button stands for (ClickDispatcher codes 4..15); each kind is one shared
 * singleton, compared by identity.
 */
public abstract class CellKind {
}
