/*
 * Captures an a_2 controller and a la_2 value so a static a_2 call can run later through the
 * Runnable interface; run reads the three final fields once and dispatches on the variant.
 */
package app.ads.tasks;

import com.inmobi.media.la_2;

public final class ControllerActionTask implements Runnable {
    public final int variant; // 0 selects the first action, any other value the second
    public final com.inmobi.ads.controllers.a_2 controller;
    public final la_2 param;

    public ControllerActionTask(com.inmobi.ads.controllers.a_2 controller, la_2 param, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.param = param;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        la_2 param = this.param;
        com.inmobi.ads.controllers.a_2 controller = this.controller;
        // Because the test is not-equal-to-zero, values such as -1 or 7 also run c.
        if (variant != 0) {
            com.inmobi.ads.controllers.a_2.c(controller, param);
        } else {
            com.inmobi.ads.controllers.a_2.b(controller, param);
        }
    }
}
