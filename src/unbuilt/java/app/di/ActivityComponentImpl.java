package app.di;

import components.ComponentHost;
import generated.Injectable;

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
        Injectable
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
}
