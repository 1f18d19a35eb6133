package app.ui.screens;

import android.view.View;

import com.classic.mobile.sudoku.R;

import puzzle.Sudoku16x16Type;
import puzzle.Sudoku6x6Type;
import puzzle.Sudoku9x9Type;

import actions.GoalDifficultyAction;

import widget.OnChoiceListener;

/**
 * Sends the chosen difficulty to the goal screen, then sets up its goal path view again.
 */
public final class ViewChoiceListener implements OnChoiceListener {

    public final GoalFragment owner;
    public final View mainView;

    public ViewChoiceListener(GoalFragment owner, View mainView) {
        this.owner = owner;
        this.mainView = mainView;
    }

    @Override
    public void onChoice(int checkedId) {
        GoalFragment goalFragment = owner;

        View mMainView = mainView;

        if (checkedId == R.id.kid_btn) {
            goalFragment.playClickSound();
            goalFragment.getViewModel().onAction(new GoalDifficultyAction(Sudoku6x6Type.INSTANCE));
        } else if (checkedId == R.id.giant_btn) {
            goalFragment.playClickSound();
            goalFragment.getViewModel().onAction(new GoalDifficultyAction(Sudoku16x16Type.INSTANCE));
        } else {
            goalFragment.playClickSound();
            goalFragment.getViewModel().onAction(new GoalDifficultyAction(Sudoku9x9Type.INSTANCE));
        }
        // Runs on every branch, and only after the difficulty action has been dispatched.
        goalFragment.setupGoalPathView(mMainView);
    }
}
