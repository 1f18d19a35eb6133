/*
 * Hilt uses this builder to create the activity-retained component under the application component
 * it was given. Each build call returns a new ActivityRetainedComponentImpl over that same parent.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component under the application component. No binding here reads
 * the saved-state handle.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl appComponent;

    public ActivityRetainedCBuilder(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns this so chained builder calls continue; the holder is neither stored nor passed
        // on.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(appComponent);
    }
}
