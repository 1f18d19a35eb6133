package app.di;

import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import lifecycle.ComponentLifecycleHost;

/**
 * Component retained across activity recreation. The store provider is memoized, so every activity
 * sharing this component gets the same retained lifecycle.
 */
public final class ActivityRetainedComponentImpl
    implements ComponentLifecycleHost,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent
{
    public final ApplicationComponentImpl module;
    public final Provider gameProvider;
    public final ActivityRetainedComponentImpl self;

    public ActivityRetainedComponentImpl(
        ApplicationComponentImpl module)
    {
        // Set this before creating providers, consistent with the app component.
        self = this;
        this.module = module;
        gameProvider = DoubleCheck.provider(new ServiceFactory());
    }

    // Start: the entry points Hilt's activity managers read.
    @Override
    public ActivityComponentBuilder activityComponentBuilder()
    {
        return new ActivityCBuilder(module, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle()
    {
        return (ActivityRetainedLifecycle) gameProvider.get();
    }
}
