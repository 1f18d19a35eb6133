package app.di;

/**
 * BoardActivity's injector: it has no members to inject, so it only types the activity component.
 */
public interface BoardActivityComponent {
}
