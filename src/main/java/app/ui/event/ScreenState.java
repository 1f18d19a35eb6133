/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class ScreenState extends BoardEvent {
    public static final ScreenState INSTANCE = new ScreenState();
}
