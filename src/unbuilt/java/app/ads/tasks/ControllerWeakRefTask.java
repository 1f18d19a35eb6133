/*
 * Defers a call on the nested a_2$k that takes an a_2 controller and a WeakReference; variant 0
 * calls a and any other value calls b.
 */
package app.ads.tasks;

import com.inmobi.ads.controllers.a_2$k;

import java.lang.ref.WeakReference;

public final class ControllerWeakRefTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.a_2 controller;
    public final WeakReference ref;

    public ControllerWeakRefTask(com.inmobi.ads.controllers.a_2 controller, WeakReference ref, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.ref = ref;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        // The WeakReference itself is forwarded, not its referent, so the callee decides at run
        // time whether the referent is still present.
        WeakReference ref = this.ref;
        com.inmobi.ads.controllers.a_2 controller = this.controller;
        if (variant != 0) {
            a_2$k.b(controller, ref);
        } else {
            a_2$k.a(controller, ref);
        }
    }
}
