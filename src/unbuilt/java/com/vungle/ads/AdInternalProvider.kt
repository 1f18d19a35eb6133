/*
 * Supplies an AdInternal on demand by asking the owner to construct one for the owner's context.
 */
package com.vungle.ads

import com.vungle.ads.internal.AdInternal

class AdInternalProvider(private val owner: ButtonStateUpdater) :
    () -> AdInternal {
    override operator fun invoke(): AdInternal {
        return owner.constructAdInternal(owner.context)
    }
}
