/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionResetEffect extends SessionEffect {
    public static final SessionResetEffect INSTANCE = new SessionResetEffect();
}
