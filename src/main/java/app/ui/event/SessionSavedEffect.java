/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionSavedEffect extends SessionEffect {
    public static final SessionSavedEffect INSTANCE = new SessionSavedEffect();
}
