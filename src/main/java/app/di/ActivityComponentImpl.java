package app.di;

import components.ComponentHost;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * A single implementation serves as the component for all four activity types, which is why the
 * casts in injectIfNeeded() succeed for every kind.
 */
public final class ActivityComponentImpl
    implements
        BoardActivityComponent,
        MainActivityComponent,
        PaymentActivityComponent,
        SettingsActivityComponent,
        ComponentHost,
        GeneratedComponent
{
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Only stores its parent components and has nothing to inject.
     */
    public ActivityComponentImpl(
        ApplicationComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent)
    {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    // Start: Hilt's default view-model factory reads the keys of the view models the
    // component builds, and builds each in a view-model component made by this builder.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelFactoriesImpl.viewModelKeys(),
            new ViewModelCBuilder(appComponent, retainedComponent));
    }
}
