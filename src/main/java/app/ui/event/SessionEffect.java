package app.ui.event;

/**
 * What tapping the goal path's active node leads to (GoalScreenViewModel.effect): a saved goal game
 * to resume (SessionSelectedEffect) or none (SessionClearedEffect).
 */
public abstract class SessionEffect {
}
