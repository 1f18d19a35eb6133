/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionClearedEffect extends SessionEffect {
    public static final SessionClearedEffect INSTANCE = new SessionClearedEffect();
}
