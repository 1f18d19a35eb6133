/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionSelectedEffect extends SessionEffect {
    public static final SessionSelectedEffect INSTANCE = new SessionSelectedEffect();
}
