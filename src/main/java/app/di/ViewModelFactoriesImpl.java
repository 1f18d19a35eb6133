/*
 * Supplies the view-model tables Hilt reads. viewModelKeys lists nine view-model classes, and
 * getHiltViewModelMap pairs each class with a ViewModelSwitchProvider whose index builds it. The
 * providers are not memoized, so each get creates a new view model, and reuse comes from the
 * view-model store that holds it.
 */
package app.di;

import components.ViewModelFactoryHost;
import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.ViewModel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import com.dranolio.ui.features.viewmodels.AchievementsViewModel;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import com.dranolio.ui.features.viewmodels.HomeScreenViewModel;
import com.dranolio.ui.features.viewmodels.InitScreenViewModel;
import com.dranolio.ui.features.viewmodels.MainActivityViewModel;
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel;
import com.dranolio.ui.features.viewmodels.StatsViewModel;

public final class ViewModelFactoriesImpl
    implements ViewModelFactoryHost,
        GeneratedComponent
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
        // Each index matches a case in ViewModelSwitchProvider.get: 2 builds GoalScreenViewModel,
        // 0 AchievementsViewModel, 5 MainActivityViewModel.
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

    // Start: the view models Hilt's factory builds, by class.
    public static Map<Class<?>, Boolean> viewModelKeys()
    {
        // A fresh mutable map on every call. Every value is TRUE, so only the key set carries
        // information.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> viewModel : VIEW_MODELS)
        {
            keys.put(viewModel, Boolean.TRUE);
        }
        return keys;
    }

    /**
     * Order matters: getHiltViewModelMap pairs this array with its providers array by position. A
     * new view model needs the same position in both arrays and a case in ViewModelSwitchProvider.
     */
    private static final Class<?>[] VIEW_MODELS = {
        AchievementsViewModel.class, BoardViewModel.class, GoalScreenViewModel.class,
        HomeScreenViewModel.class, InitScreenViewModel.class, MainActivityViewModel.class,
        PremiumPlansViewModel.class, SettingsScreenViewModel.class, StatsViewModel.class
    };

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap()
    {
        // Kept in VIEW_MODELS order. For example, position 1 pairs BoardViewModel.class with
        // boardFactory, which has index 1. If this array were shorter, the loop below would throw
        // ArrayIndexOutOfBoundsException.
        Provider[] providers = {
            achievementsFactory, boardFactory, goalFactory, homeFactory, initFactory, mainFactory,
            premiumFactory, settingsFactory, statsFactory
        };
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < VIEW_MODELS.length; i++)
        {
            map.put(VIEW_MODELS[i], providers[i]);
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap()
    {
        // Empty, so Hilt finds no assisted factory for any of these view models.
        return Collections.emptyMap();
    }
}
