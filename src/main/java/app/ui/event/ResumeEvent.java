/*
 * Stateless home event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class ResumeEvent extends HomeEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();
}
