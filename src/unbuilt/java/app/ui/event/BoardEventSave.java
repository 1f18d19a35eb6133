/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventSave extends BoardEvent {
    public static final BoardEventSave INSTANCE = new BoardEventSave();
}
