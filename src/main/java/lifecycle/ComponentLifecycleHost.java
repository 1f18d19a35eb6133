package lifecycle;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The activity-retained component, which lives as long as the activity's view models.
 */
public interface ComponentLifecycleHost extends ActivityRetainedComponent {
}
