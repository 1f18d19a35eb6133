/*
 * Hands out either the activity's default view-model factory or its view-model store as a
 * no-argument callback. Even modes from 0 to 8 give the factory, and odd modes along with every
 * value above 8 or below 0 give the store.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The mode is fixed at construction, so each instance always returns the same kind of object.
 */
class ViewModelAccessor(
    private val owner: ComponentActivity,
    private val mode: Int,
) : Function0<Any?> {

    /**
     * For example, mode 4 returns the factory, while modes 5 and 10 both return the store.
     */
    override operator fun invoke(): Any? = when (mode) {
        0 -> provideFactory()
        1 -> provideStore()
        2 -> provideFactory()
        3 -> provideStore()
        4 -> provideFactory()
        5 -> provideStore()
        6 -> provideFactory()
        7 -> provideStore()
        8 -> provideFactory()
        else -> provideStore()
    }

    /**
     * Every branch reads the same property, so the factory is the same whatever the mode.
     */
    fun provideFactory(): ViewModelProvider.Factory = when (mode) {
        0 -> owner.defaultViewModelProviderFactory
        2 -> owner.defaultViewModelProviderFactory
        4 -> owner.defaultViewModelProviderFactory
        6 -> owner.defaultViewModelProviderFactory
        else -> owner.defaultViewModelProviderFactory
    }

    /**
     * Every branch reads the same property, so the store returned does not depend on the mode.
     */
    fun provideStore(): ViewModelStore = when (mode) {
        1 -> owner.viewModelStore
        3 -> owner.viewModelStore
        5 -> owner.viewModelStore
        7 -> owner.viewModelStore
        else -> owner.viewModelStore
    }
}
