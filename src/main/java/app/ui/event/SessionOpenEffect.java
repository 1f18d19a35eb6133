/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionOpenEffect extends SessionEffect {
    public static final SessionOpenEffect INSTANCE = new SessionOpenEffect();
}
