/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardNoteEvent extends BoardEvent {
    public static final BoardNoteEvent INSTANCE = new BoardNoteEvent();
}
