package app.ui.event;

/**
 * What HomeScreenViewModel.screenState tells the Home screen to do.
 */
public abstract class HomeEvent {
}
