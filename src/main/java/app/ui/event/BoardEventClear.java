/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventClear extends BoardEvent {
    public static final BoardEventClear INSTANCE = new BoardEventClear();
}
