/*
 * Defers passing an AdMetaInfo to a d_2 controller as a Runnable; run sends the stored pair to
 * static A when the variant is 0 and to C otherwise.
 */
package app.ads.tasks;

import com.inmobi.ads.AdMetaInfo;

public final class DelegateMetaInfoTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.d_2 controller;
    public final AdMetaInfo info;

    public DelegateMetaInfoTask(com.inmobi.ads.controllers.d_2 controller, AdMetaInfo info, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        AdMetaInfo info = this.info;
        com.inmobi.ads.controllers.d_2 controller = this.controller;
        // Only A and C are reached from this task; ControllerStateTask drives the argument-free B,
        // D and E on the same controller type.
        if (variant != 0) {
            com.inmobi.ads.controllers.d_2.C(controller, info);
        } else {
            com.inmobi.ads.controllers.d_2.A(controller, info);
        }
    }
}
