/*
 * Runnable wrapper that later applies one of three static d_2 methods to a stored controller,
 * chosen by variant: 0 gives B, 1 gives D, and anything else gives E.
 */
package app.ads.tasks;

public final class ControllerStateTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.d_2 controller;

    public ControllerStateTask(com.inmobi.ads.controllers.d_2 controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        com.inmobi.ads.controllers.d_2 controller = this.controller;
        switch (variant) {
            case 0:
                com.inmobi.ads.controllers.d_2.B(controller);
                break;
            case 1:
                com.inmobi.ads.controllers.d_2.D(controller);
                break;
            // No variant is out of range: any value besides 0 and 1 lands here, so E also serves
            // as the fallback.
            default:
                com.inmobi.ads.controllers.d_2.E(controller);
                break;
        }
    }
}
