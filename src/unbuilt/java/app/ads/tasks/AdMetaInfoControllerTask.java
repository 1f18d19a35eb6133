/*
 * Wraps a deferred call on a b_2 controller with an AdMetaInfo as a Runnable, so the call runs
 * later on whichever thread executes it; the variant fixed at construction picks the static
 * method.
 */
package app.ads.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.b_2;

public final class AdMetaInfoControllerTask implements Runnable {
    public final int variant;
    public final b_2 controller;
    public final AdMetaInfo info;

    public AdMetaInfoControllerTask(b_2 controller, AdMetaInfo info, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        AdMetaInfo info = this.info;
        b_2 controller = this.controller;
        // Only exactly 0 reaches a; every other value, negatives included, reaches b.
        if (variant != 0) {
            b_2.b(controller, info);
        } else {
            b_2.a(controller, info);
        }
    }
}
