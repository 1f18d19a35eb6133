/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventCheck extends BoardEvent {
    public static final BoardEventCheck INSTANCE = new BoardEventCheck();
}
