/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class UiEvent extends BoardEvent {
    public static final UiEvent INSTANCE = new UiEvent();
}
