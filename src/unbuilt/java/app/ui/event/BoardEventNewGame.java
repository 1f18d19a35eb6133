/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventNewGame extends BoardEvent {
    public static final BoardEventNewGame INSTANCE = new BoardEventNewGame();
}
