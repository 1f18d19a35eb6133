/*
 * Turns a difficulty choice in the goal screen's toggle group into a goal update. It plays the
 * click sound and posts GoalTypeSelected with kid, giant or, for any other button, normal
 * difficulty to the fragment's view model. It then rebuilds the goal path view from the stored
 * root view.
 */
package app.ui.screens;

import android.view.View;

import com.classic.mobile.sudoku.R;

import model.GiantDifficulty;
import model.KidDifficulty;
import model.NormalDifficulty;

import events.GoalTypeSelected;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener;

public final class ViewChoiceListener implements OnButtonCheckedListener {

    public final GoalFragment owner;
    /**
     * The root view kept from construction; setupGoalPathView receives it again after each
     * accepted choice.
     */
    public final View mainView;

    public ViewChoiceListener(GoalFragment owner, View mainView) {
        this.owner = owner;
        this.mainView = mainView;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the button it unchecks; only the checked one is a choice. Nor is the
        // initial selection before the screen is resumed: onResume loads that path.
        if (!isChecked || !owner.isResumed()) {
            return;
        }
        GoalFragment goalFragment = owner;

        View mMainView = mainView;

        if (checkedId == R.id.kid_btn) {
            goalFragment.playClickSound();
            goalFragment.getViewModel().handleEvent(new GoalTypeSelected(KidDifficulty.INSTANCE));
        } else if (checkedId == R.id.giant_btn) {
            goalFragment.playClickSound();
            goalFragment.getViewModel().handleEvent(new GoalTypeSelected(GiantDifficulty.INSTANCE));
        } else {
            goalFragment.playClickSound();
            goalFragment.getViewModel().handleEvent(new GoalTypeSelected(NormalDifficulty.INSTANCE));
        }
        // Runs after handleEvent for every accepted choice, so the event is always posted before
        // the path view is set up.
        goalFragment.setupGoalPathView(mMainView);
    }
}
