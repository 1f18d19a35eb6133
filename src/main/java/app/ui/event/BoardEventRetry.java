/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventRetry extends BoardEvent {
    public static final BoardEventRetry INSTANCE = new BoardEventRetry();
}
