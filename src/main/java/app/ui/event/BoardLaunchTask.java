/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardLaunchTask extends BoardEvent {
    public static final BoardLaunchTask INSTANCE = new BoardLaunchTask();
}
