/*
 * Unlike the locator-based providers, this one constructs a new InternalService for the context on
 * every call.
 */
package com.vungle.ads

import android.content.Context

import com.vungle.ads.internal.InternalService

class InternalServiceProvider(private val context: Context) :
    () -> InternalService {
    override operator fun invoke(): InternalService {
        return InternalService(context)
    }
}
