package components;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view-model component: Hilt's view-model factory reads its map of view-model providers.
 */
public interface ViewModelFactoryHost extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
