package app.di;

import components.ViewModelFactoryHost;
import generated.Injectable;

/**
 * Holds one ViewModelSwitchProvider per screen view model. The indices must match the cases in
 * ViewModelSwitchProvider.get(), for example 0 for achievements and 8 for stats.
 */
public final class ViewModelFactoriesImpl
    implements ViewModelFactoryHost,
        Injectable
{
    public final ViewModelSwitchProvider goalFactory;
    public final ViewModelSwitchProvider boardFactory;
    public final ViewModelSwitchProvider settingsFactory;
    public final ViewModelSwitchProvider premiumFactory;
    public final ViewModelSwitchProvider initFactory;
    public final ViewModelSwitchProvider statsFactory;
    public final ViewModelSwitchProvider mainFactory;
    public final ViewModelSwitchProvider homeFactory;
    public final ViewModelSwitchProvider achievementsFactory;

    public ViewModelFactoriesImpl(
        ApplicationComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent)
    {
        // These providers are not wrapped in DoubleCheck, so every get() creates a new view model
        // instance. The retained component argument is not used.
        goalFactory = new ViewModelSwitchProvider(appComponent, 2);
        boardFactory = new ViewModelSwitchProvider(appComponent, 1);
        settingsFactory = new ViewModelSwitchProvider(appComponent, 7);
        premiumFactory = new ViewModelSwitchProvider(appComponent, 6);
        initFactory = new ViewModelSwitchProvider(appComponent, 4);
        statsFactory = new ViewModelSwitchProvider(appComponent, 8);
        mainFactory = new ViewModelSwitchProvider(appComponent, 5);
        homeFactory = new ViewModelSwitchProvider(appComponent, 3);
        achievementsFactory = new ViewModelSwitchProvider(appComponent, 0);
    }
}
