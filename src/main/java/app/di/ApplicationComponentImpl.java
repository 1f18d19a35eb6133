/*
 * Holds the application-scoped providers. Each field wraps a SwitchingProvider, picked by an
 * index, in DoubleCheck, so each binding is built lazily on its first get and then shared by every
 * later caller. ViewModelSwitchProvider reads sudokuRepository, achievementsRepository,
 * boardRepository and preferencesRepository from here whenever it builds a view model.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ApplicationComponentImpl
    implements AppComponent,
        GeneratedComponent
{
    public final ApplicationComponentImpl self;
    public final ApplicationContextModule module;
    public final Provider goalRepository;
    public final Provider sudokuRepository;
    public final Provider settingsRepository;
    public final Provider premiumRepository;
    public final Provider themeProvider;
    public final Provider preferencesRepository;
    public final Provider boardRepository;
    public final Provider statsRepository;
    public final Provider achievementsRepository;
    public final Provider settingsProvider;
    public final Provider goalFactory;
    public final Provider boardFactory;
    public final Provider contextProvider;
    public final Provider appSharedPrefProvider;
    public final Provider paymentInfoJsonAdapterProvider;
    public final Provider statsFactory;
    public final Provider appRatingJsonAdapterProvider;
    public final Provider goalGraphPathDataJsonAdapterProvider;
    public final Provider sudokuBoardConfigJsonAdapterProvider;

    public ApplicationComponentImpl(
        ApplicationContextModule module)
    {
        // self is assigned first so that every SwitchingProvider created below is handed this
        // finished reference rather than null.
        this.self = this;
        this.module = module;
        // The integer picks which binding the SwitchingProvider builds. DoubleCheck caches the
        // first result with double-checked locking, so concurrent first calls still yield one
        // instance.
        goalFactory = DoubleCheck.provider(
          new SwitchingProvider(self, 2)
        );
        boardFactory = DoubleCheck.provider(
          new SwitchingProvider(self, 1)
        );
        achievementsRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 0)
        );
        contextProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 7)
        );
        appSharedPrefProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 6)
        );
        statsFactory = DoubleCheck.provider(
          new SwitchingProvider(self, 9)
        );
        paymentInfoJsonAdapterProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 8)
        );
        appRatingJsonAdapterProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 10)
        );
        goalGraphPathDataJsonAdapterProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 11)
        );
        sudokuBoardConfigJsonAdapterProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 12)
        );
        settingsRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 5)
        );
        settingsProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 4)
        );
        sudokuRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 3)
        );
        themeProvider = DoubleCheck.provider(
          new SwitchingProvider(self, 14)
        );
        boardRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 13)
        );
        statsRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 18)
        );
        premiumRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 17)
        );
        goalRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 16)
        );
        preferencesRepository = DoubleCheck.provider(
          new SwitchingProvider(self, 15)
        );
    }

    // Start: the entry point Hilt's activity-retained manager reads.
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder()
    {
        // Each call returns a new builder bound to this component. Only the application providers
        // are shared, not the builder.
        return new ActivityRetainedCBuilder(self);
    }
}
