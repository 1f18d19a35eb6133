/*
 * Base for four activities, with kind naming the activity: 0 board, 1 main, 2 payment, 3 settings.
 * It lazily creates one ActivityComponentManager per instance under a lock, exposes the activity
 * component built from it, runs a one-time check that the component has the right type, and routes
 * the default view-model factory through Hilt. Every method switches on kind, but the branches
 * differ only in the listener argument and the casts in injectIfNeeded.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import base.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.dranolio.BoardActivity;
import com.dranolio.MainActivity;
import com.dranolio.PaymentActivity;
import com.dranolio.SettingsActivity;

public abstract class GeneratedComponentActivity
  extends BaseActivity
  implements GeneratedComponentManager<Object>
{
    /**
     * volatile, so a thread that sees a non-null value also sees a fully built manager. It is
     * written only inside componentManager() while holding lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Per-instance monitor used only when creating componentManager.
     */
    public final Object lock;
    /**
     * Lets injectIfNeeded run its check once per instance. It is read and written without the
     * lock.
     */
    public boolean injected;
    /**
     * Values other than 0 to 3 fall to default, which acts like kind 0 in the constructor and like
     * kind 3 in injectIfNeeded.
     */
    public final int kind;

    /**
     * Every branch sets lock and injected the same way. Only the ContextAvailableListener's second
     * argument changes: 1, 2, 3 or 4 for kinds 0 to 3, and 1 for any other kind.
     */
    public GeneratedComponentActivity(int kind) {
        super();
        this.kind = kind;
        switch (kind)
        {
            default:
                lock = new Object();
                injected = false;
                addContextAvailableListener(new ContextAvailableListener(this, 1));
                break;
            case 0:
                lock = new Object();
                injected = false;
                addContextAvailableListener(new ContextAvailableListener(this, 1));
                break;
            case 1:
                lock = new Object();
                injected = false;
                addContextAvailableListener(new ContextAvailableListener(this, 2));
                break;
            case 2:
                lock = new Object();
                injected = false;
                addContextAvailableListener(new ContextAvailableListener(this, 3));
                break;
            case 3:
                lock = new Object();
                injected = false;
                addContextAvailableListener(new ContextAvailableListener(this, 4));
                break;
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists. The second
     * read inside the lock stops two threads that both saw null from each creating a manager. All
     * five branches are identical.
     */
    public final ActivityComponentManager componentManager()
    {
        switch (kind)
        {
            default:
                if (componentManager == null)
                {
                    Object monitor = lock;
                    synchronized (monitor)
                    {
                        if (componentManager == null)
                        {
                            componentManager = createComponentManager();
                        }
                    }
                }

                return componentManager;
            case 0:
                if (componentManager == null)
                {
                    Object monitor = lock;
                    synchronized (monitor)
                    {
                        if (componentManager == null)
                        {
                            componentManager = createComponentManager();
                        }
                    }
                }

                return componentManager;
            case 1:
                if (componentManager == null)
                {
                    Object monitor = lock;
                    synchronized (monitor)
                    {
                        if (componentManager == null)
                        {
                            componentManager = createComponentManager();
                        }
                    }
                }

                return componentManager;
            case 2:
                if (componentManager == null)
                {
                    Object monitor = lock;
                    synchronized (monitor)
                    {
                        if (componentManager == null)
                        {
                            componentManager = createComponentManager();
                        }
                    }
                }

                return componentManager;
            case 3:
                if (componentManager == null)
                {
                    Object monitor = lock;
                    synchronized (monitor)
                    {
                        if (componentManager == null)
                        {
                            componentManager = createComponentManager();
                        }
                    }
                }

                return componentManager;
        }
    }

    public final ActivityComponentManager createComponentManager()
    {
        switch (kind)
        {
            default:
                // Each call creates a new manager. Calling it from anywhere other than
                // componentManager() would give a second manager unrelated to the cached one.
                return new ActivityComponentManager((Activity) this);
            case 0:
                return new ActivityComponentManager((Activity) this);
            case 1:
                return new ActivityComponentManager((Activity) this);
            case 2:
                return new ActivityComponentManager((Activity) this);
            case 3:
                return new ActivityComponentManager((Activity) this);
        }
    }

    /**
     * Delegates to the cached manager, creating it on first use. Hilt's manager builds the
     * activity component through the builder that
     * ActivityRetainedComponentImpl.activityComponentBuilder returns.
     */
    public final Object generatedComponent()
    {
        switch (kind)
        {
            default:
                return componentManager().generatedComponent();
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
        }
    }

    // The components have no members to inject; only the component type is checked.
    public final void injectIfNeeded() {
        switch (kind)
        {
            default:
                if (!injected) {
                    // The flag is set before the casts, so if a cast throws, a later call does not
                    // retry the check.
                    injected = true;
                    // The generated component must implement the kind's interface or this cast
                    // throws. ActivityComponentImpl implements all four.
                    SettingsActivityComponent component = (SettingsActivityComponent)generatedComponent();
                    // This cast also throws if kind does not match the concrete class, for example
                    // a BoardActivity built with kind 1.
                    SettingsActivity activity = (SettingsActivity)this;
                    // getClass() throws a NullPointerException if generatedComponent() returned
                    // null, so this is the only runtime effect besides the casts.
                    component.getClass();
                }
                break;
            case 0:
                if (!injected) {
                    injected = true;
                    BoardActivityComponent component = (BoardActivityComponent)generatedComponent();
                    BoardActivity activity = (BoardActivity)this;
                    component.getClass();
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    MainActivityComponent component = (MainActivityComponent)generatedComponent();
                    MainActivity activity = (MainActivity)this;
                    component.getClass();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    PaymentActivityComponent component = (PaymentActivityComponent)generatedComponent();
                    PaymentActivity activity = (PaymentActivity)this;
                    component.getClass();
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    SettingsActivityComponent component = (SettingsActivityComponent)generatedComponent();
                    SettingsActivity activity = (SettingsActivity)this;
                    component.getClass();
                }
                break;
        }
    }

    /**
     * Hilt's activity factory builds the classes listed in ViewModelFactoriesImpl.viewModelKeys,
     * which it reaches through ActivityComponentImpl, and leaves any other view-model class to the
     * superclass factory passed in.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        switch (kind)
        {
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
