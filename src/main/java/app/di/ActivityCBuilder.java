/*
 * Hilt uses this builder to create each activity component from the application and
 * activity-retained components it was given. Every build call returns a new ActivityComponentImpl
 * over those same two parents, whatever activity was passed.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity's component. No binding here reads the activity.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    private final ApplicationComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    public ActivityCBuilder(ApplicationComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this so chained builder calls continue; the activity is neither stored nor
        // passed on.
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(appComponent, retainedComponent);
    }
}
