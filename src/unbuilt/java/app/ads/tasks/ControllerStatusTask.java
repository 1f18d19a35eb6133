/*
 * Carries an e_2 controller and an InMobiAdRequestStatus until run, which passes both to static l
 * when the variant is 0 and to r for any other variant.
 */
package app.ads.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class ControllerStatusTask implements Runnable {
    public final int variant;
    public final com.inmobi.ads.controllers.e_2 controller;
    public final InMobiAdRequestStatus status;

    public ControllerStatusTask(com.inmobi.ads.controllers.e_2 controller, InMobiAdRequestStatus status, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.status = status;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        InMobiAdRequestStatus status = this.status;
        com.inmobi.ads.controllers.e_2 controller = this.controller;
        // The status is passed along as stored, with no null check here; if null was given to the
        // constructor, l or r receives null.
        if (variant != 0) {
            com.inmobi.ads.controllers.e_2.r(controller, status);
        } else {
            com.inmobi.ads.controllers.e_2.l(controller, status);
        }
    }
}
