/*
 * Holds an e_2 controller and a Map so run can later hand that map to one of two static e_2
 * methods, with the variant choosing which.
 */
package app.ads.tasks;

import java.util.Map;

public final class ControllerMapTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.e_2 controller;
    public final Map map;

    public ControllerMapTask(com.inmobi.ads.controllers.e_2 controller, Map map, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.map = map;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Map map = this.map;
        com.inmobi.ads.controllers.e_2 controller = this.controller;
        // The nonzero branch is listed first, so variant 0 selects t, not s.
        if (variant != 0) {
            com.inmobi.ads.controllers.e_2.s(controller, map);
        } else {
            com.inmobi.ads.controllers.e_2.t(controller, map);
        }
    }
}
