/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventRedo extends BoardEvent {
    public static final BoardEventRedo INSTANCE = new BoardEventRedo();
}
