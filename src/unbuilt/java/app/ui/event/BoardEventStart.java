/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventStart extends BoardEvent {
    public static final BoardEventStart INSTANCE = new BoardEventStart();
}
