/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventFill extends BoardEvent {
    public static final BoardEventFill INSTANCE = new BoardEventFill();
}
