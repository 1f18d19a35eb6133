/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventSolve extends BoardEvent {
    public static final BoardEventSolve INSTANCE = new BoardEventSolve();
}
