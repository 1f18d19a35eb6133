/*
 * Returns the activity's default view-model creation extras as a no-argument callback. Every mode
 * resolves to the same property, so the result is the same whatever mode is given.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The mode is stored but does not change what is returned.
 */
class CreationExtrasProvider(
    private val owner: ComponentActivity,
    private val mode: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? = when (mode) {
        0 -> provideCreationExtras()
        1 -> provideCreationExtras()
        2 -> provideCreationExtras()
        3 -> provideCreationExtras()
        else -> provideCreationExtras()
    }

    /**
     * Each branch reads the owner's defaultViewModelCreationExtras, so any mode, including
     * negative ones, gives the same value.
     */
    fun provideCreationExtras(): CreationExtras = when (mode) {
        0 -> owner.defaultViewModelCreationExtras
        1 -> owner.defaultViewModelCreationExtras
        2 -> owner.defaultViewModelCreationExtras
        3 -> owner.defaultViewModelCreationExtras
        else -> owner.defaultViewModelCreationExtras
    }
}
