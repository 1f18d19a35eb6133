/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventErase extends BoardEvent {
    public static final BoardEventErase INSTANCE = new BoardEventErase();
}
