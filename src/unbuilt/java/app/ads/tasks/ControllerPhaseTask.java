/*
 * Defers one of three argument-free static calls on an e_2 controller; variant 0 runs w, 1 runs v,
 * and any other value runs p.
 */
package app.ads.tasks;

public final class ControllerPhaseTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.e_2 controller;

    public ControllerPhaseTask(com.inmobi.ads.controllers.e_2 controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        com.inmobi.ads.controllers.e_2 controller = this.controller;
        switch (variant) {
            case 0:
                com.inmobi.ads.controllers.e_2.w(controller);
                break;
            case 1:
                com.inmobi.ads.controllers.e_2.v(controller);
                break;
            // This is the catch-all: 2, larger values and negatives all reach p, so an unexpected
            // variant runs p instead of failing.
            default:
                com.inmobi.ads.controllers.e_2.p(controller);
                break;
        }
    }
}
