/*
 * Stateless session effect that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class SessionRestartEffect extends SessionEffect {
    public static final SessionRestartEffect INSTANCE = new SessionRestartEffect();
}
