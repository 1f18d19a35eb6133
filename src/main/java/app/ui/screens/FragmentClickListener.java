/*
 * One click listener serves several buttons of the premium plans screen; the mode given at
 * construction picks what a click does, and every mode first plays the fragment's click sound.
 */
package app.ui.screens;

import android.view.View;

import events.NavigationEvent;
import events.SelectedTab;

import app.plans.MonthlyPlan;
import app.plans.PremiumPlan;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final PremiumPlansFragment owner;

    public FragmentClickListener(PremiumPlansFragment premiumPlansFragment, int mode) {
        this.mode = mode;
        this.owner = premiumPlansFragment;
    }

    @Override
    public void onClick(View view) {
        PremiumPlansFragment premiumPlansFragment = owner;
        // Mode 0 selects a tab, mode 1 opens the monthly plan, and any other value opens the
        // premium plan.
        switch (mode) {

            case 0:
                premiumPlansFragment.playClickSound();
                premiumPlansFragment.getViewModel().onAction(SelectedTab.INSTANCE);
                return;
            case 1:
                premiumPlansFragment.playClickSound();
                // Plan navigation is sent only while the view model allows a purchase; otherwise
                // the click just makes the sound.
                if (premiumPlansFragment.getViewModel().getCanPurchase()) {
                    premiumPlansFragment.getViewModel().onAction(new NavigationEvent(MonthlyPlan.INSTANCE));
                    return;
                }
                return;

            default:
                premiumPlansFragment.playClickSound();
                if (premiumPlansFragment.getViewModel().getCanPurchase()) {
                    premiumPlansFragment.getViewModel().onAction(new NavigationEvent(PremiumPlan.INSTANCE));
                }
        }
    }
}
