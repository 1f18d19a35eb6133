/*
 * Ad listener for the insights panel banner: when a load fails, it calls the base handler and then
 * logs the error message under the owning CellInsightsPanel's tag.
 */
package app.board.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class BannerAdListener extends AdListener {
        /**
         * The panel is read here only for its tag.
         */
        public final CellInsightsPanel obj;

        public BannerAdListener(@NonNull CellInsightsPanel obj){
            this.obj = obj;
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            super.onAdFailedToLoad(p0);
            Logger.error(obj.tag, "Banner Ad Error: " + p0.getMessage());
        }
 }
