/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventCancel extends BoardEvent {
    public static final BoardEventCancel INSTANCE = new BoardEventCancel();
}
