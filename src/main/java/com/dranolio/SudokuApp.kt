/*
 * Application class that owns an ApplicationComponentManager built around a RepositoryHolder for
 * itself and serves its generated component to GeneratedComponentHost callers. onCreate delegates
 * to injectAndCreate, which fetches the component as ApplicationGraph once, behind a flag, before
 * running Application.onCreate.
 */
package com.dranolio

import android.app.Application
import components.GeneratedComponentHost
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import di.ApplicationGraph
import holders.RepositoryHolder

class SudokuApp : Application(), GeneratedComponentHost {

    private var hasInjectedComponent = false
    private val componentManager = ApplicationComponentManager(RepositoryHolder(this@SudokuApp))
    override val generatedComponent: Any
        get() = componentManager.generatedComponent()

    fun injectAndCreate() {
        if (!hasInjectedComponent) {
            hasInjectedComponent = true
            // The cast only checks the type of the generated component
            (componentManager.generatedComponent() as ApplicationGraph)
        }
        super.onCreate()
    }

    override fun onCreate() {
        injectAndCreate()
    }
}
