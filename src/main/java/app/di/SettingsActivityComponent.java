package app.di;

/**
 * SettingsActivity's injector: it has no members to inject, so it only types the activity component.
 */
public interface SettingsActivityComponent {
}
