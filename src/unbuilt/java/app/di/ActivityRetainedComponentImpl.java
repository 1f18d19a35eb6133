package app.di;

import caching.DoubleCheck;
import generated.Injectable;
import inject.Provider;
import lifecycle.ComponentLifecycleHost;

/**
 * Component retained across activity recreation. The store provider is memoized, so every activity
 * sharing this component gets the same ViewModelStore.
 */
public final class ActivityRetainedComponentImpl
    implements ComponentLifecycleHost,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        Injectable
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
}
