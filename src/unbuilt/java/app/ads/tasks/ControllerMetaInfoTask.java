/*
 * Defers passing an AdMetaInfo to a c_2 controller; run forwards the stored controller and info to
 * static A when the variant is 0 and to B otherwise.
 */
package app.ads.tasks;

import com.inmobi.ads.AdMetaInfo;

public final class ControllerMetaInfoTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.c_2 controller;
    public final AdMetaInfo info;

    public ControllerMetaInfoTask(com.inmobi.ads.controllers.c_2 controller, AdMetaInfo info, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void run() {
        // Each final field is copied to a local once, so one run reads each field a single time
        // before dispatching.
        int variant = this.variant;
        AdMetaInfo info = this.info;
        com.inmobi.ads.controllers.c_2 controller = this.controller;
        if (variant != 0) {
            com.inmobi.ads.controllers.c_2.B(controller, info);
        } else {
            com.inmobi.ads.controllers.c_2.A(controller, info);
        }
    }
}
