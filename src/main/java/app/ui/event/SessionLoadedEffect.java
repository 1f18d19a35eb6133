/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionLoadedEffect extends SessionEffect {
    public static final SessionLoadedEffect INSTANCE = new SessionLoadedEffect();
}
