package app.di;

/**
 * The application component's own type, which ApplicationComponentImpl implements.
 */
public interface AppComponent {
}
