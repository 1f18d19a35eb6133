/*
 * Stateless home event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class ToggleThemeEvent extends HomeEvent {
    public static final ToggleThemeEvent INSTANCE = new ToggleThemeEvent();
}
