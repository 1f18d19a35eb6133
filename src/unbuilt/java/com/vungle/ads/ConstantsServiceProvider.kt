/*
 * A function-typed provider that returns the ConstantsService that getOrBuild on this context's
 * ServiceLocator instance gives each time it is invoked.
 */
package com.vungle.ads

import android.content.Context

import config.ConstantsService

class ConstantsServiceProvider(private val context: Context) :
    () -> ConstantsService {
    override operator fun invoke(): ConstantsService {
        return ServiceLocator.getInstance(context).getOrBuild(ConstantsService::class.java)
    }
}
