/*
 * Builds a new view model on each get, choosing the class by index 0 to 8. Dependencies come from
 * the application component's DoubleCheck providers, so every view model built here receives the
 * same repository instances.
 */
package app.di;

import app.dispatch.AppSharedPrefUseCases;
import app.achievement.AchievementUseCases;
import app.level.BoardRepository;
import javax.inject.Provider;
import app.consent.ConsentUseCases;

import com.dranolio.ui.features.viewmodels.AchievementsViewModel;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import com.dranolio.ui.features.viewmodels.HomeScreenViewModel;
import com.dranolio.ui.features.viewmodels.InitScreenViewModel;
import com.dranolio.ui.features.viewmodels.MainActivityViewModel;
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import com.dranolio.ui.features.viewmodels.SettingsScreenViewModel;
import com.dranolio.ui.features.viewmodels.StatsViewModel;

public final class ViewModelSwitchProvider
  implements Provider
{
    /**
     * The providers are read at each get rather than captured at construction, and each still
     * returns its one cached instance.
     */
    public final ApplicationComponentImpl component;
    public final int index;

    public ViewModelSwitchProvider(ApplicationComponentImpl component, int index)
    {
        this.component = component;
        this.index = index;
    }

    public Object get()
    {
        ApplicationComponentImpl component = this.component;
        int index = this.index;
        switch (index)
        {
            default:
                // An index outside 0 to 8 is accepted by the constructor and fails here on the
                // first get with an AssertionError carrying that index.
                throw new AssertionError(index);
            case 0:
                return new AchievementsViewModel((AchievementUseCases) component.achievementsRepository.get());
            case 1:
                // Arguments must follow BoardViewModel's constructor order. Each cast throws
                // ClassCastException if a provider returns another type.
                return new BoardViewModel((AppSharedPrefUseCases) component.sudokuRepository.get(), (AchievementUseCases) component.achievementsRepository.get(), (BoardRepository) component.boardRepository.get(), (ConsentUseCases) component.preferencesRepository.get());
            case 2:
                return new GoalScreenViewModel((AppSharedPrefUseCases) component.sudokuRepository.get());
            case 3:
                return new HomeScreenViewModel((AppSharedPrefUseCases) component.sudokuRepository.get());
            case 4:
                return new InitScreenViewModel((AchievementUseCases) component.achievementsRepository.get(), (AppSharedPrefUseCases) component.sudokuRepository.get(), (ConsentUseCases) component.preferencesRepository.get());
            case 5:
                // MainActivityViewModel needs no dependencies, so the component is not read.
                return new MainActivityViewModel();
            case 6:
                return new PremiumPlansViewModel((AppSharedPrefUseCases) component.sudokuRepository.get());
            case 7:
                return new SettingsScreenViewModel((AppSharedPrefUseCases) component.sudokuRepository.get(), (ConsentUseCases) component.preferencesRepository.get());
            case 8:
                return new StatsViewModel((BoardRepository) component.boardRepository.get());
        }
    }
}
