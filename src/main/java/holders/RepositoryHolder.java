package holders;

import android.app.Application;

import app.di.ApplicationComponentImpl;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component for Hilt's ApplicationComponentManager, once, on its first use.
 */
public final class RepositoryHolder implements ComponentSupplier {
    private final Application app;

    public RepositoryHolder(Application app) {
        this.app = app;
    }

    @Override
    public Object get() {
        return new ApplicationComponentImpl(new ApplicationContextModule(app));
    }
}
