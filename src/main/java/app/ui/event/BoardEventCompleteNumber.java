/*
 * Stateless board event that is reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class BoardEventCompleteNumber extends BoardEvent {
    public static final BoardEventCompleteNumber INSTANCE = new BoardEventCompleteNumber();
}
