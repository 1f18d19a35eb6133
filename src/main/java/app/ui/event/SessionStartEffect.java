/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionStartEffect extends SessionEffect {
    public static final SessionStartEffect INSTANCE = new SessionStartEffect();
}
