package app.di;

import components.ViewModelStore;
import inject.Provider;

/**
 * Returns a new ViewModelStore on each call; any caching is done by the caller.
 */
public final class ServiceFactory
  implements Provider
{
    public Object get()
    {
        return new ViewModelStore();
    }
}
