package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Returns a new RetainedLifecycleImpl on each call; any caching is done by the caller.
 */
public final class ServiceFactory
  implements Provider
{
    public Object get()
    {
        return new RetainedLifecycleImpl();
    }
}
