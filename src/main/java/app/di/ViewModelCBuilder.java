/*
 * Hilt's view-model factory uses this builder for each view model it creates. Hilt may pass the
 * saved-state handle and the lifecycle through the two setters, but only the application and
 * activity-retained components given at construction reach build, which makes a new
 * ViewModelFactoriesImpl each time.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the component Hilt's factory makes each view model in. No view model takes the
 * saved-state handle or the view-model lifecycle.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final ApplicationComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    public ViewModelCBuilder(ApplicationComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Returns this so chained builder calls continue; the handle is not kept, so every
        // component built here is the same whatever it was.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Returns this as well; the lifecycle is not stored, so nothing built here observes it.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A new component per build, all sharing the same two parent components.
        return new ViewModelFactoriesImpl(appComponent, retainedComponent);
    }
}
