/*
 * Builds, on demand, any one of nineteen dependencies for an application-level component, chosen
 * by the integer id given at construction. Each get() call switches on that id, pulls its inputs
 * from provider fields on the component, checks them for null, and then builds or looks up the
 * result. By type, the cases form chains: the Android context feeds the two shared-preference
 * wrappers and the Room database. Those feed stores, DAOs and repositories, which in turn feed the
 * use-case bundles, while Moshi JSON adapters feed the preference store. Nothing is cached here,
 * so sharing depends on how the component wraps each instance.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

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
import app.store.AppSharedPrefStore;
import app.store.DefaultSharedPrefStore;
import app.dispatch.AppSharedPrefUseCases;
import app.dispatch.PurchaseStageDispatcher;
import app.dispatch.SolverDispatcher;
import app.dispatch.SuspendDispatcher;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the dependency selected by {@code providerId} from the component's providers.
 */
public final class SwitchingProvider implements Provider {
    /**
     * Source of every input that get() reads. The fields are read at call time, so each provider a
     * case uses must already be set on the component before that id's first get().
     */
    public final ApplicationComponentImpl component;
    /**
     * Selects which case get() runs. Valid values are 0 to 18; anything else reaches the default
     * branch. It is fixed at construction, so one instance always yields the same kind of object.
     */
    public final int providerId;

    /**
     * Only stores both values. An out-of-range id is not rejected here; it fails on the first
     * get().
     */
    public SwitchingProvider(ApplicationComponentImpl component, int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Each case reads only these two locals and the component's provider fields.
        ApplicationComponentImpl component = this.component;
        int providerId = this.providerId;
        // Every call runs its whole case again, so repeated get() calls on one id build new
        // wrapper objects each time, apart from what the called providers themselves reuse.
        switch (providerId) {
            // All four parts of the achievement bundle are built around the one repository
            // instance fetched just below.
            case 0:
                {
                    // The cast fixes boardFactory's expected type: anything else fails here with
                    // ClassCastException, before the null check runs.
                    AchievementRepository repository = (AchievementRepository) component.boardFactory.get();
                    Intrinsics.checkNotNullParameter(repository, "repository");
                    // The second argument tells the two AchievementUseCase objects apart, 0 here
                    // and 1 below. AchievementUseCases takes them by position, with the holder and
                    // the command placed between them.
                    AchievementUseCase firstUseCase = new AchievementUseCase(repository, 0);
                    // The holder receives its repository by field assignment after construction
                    // rather than through a constructor. Case 15 builds the same holder and
                    // command types around a ConsentRepository.
                    RepositoryHolder holder = new RepositoryHolder();
                    holder.repository = repository;
                    RepositoryCommand command = new RepositoryCommand(repository);
                    AchievementUseCase secondUseCase = new AchievementUseCase(repository, 1);
                    return new AchievementUseCases(firstUseCase, holder, command, secondUseCase);
                }
            case 1:
                {
                    // Cases 1 and 14 both take the database from goalFactory and differ only in
                    // the DAO they pull: the achievement DAO here, the stats DAO there.
                    GameDatabase database = (GameDatabase) component.goalFactory.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    AchievementDao dao = database.achievementDao();
                    return new AchievementRepository(dao);
                }
            case 2:
                {
                    // The context comes straight from the application-context module rather than
                    // from contextProvider. A null is turned into a NullPointerException with a
                    // fixed message before anything else runs.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    // The database is built on the application context rather than the returned
                    // one, so it never refers to a shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
                    // Room stores the data in a file named achievement_game.db, and renaming it
                    // would leave existing data behind in the old file. This case keeps no
                    // reference, so each get() on id 2 builds a new database object unless the
                    // component caches the result.
                    return Room.databaseBuilder(applicationContext, GameDatabase.class, "achievement_game.db").build();
                }
            case 3:
                {
                    // The repository is cast from settingsProvider, and a null is reported under
                    // the name appPreferenceRepository.
                    PreferenceRepository repository = (PreferenceRepository) component.settingsProvider.get();
                    Intrinsics.checkNotNullParameter(repository, "appPreferenceRepository");
                    // The second argument of each PreferenceGetter, SuspendDispatcher and
                    // SolverDispatcher picks which preference it works on. Indices 0 through 23
                    // appear once for each of the three kinds, so 72 objects share one repository.
                    SolverDispatcher observer21 = new SolverDispatcher(repository, 21);
                    SolverDispatcher observer9 = new SolverDispatcher(repository, 9);
                    SuspendDispatcher setter13 = new SuspendDispatcher(repository, 13);
                    SuspendDispatcher setter0 = new SuspendDispatcher(repository, 0);
                    SolverDispatcher observer19 = new SolverDispatcher(repository, 19);
                    PurchaseStageDispatcher getter7 = new PurchaseStageDispatcher(repository, 7);
                    PurchaseStageDispatcher getter15 = new PurchaseStageDispatcher(repository, 15);
                    PurchaseStageDispatcher getter2 = new PurchaseStageDispatcher(repository, 2);
                    SolverDispatcher observer15 = new SolverDispatcher(repository, 15);
                    SolverDispatcher observer2 = new SolverDispatcher(repository, 2);
                    SolverDispatcher observer14 = new SolverDispatcher(repository, 14);
                    SolverDispatcher observer1 = new SolverDispatcher(repository, 1);
                    SuspendDispatcher setter18 = new SuspendDispatcher(repository, 18);
                    SolverDispatcher observer5 = new SolverDispatcher(repository, 5);
                    PurchaseStageDispatcher getter19 = new PurchaseStageDispatcher(repository, 19);
                    SuspendDispatcher setter6 = new SuspendDispatcher(repository, 6);
                    SuspendDispatcher setter19 = new SuspendDispatcher(repository, 19);
                    SolverDispatcher observer6 = new SolverDispatcher(repository, 6);
                    SolverDispatcher observer12 = new SolverDispatcher(repository, 12);
                    PurchaseStageDispatcher getter8 = new PurchaseStageDispatcher(repository, 8);
                    PurchaseStageDispatcher getter16 = new PurchaseStageDispatcher(repository, 16);
                    PurchaseStageDispatcher getter3 = new PurchaseStageDispatcher(repository, 3);
                    SuspendDispatcher setter12 = new SuspendDispatcher(repository, 12);
                    SolverDispatcher observer3 = new SolverDispatcher(repository, 3);
                    SolverDispatcher observer18 = new SolverDispatcher(repository, 18);
                    PurchaseStageDispatcher getter6 = new PurchaseStageDispatcher(repository, 6);
                    PurchaseStageDispatcher getter18 = new PurchaseStageDispatcher(repository, 18);
                    SuspendDispatcher setter5 = new SuspendDispatcher(repository, 5);
                    SuspendDispatcher setter1 = new SuspendDispatcher(repository, 1);
                    SuspendDispatcher setter14 = new SuspendDispatcher(repository, 14);
                    PurchaseStageDispatcher getter0 = new PurchaseStageDispatcher(repository, 0);
                    PurchaseStageDispatcher getter12 = new PurchaseStageDispatcher(repository, 12);
                    PurchaseStageDispatcher getter9 = new PurchaseStageDispatcher(repository, 9);
                    PurchaseStageDispatcher getter13 = new PurchaseStageDispatcher(repository, 13);
                    PurchaseStageDispatcher getter10 = new PurchaseStageDispatcher(repository, 10);
                    PurchaseStageDispatcher getter22 = new PurchaseStageDispatcher(repository, 22);
                    SolverDispatcher observer10 = new SolverDispatcher(repository, 10);
                    SolverDispatcher observer22 = new SolverDispatcher(repository, 22);
                    SuspendDispatcher setter7 = new SuspendDispatcher(repository, 7);
                    PurchaseStageDispatcher getter20 = new PurchaseStageDispatcher(repository, 20);
                    SuspendDispatcher setter3 = new SuspendDispatcher(repository, 3);
                    SuspendDispatcher setter16 = new SuspendDispatcher(repository, 16);
                    SuspendDispatcher setter4 = new SuspendDispatcher(repository, 4);
                    SuspendDispatcher setter17 = new SuspendDispatcher(repository, 17);
                    SolverDispatcher observer7 = new SolverDispatcher(repository, 7);
                    SuspendDispatcher setter20 = new SuspendDispatcher(repository, 20);
                    SuspendDispatcher setter9 = new SuspendDispatcher(repository, 9);
                    SuspendDispatcher setter21 = new SuspendDispatcher(repository, 21);
                    SolverDispatcher observer8 = new SolverDispatcher(repository, 8);
                    PurchaseStageDispatcher getter21 = new PurchaseStageDispatcher(repository, 21);
                    PurchaseStageDispatcher getter1 = new PurchaseStageDispatcher(repository, 1);
                    PurchaseStageDispatcher getter14 = new PurchaseStageDispatcher(repository, 14);
                    SuspendDispatcher setter10 = new SuspendDispatcher(repository, 10);
                    SuspendDispatcher setter22 = new SuspendDispatcher(repository, 22);
                    SolverDispatcher observer0 = new SolverDispatcher(repository, 0);
                    SolverDispatcher observer13 = new SolverDispatcher(repository, 13);
                    PurchaseStageDispatcher getter11 = new PurchaseStageDispatcher(repository, 11);
                    PurchaseStageDispatcher getter23 = new PurchaseStageDispatcher(repository, 23);
                    PurchaseStageDispatcher getter4 = new PurchaseStageDispatcher(repository, 4);
                    SolverDispatcher observer16 = new SolverDispatcher(repository, 16);
                    SuspendDispatcher setter11 = new SuspendDispatcher(repository, 11);
                    SuspendDispatcher setter23 = new SuspendDispatcher(repository, 23);
                    SolverDispatcher observer11 = new SolverDispatcher(repository, 11);
                    SolverDispatcher observer23 = new SolverDispatcher(repository, 23);
                    SolverDispatcher observer4 = new SolverDispatcher(repository, 4);
                    PurchaseStageDispatcher getter17 = new PurchaseStageDispatcher(repository, 17);
                    SuspendDispatcher setter2 = new SuspendDispatcher(repository, 2);
                    SuspendDispatcher setter15 = new SuspendDispatcher(repository, 15);
                    PurchaseStageDispatcher getter5 = new PurchaseStageDispatcher(repository, 5);
                    SolverDispatcher observer17 = new SolverDispatcher(repository, 17);
                    SolverDispatcher observer20 = new SolverDispatcher(repository, 20);
                    SuspendDispatcher setter8 = new SuspendDispatcher(repository, 8);
                    // AppSharedPrefUseCases binds its 72 arguments by position, and that order
                    // differs from the creation order above. For example, the first three
                    // arguments are the PurchaseStageDispatcher objects with indices 9, 13 and 0.
                    // Same-typed arguments are interchangeable to the compiler, so swapping
                    // getter9 and getter13 would still compile but hand each slot the wrong
                    // preference index.
                    return new AppSharedPrefUseCases(getter9, getter13, getter0, getter12, setter1, setter14, observer21,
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
                    // Wraps the store taken from settingsRepository. A null is reported under the
                    // name appSharedPrefSao.
                    AppSharedPrefStore store = (AppSharedPrefStore) component.settingsRepository.get();
                    Intrinsics.checkNotNullParameter(store, "appSharedPrefSao");
                    return new PreferenceRepository(store);
                }
            case 5:
                {
                    // All five providers are called before any null check. A null from this first
                    // one therefore surfaces only after the four adapters have been fetched, and
                    // the checks then report the first null in this same order.
                    AppSharedPref appSharedPref = (AppSharedPref) component.appSharedPrefProvider.get();
                    JsonAdapter paymentInfoJsonAdapter = (JsonAdapter) component.paymentInfoJsonAdapterProvider.get();
                    JsonAdapter appRatingJsonAdapter = (JsonAdapter) component.appRatingJsonAdapterProvider.get();
                    JsonAdapter goalGraphPathDataJsonAdapter = (JsonAdapter) component.goalGraphPathDataJsonAdapterProvider.get();
                    JsonAdapter sudokuBoardConfigJsonAdapter = (JsonAdapter) component.sudokuBoardConfigJsonAdapterProvider.get();
                    Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
                    Intrinsics.checkNotNullParameter(paymentInfoJsonAdapter, "paymentInfoJsonAdapter");
                    Intrinsics.checkNotNullParameter(appRatingJsonAdapter, "appRatingJsonAdapter");
                    Intrinsics.checkNotNullParameter(goalGraphPathDataJsonAdapter, "goalGraphPathDataJsonAdapter");
                    Intrinsics.checkNotNullParameter(sudokuBoardConfigJsonAdapter, "sudokuBoardConfigJsonAdapter");
                    // The four adapters are passed in the order of the provider fields above:
                    // payment info, app rating, goal graph path data, sudoku board config. Because
                    // they are raw JsonAdapter values, nothing at compile time catches a mix-up in
                    // their order.
                    return new AppSharedPrefStore(appSharedPref, paymentInfoJsonAdapter, appRatingJsonAdapter,
                            goalGraphPathDataJsonAdapter, sudokuBoardConfigJsonAdapter);
                }
            case 6:
                {
                    // Cases 6 and 18 both read contextProvider and differ only in the wrapper they
                    // build. The context is used as given, without calling getApplicationContext.
                    Context context = (Context) component.contextProvider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    return new AppSharedPref(context);
                }
            case 7:
                {
                    // Same steps as case 2, but it returns the application context itself. A null
                    // is reported under the name app.applicationContext.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
                    return applicationContext;
                }
            case 8:
                {
                    // Cases 8, 10, 11 and 12 share one shape: take the Moshi instance from
                    // statsFactory and ask it for the adapter of a single model class. Only the
                    // class differs, here PaymentInfo.
                    Moshi moshi = (Moshi) component.statsFactory.get();
                    Intrinsics.checkNotNullParameter(moshi, "moshi");
                    return moshi.adapter(PaymentInfo.class);
                }
            case 9:
                {
                    // Moshi is built with no adapters or factories added. The four adapter cases
                    // therefore get whatever Moshi resolves for their classes by default.
                    Moshi.Builder builder = new Moshi.Builder();
                    return builder.build();
                }
            case 10:
                {
                    // Same as case 8, for AppRating.
                    Moshi moshi = (Moshi) component.statsFactory.get();
                    Intrinsics.checkNotNullParameter(moshi, "moshi");
                    return moshi.adapter(AppRating.class);
                }
            case 11:
                {
                    // Same as case 8, for GoalGraphPathData.
                    Moshi moshi = (Moshi) component.statsFactory.get();
                    Intrinsics.checkNotNullParameter(moshi, "moshi");
                    return moshi.adapter(GoalGraphPathData.class);
                }
            case 12:
                {
                    // Same as case 8, for SudokuBoardConfig.
                    Moshi moshi = (Moshi) component.statsFactory.get();
                    Intrinsics.checkNotNullParameter(moshi, "moshi");
                    return moshi.adapter(SudokuBoardConfig.class);
                }
            case 13:
                {
                    // The repository comes from themeProvider, and all six factories below share
                    // it.
                    StatsRepository repository = (StatsRepository) component.themeProvider.get();
                    Intrinsics.checkNotNullParameter(repository, "repository");
                    // Each of the three factory types is built twice, with index 0 and index 1,
                    // and the index is the only difference between the two copies.
                    LevelQueryFactory firstQuery = new LevelQueryFactory(repository, 0);
                    LevelStatsFactory firstStats = new LevelStatsFactory(repository, 0);
                    LevelUpdateFactory firstUpdate = new LevelUpdateFactory(repository, 0);
                    LevelQueryFactory secondQuery = new LevelQueryFactory(repository, 1);
                    LevelStatsFactory secondStats = new LevelStatsFactory(repository, 1);
                    LevelUpdateFactory secondUpdate = new LevelUpdateFactory(repository, 1);
                    // The arguments are ordered as query, stats, update for index 0, then the same
                    // three for index 1. A swap between same-typed slots would compile unnoticed.
                    return new BoardRepository(firstQuery, firstStats, firstUpdate, secondQuery, secondStats, secondUpdate);
                }
            case 14:
                {
                    // Shares the database source with case 1 but wraps the stats DAO instead.
                    GameDatabase database = (GameDatabase) component.goalFactory.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    StatsDao dao = database.statsDao();
                    return new StatsRepository(dao);
                }
            case 15:
                {
                    // Mirrors the holder and command part of case 0 over a ConsentRepository from
                    // goalRepository. A null is reported under the name
                    // defaultSharedPrefRepository.
                    ConsentRepository repository = (ConsentRepository) component.goalRepository.get();
                    Intrinsics.checkNotNullParameter(repository, "defaultSharedPrefRepository");
                    // As in case 0, the repository is assigned to the field after construction.
                    // The command, by contrast, receives the same instance through its
                    // constructor.
                    RepositoryHolder holder = new RepositoryHolder();
                    holder.repository = repository;
                    RepositoryCommand command = new RepositoryCommand(repository);
                    return new ConsentUseCases(holder, command);
                }
            case 16:
                {
                    // The store is cast from premiumRepository, and a null is reported under the
                    // name defaultSharedPrefSao.
                    DefaultSharedPrefStore store = (DefaultSharedPrefStore) component.premiumRepository.get();
                    Intrinsics.checkNotNullParameter(store, "defaultSharedPrefSao");
                    return new ConsentRepository(store);
                }
            case 17:
                {
                    // The wrapper is cast from the component's statsRepository field, despite that
                    // field's name. A value of another type fails here with ClassCastException.
                    DefaultSharedPref defaultSharedPref = (DefaultSharedPref) component.statsRepository.get();
                    Intrinsics.checkNotNullParameter(defaultSharedPref, "defaultSharedPref");
                    return new DefaultSharedPrefStore(defaultSharedPref);
                }
            case 18:
                {
                    // Same context source as case 6, building the second preference wrapper.
                    Context context = (Context) component.contextProvider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    return new DefaultSharedPref(context);
                }
            default:
                // Reached for any id outside 0 to 18. For example, new
                // SwitchingProvider(component, 19).get() throws an AssertionError carrying 19,
                // which points at how the component assigns ids to its providers.
                throw new AssertionError(providerId);
        }
    }
}
