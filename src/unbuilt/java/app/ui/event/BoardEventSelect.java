/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventSelect extends BoardEvent {
    public static final BoardEventSelect INSTANCE = new BoardEventSelect();
}
