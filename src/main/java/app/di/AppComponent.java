package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import di.ApplicationGraph;

/**
 * The application component's own type, which ApplicationComponentImpl implements: SudokuApp's
 * injector and the entry point Hilt's activity-retained manager reads.
 */
public interface AppComponent
    extends ApplicationGraph, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
