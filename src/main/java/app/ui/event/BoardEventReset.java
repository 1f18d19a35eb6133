/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventReset extends BoardEvent {
    public static final BoardEventReset INSTANCE = new BoardEventReset();
}
