/*
 * On each call, returns the AdService that the context's ServiceLocator gives from getOrBuild.
 */
package com.vungle.ads

import android.content.Context

import service.AdService

class AdServiceProvider(private val context: Context) : () -> AdService {
    override operator fun invoke(): AdService {
        return ServiceLocator.getInstance(context).getOrBuild(AdService::class.java)
    }
}
