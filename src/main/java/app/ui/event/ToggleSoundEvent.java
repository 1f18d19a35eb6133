/*
 * Stateless home event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class ToggleSoundEvent extends HomeEvent {
    public static final ToggleSoundEvent INSTANCE = new ToggleSoundEvent();
}
