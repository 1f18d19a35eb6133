package components;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity component: what Hilt's activity-side code reads from it.
 */
public interface ComponentHost extends ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint {
}
