/*
 * Defers one of four no-argument static calls on an a_2 controller behind Runnable; the variant
 * fixed in the constructor selects d, e, or one of two methods on the nested a_2$f.
 */
package app.ads.tasks;

import com.inmobi.ads.controllers.a_2$f;

public final class ControllerLifecycleTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.a_2 controller;

    public ControllerLifecycleTask(com.inmobi.ads.controllers.a_2 controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        com.inmobi.ads.controllers.a_2 controller = this.controller;
        switch (variant) {
            case 0:
                com.inmobi.ads.controllers.a_2.d(controller);
                break;
            case 1:
                com.inmobi.ads.controllers.a_2.e(controller);
                break;
            case 2:
                a_2$f.a(controller);
                break;
            // Every value other than 0, 1 and 2, including 3, larger numbers and negatives, falls
            // through to here and calls a_2$f.b.
            default:
                a_2$f.b(controller);
                break;
        }
    }
}
