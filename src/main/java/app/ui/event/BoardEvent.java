package app.ui.event;

/**
 * The base the first commit's board events here (BoardEvent*, AdReadyState, ScreenState, UiEvent,
 * EraseAllCompleted...) extend: a board event as the built view model takes them (t2.BoardEvent).
 */
public abstract class BoardEvent extends t2.BoardEvent {
}
