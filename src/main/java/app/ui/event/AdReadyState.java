/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class AdReadyState extends BoardEvent {
    public static final AdReadyState INSTANCE = new AdReadyState();
}
