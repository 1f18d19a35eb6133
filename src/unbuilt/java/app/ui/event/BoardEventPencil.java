/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventPencil extends BoardEvent {
    public static final BoardEventPencil INSTANCE = new BoardEventPencil();
}
