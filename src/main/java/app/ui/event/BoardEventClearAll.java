/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventClearAll extends BoardEvent {
    public static final BoardEventClearAll INSTANCE = new BoardEventClearAll();
}
