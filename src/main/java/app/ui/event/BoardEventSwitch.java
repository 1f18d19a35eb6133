/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventSwitch extends BoardEvent {
    public static final BoardEventSwitch INSTANCE = new BoardEventSwitch();
}
