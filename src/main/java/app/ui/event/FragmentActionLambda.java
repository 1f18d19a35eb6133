/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class FragmentActionLambda extends BoardEvent {
    public static final FragmentActionLambda INSTANCE = new FragmentActionLambda();
}
