package app.di;

import android.content.Context;

import com.dranolio.feature.data.source.dao.GameDatabase;
import com.dranolio.feature.domain.model.intermediate.AppRating;
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig;
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData;
import com.dranolio.feature.domain.model.utils.PaymentInfo;

import app.achievement.AchievementUseCase;
import app.achievement.AchievementUseCases;
import app.ads2.AchievementDao;
import app.ads2.StatsDao;
import app.command.RepositoryCommand;
import app.consent.ConsentUseCases;
import app.coroutine.AchievementRepository;
import app.coroutine.ConsentRepository;
import app.coroutine.PreferenceRepository;
import app.coroutine.StatsRepository;
import app.holder.RepositoryHolder;
import app.level.BoardRepository;
import app.level.LevelQueryFactory;
import app.level.LevelStatsFactory;
import app.level.LevelUpdateFactory;
import app.pref.AppSharedPref;
import app.pref.DefaultSharedPref;
import app.preference.PreferenceGetter;
import app.preference.PreferenceObserver;
import app.preference.PreferenceSetter;
import app.preference.PreferenceUseCases;
import app.store.AppSharedPrefStore;
import app.store.DefaultSharedPrefStore;

/**
 * Builds the dependency selected by {@code providerId} from the component's providers.
 */
public final class SwitchingProvider implements k8.a_2 {
    /**
     * This is the component whose provider fields each case reads to get the dependencies of the
     * object it builds.
     */
    public final ApplicationComponentImpl component;
    /**
     * This id is fixed at construction and selects the branch of get() on every call.
     */
    public final int providerId;

    public SwitchingProvider(ApplicationComponentImpl component, int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ApplicationComponentImpl component = this.component;
        int providerId = this.providerId;
        // Each case builds a fresh object on every call. Whether a dependency is shared comes from
        // the component field this case reads, not from this switch. The case numbers must stay in
        // step with the ids the component passes when it creates each SwitchingProvider.
        switch (providerId) {
            case 0:
                {
                    AchievementRepository repository = (AchievementRepository) component.boardFactory.get();
                    c7.e_2.P(repository, "repository");
                    // The second argument picks which achievement operation each use case
                    // performs. Swapping 0 and 1 here, or in the constructor call below, swaps the
                    // two operations.
                    AchievementUseCase firstUseCase = new AchievementUseCase(repository, 0);
                    // The holder gets its repository by field assignment, not through a
                    // constructor. The assignment must come before the holder is handed to
                    // AchievementUseCases.
                    RepositoryHolder holder = new RepositoryHolder();
                    holder.repository = repository;
                    RepositoryCommand command = new RepositoryCommand(repository);
                    AchievementUseCase secondUseCase = new AchievementUseCase(repository, 1);
                    // Argument order follows the AchievementUseCases constructor: first use case,
                    // holder, command, second use case.
                    return new AchievementUseCases(firstUseCase, holder, command, secondUseCase);
                }
            case 1:
                {
                    // The database comes from goalFactory. Its creation is in case 2.
                    GameDatabase database = (GameDatabase) component.goalFactory.get();
                    c7.e_2.P(database, "database");
                    // The achievement DAO and the stats DAO in case 14 both come from the database
                    // behind goalFactory. The two repositories share one database file.
                    AchievementDao dao = database.achievementDao();
                    return new AchievementRepository(dao);
                }
            case 2:
                {
                    Context context = c7.e_2.Y(component.module.context);
                    // The context is read from the module directly, not through contextProvider.
                    // This null check turns a missing context into an immediate failure instead of
                    // a later one inside the database builder.
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    Context applicationContext = context.getApplicationContext();
                    c7.e_2.O(applicationContext, "app.applicationContext");
                    // The database is built from the application context, so it holds no reference
                    // to a shorter-lived context. The file name "achievement_game.db" sets where
                    // data persists. Changing it leaves existing user data behind in the old file.
                    return (GameDatabase) r1.d_2.a(applicationContext, GameDatabase.class, "achievement_game.db").b();
                }
            case 3:
                {
                    // The repository comes from settingsProvider. Its creation is in case 4.
                    PreferenceRepository repository = (PreferenceRepository) component.settingsProvider.get();
                    c7.e_2.P(repository, "appPreferenceRepository");
                    // The second argument of each PreferenceGetter, PreferenceSetter and
                    // PreferenceObserver picks which preference it works on. Indices 0 through 23
                    // appear once for each of the three kinds, so 72 objects share one repository.
                    PreferenceObserver observer21 = new PreferenceObserver(repository, 21);
                    PreferenceObserver observer9 = new PreferenceObserver(repository, 9);
                    PreferenceSetter setter13 = new PreferenceSetter(repository, 13);
                    PreferenceSetter setter0 = new PreferenceSetter(repository, 0);
                    PreferenceObserver observer19 = new PreferenceObserver(repository, 19);
                    PreferenceGetter getter7 = new PreferenceGetter(repository, 7);
                    PreferenceGetter getter15 = new PreferenceGetter(repository, 15);
                    PreferenceGetter getter2 = new PreferenceGetter(repository, 2);
                    PreferenceObserver observer15 = new PreferenceObserver(repository, 15);
                    PreferenceObserver observer2 = new PreferenceObserver(repository, 2);
                    PreferenceObserver observer14 = new PreferenceObserver(repository, 14);
                    PreferenceObserver observer1 = new PreferenceObserver(repository, 1);
                    PreferenceSetter setter18 = new PreferenceSetter(repository, 18);
                    PreferenceObserver observer5 = new PreferenceObserver(repository, 5);
                    PreferenceGetter getter19 = new PreferenceGetter(repository, 19);
                    PreferenceSetter setter6 = new PreferenceSetter(repository, 6);
                    PreferenceSetter setter19 = new PreferenceSetter(repository, 19);
                    PreferenceObserver observer6 = new PreferenceObserver(repository, 6);
                    PreferenceObserver observer12 = new PreferenceObserver(repository, 12);
                    PreferenceGetter getter8 = new PreferenceGetter(repository, 8);
                    PreferenceGetter getter16 = new PreferenceGetter(repository, 16);
                    PreferenceGetter getter3 = new PreferenceGetter(repository, 3);
                    PreferenceSetter setter12 = new PreferenceSetter(repository, 12);
                    PreferenceObserver observer3 = new PreferenceObserver(repository, 3);
                    PreferenceObserver observer18 = new PreferenceObserver(repository, 18);
                    PreferenceGetter getter6 = new PreferenceGetter(repository, 6);
                    PreferenceGetter getter18 = new PreferenceGetter(repository, 18);
                    PreferenceSetter setter5 = new PreferenceSetter(repository, 5);
                    PreferenceSetter setter1 = new PreferenceSetter(repository, 1);
                    PreferenceSetter setter14 = new PreferenceSetter(repository, 14);
                    PreferenceGetter getter0 = new PreferenceGetter(repository, 0);
                    PreferenceGetter getter12 = new PreferenceGetter(repository, 12);
                    PreferenceGetter getter9 = new PreferenceGetter(repository, 9);
                    PreferenceGetter getter13 = new PreferenceGetter(repository, 13);
                    PreferenceGetter getter10 = new PreferenceGetter(repository, 10);
                    PreferenceGetter getter22 = new PreferenceGetter(repository, 22);
                    PreferenceObserver observer10 = new PreferenceObserver(repository, 10);
                    PreferenceObserver observer22 = new PreferenceObserver(repository, 22);
                    PreferenceSetter setter7 = new PreferenceSetter(repository, 7);
                    PreferenceGetter getter20 = new PreferenceGetter(repository, 20);
                    PreferenceSetter setter3 = new PreferenceSetter(repository, 3);
                    PreferenceSetter setter16 = new PreferenceSetter(repository, 16);
                    PreferenceSetter setter4 = new PreferenceSetter(repository, 4);
                    PreferenceSetter setter17 = new PreferenceSetter(repository, 17);
                    PreferenceObserver observer7 = new PreferenceObserver(repository, 7);
                    PreferenceSetter setter20 = new PreferenceSetter(repository, 20);
                    PreferenceSetter setter9 = new PreferenceSetter(repository, 9);
                    PreferenceSetter setter21 = new PreferenceSetter(repository, 21);
                    PreferenceObserver observer8 = new PreferenceObserver(repository, 8);
                    PreferenceGetter getter21 = new PreferenceGetter(repository, 21);
                    PreferenceGetter getter1 = new PreferenceGetter(repository, 1);
                    PreferenceGetter getter14 = new PreferenceGetter(repository, 14);
                    PreferenceSetter setter10 = new PreferenceSetter(repository, 10);
                    PreferenceSetter setter22 = new PreferenceSetter(repository, 22);
                    PreferenceObserver observer0 = new PreferenceObserver(repository, 0);
                    PreferenceObserver observer13 = new PreferenceObserver(repository, 13);
                    PreferenceGetter getter11 = new PreferenceGetter(repository, 11);
                    PreferenceGetter getter23 = new PreferenceGetter(repository, 23);
                    PreferenceGetter getter4 = new PreferenceGetter(repository, 4);
                    PreferenceObserver observer16 = new PreferenceObserver(repository, 16);
                    PreferenceSetter setter11 = new PreferenceSetter(repository, 11);
                    PreferenceSetter setter23 = new PreferenceSetter(repository, 23);
                    PreferenceObserver observer11 = new PreferenceObserver(repository, 11);
                    PreferenceObserver observer23 = new PreferenceObserver(repository, 23);
                    PreferenceObserver observer4 = new PreferenceObserver(repository, 4);
                    PreferenceGetter getter17 = new PreferenceGetter(repository, 17);
                    PreferenceSetter setter2 = new PreferenceSetter(repository, 2);
                    PreferenceSetter setter15 = new PreferenceSetter(repository, 15);
                    PreferenceGetter getter5 = new PreferenceGetter(repository, 5);
                    PreferenceObserver observer17 = new PreferenceObserver(repository, 17);
                    PreferenceObserver observer20 = new PreferenceObserver(repository, 20);
                    PreferenceSetter setter8 = new PreferenceSetter(repository, 8);
                    // PreferenceUseCases takes its arguments by position, in an order that differs
                    // from the order they are built above. Moving a single argument hands a
                    // getter, setter or observer the wrong index with no compile error whenever
                    // the types still line up.
                    return new PreferenceUseCases(getter9, getter13, getter0, getter12, setter1, setter14, observer21,
                            observer9, setter13, setter0, observer19, getter7, getter15, getter2, observer15,
                            observer2, observer14, observer1, setter18, observer5, getter19, setter6, setter19,
                            observer6, observer12, getter8, getter16, getter3, setter12, observer3, observer18,
                            getter6, getter18, setter5, getter10, getter22, observer10, observer22, setter7,
                            getter20, setter3, setter16, setter4, setter17, observer7, setter20, setter9, setter21,
                            observer8, getter21, getter1, getter14, setter10, setter22, observer0, observer13,
                            getter11, getter23, setter11, setter23, getter4, observer16, observer11, observer23,
                            observer4, getter17, setter2, setter15, getter5, observer17, setter8, observer20);
                }
            case 4:
                {
                    // The store comes from settingsRepository. Its creation is in case 5.
                    AppSharedPrefStore store = (AppSharedPrefStore) component.settingsRepository.get();
                    c7.e_2.P(store, "appSharedPrefSao");
                    return new PreferenceRepository(store);
                }
            case 5:
                {
                    AppSharedPref appSharedPref = (AppSharedPref) component.appSharedPrefProvider.get();
                    // All four adapters and the preferences object are fetched before any of them
                    // is checked. One missing dependency is reported by its name below.
                    t7.l_2 paymentInfoJsonAdapter = (t7.l_2) component.paymentInfoJsonAdapterProvider.get();
                    t7.l_2 appRatingJsonAdapter = (t7.l_2) component.appRatingJsonAdapterProvider.get();
                    t7.l_2 goalGraphPathDataJsonAdapter = (t7.l_2) component.goalGraphPathDataJsonAdapterProvider.get();
                    t7.l_2 sudokuBoardConfigJsonAdapter = (t7.l_2) component.sudokuBoardConfigJsonAdapterProvider.get();
                    c7.e_2.P(appSharedPref, "appSharedPref");
                    c7.e_2.P(paymentInfoJsonAdapter, "paymentInfoJsonAdapter");
                    c7.e_2.P(appRatingJsonAdapter, "appRatingJsonAdapter");
                    c7.e_2.P(goalGraphPathDataJsonAdapter, "goalGraphPathDataJsonAdapter");
                    c7.e_2.P(sudokuBoardConfigJsonAdapter, "sudokuBoardConfigJsonAdapter");
                    // The adapter arguments follow the constructor's order: payment info, app
                    // rating, goal graph path data, sudoku board config. All four share one type,
                    // so the compiler cannot catch a swap.
                    return new AppSharedPrefStore(appSharedPref, paymentInfoJsonAdapter, appRatingJsonAdapter,
                            goalGraphPathDataJsonAdapter, sudokuBoardConfigJsonAdapter);
                }
            case 6:
                {
                    // AppSharedPref here and DefaultSharedPref in case 18 both take the context
                    // from contextProvider.
                    Context context = (Context) component.contextProvider.get();
                    c7.e_2.P(context, "context");
                    return new AppSharedPref(context);
                }
            case 7:
                {
                    Context context = c7.e_2.Y(component.module.context);
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Both this case and case 2 take the application context from module.context.
                    // Cases that read contextProvider therefore get the same application-level
                    // context, not the context the module was given.
                    c7.e_2.O(applicationContext, "app.applicationContext");
                    return applicationContext;
                }
            case 8:
                {
                    t7.c0_2 moshi = (t7.c0_2) component.statsFactory.get();
                    c7.e_2.P(moshi, "moshi");
                    // The adapter is for PaymentInfo and comes from the shared instance behind
                    // statsFactory. Cases 10 to 12 do the same for the other stored types.
                    return moshi.a(PaymentInfo.class);
                }
            case 9:
                {
                    // The instance is built from a plain builder with nothing added. Other cases
                    // get it through statsFactory rather than building a new one.
                    t7.z_2 builder = new t7.z_2();
                    return new t7.c0_2(builder);
                }
            case 10:
                {
                    t7.c0_2 moshi = (t7.c0_2) component.statsFactory.get();
                    c7.e_2.P(moshi, "moshi");
                    return moshi.a(AppRating.class);
                }
            case 11:
                {
                    t7.c0_2 moshi = (t7.c0_2) component.statsFactory.get();
                    c7.e_2.P(moshi, "moshi");
                    return moshi.a(GoalGraphPathData.class);
                }
            case 12:
                {
                    t7.c0_2 moshi = (t7.c0_2) component.statsFactory.get();
                    c7.e_2.P(moshi, "moshi");
                    return moshi.a(SudokuBoardConfig.class);
                }
            case 13:
                {
                    // The repository comes from themeProvider. Its creation is in case 14.
                    StatsRepository repository = (StatsRepository) component.themeProvider.get();
                    c7.e_2.P(repository, "repository");
                    // Each factory type is built twice over the same repository, with selector 0
                    // and then 1. BoardRepository takes them in the order query, stats, update for
                    // 0, then the same three for 1.
                    LevelQueryFactory firstQuery = new LevelQueryFactory(repository, 0);
                    LevelStatsFactory firstStats = new LevelStatsFactory(repository, 0);
                    LevelUpdateFactory firstUpdate = new LevelUpdateFactory(repository, 0);
                    LevelQueryFactory secondQuery = new LevelQueryFactory(repository, 1);
                    LevelStatsFactory secondStats = new LevelStatsFactory(repository, 1);
                    LevelUpdateFactory secondUpdate = new LevelUpdateFactory(repository, 1);
                    return new BoardRepository(firstQuery, firstStats, firstUpdate, secondQuery, secondStats, secondUpdate);
                }
            case 14:
                {
                    GameDatabase database = (GameDatabase) component.goalFactory.get();
                    c7.e_2.P(database, "database");
                    StatsDao dao = database.statsDao();
                    return new StatsRepository(dao);
                }
            case 15:
                {
                    // The repository comes from goalRepository. It wraps the store created in case
                    // 16.
                    ConsentRepository repository = (ConsentRepository) component.goalRepository.get();
                    c7.e_2.P(repository, "defaultSharedPrefRepository");
                    // As in case 0, the holder's repository is assigned directly after
                    // construction. The holder and the command share this one ConsentRepository.
                    RepositoryHolder holder = new RepositoryHolder();
                    holder.repository = repository;
                    RepositoryCommand command = new RepositoryCommand(repository);
                    return new ConsentUseCases(holder, command);
                }
            case 16:
                {
                    // The store comes from premiumRepository. It wraps the DefaultSharedPref
                    // created in case 18.
                    DefaultSharedPrefStore store = (DefaultSharedPrefStore) component.premiumRepository.get();
                    c7.e_2.P(store, "defaultSharedPrefSao");
                    return new ConsentRepository(store);
                }
            case 17:
                {
                    // The DefaultSharedPref comes from statsRepository. It is kept apart from the
                    // AppSharedPref used in cases 5 and 6.
                    DefaultSharedPref defaultSharedPref = (DefaultSharedPref) component.statsRepository.get();
                    c7.e_2.P(defaultSharedPref, "defaultSharedPref");
                    return new DefaultSharedPrefStore(defaultSharedPref);
                }
            case 18:
                {
                    Context context = (Context) component.contextProvider.get();
                    c7.e_2.P(context, "context");
                    return new DefaultSharedPref(context);
                }
            default:
                // An id with no case means the component and this switch disagree. The error
                // carries the id so the mismatch can be found.
                throw new AssertionError(providerId);
        }
    }
}
