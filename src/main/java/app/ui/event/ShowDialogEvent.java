/*
 * Stateless home event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class ShowDialogEvent extends HomeEvent {
    public static final ShowDialogEvent INSTANCE = new ShowDialogEvent();
}
