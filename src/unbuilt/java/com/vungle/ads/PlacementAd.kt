/*
 * A full-screen ad for one placement whose internal ad object is a PlacementAdInternal created for
 * the given context.
 */
package com.vungle.ads

import android.content.Context

class PlacementAd(
    context: Context,
    placementId: String,
    adConfig: AdConfig = AdConfig(),
) : FullscreenAdBase(context, placementId, adConfig) {

    override fun constructAdInternal(context: Context): PlacementAdInternal = PlacementAdInternal(context)
}
