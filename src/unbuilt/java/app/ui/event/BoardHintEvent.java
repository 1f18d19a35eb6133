/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardHintEvent extends BoardEvent {
    public static final BoardHintEvent INSTANCE = new BoardHintEvent();
}
