/*
 * Stateless home event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class ShowSessionsEvent extends HomeEvent {
    public static final ShowSessionsEvent INSTANCE = new ShowSessionsEvent();
}
