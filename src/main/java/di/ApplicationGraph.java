package di;

/**
 * The application's injector: SudokuApp has no members to inject, so it only types the component.
 */
public interface ApplicationGraph {
}
