/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventUndo extends BoardEvent {
    public static final BoardEventUndo INSTANCE = new BoardEventUndo();
}
