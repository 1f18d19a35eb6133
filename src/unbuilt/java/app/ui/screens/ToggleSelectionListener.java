package app.ui.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.classic.mobile.sudoku.R;
import com.dranolio.ui.features.viewmodels.StatsViewModel;

import puzzle.Sudoku16x16Type;
import puzzle.Sudoku6x6Type;
import puzzle.Sudoku9x9Type;

import actions.AchievementsDifficultyAction;
import actions.StatsDifficultyAction;

import widget.OnChoiceListener;

/**
 * Routes a difficulty choice to the achievements screen when mode is 0 and to the stats screen for
 * any other mode.
 */
public final class ToggleSelectionListener implements OnChoiceListener {

    public final Fragment fragment;
    public final int mode;

    public ToggleSelectionListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int checkedId) {
        Sudoku9x9Type sudoku9x9Type = Sudoku9x9Type.INSTANCE;
        Sudoku16x16Type sudoku16x16Type = Sudoku16x16Type.INSTANCE;
        Sudoku6x6Type sudoku6x6Type = Sudoku6x6Type.INSTANCE;

        switch (mode) {
            case 0: {
                // Mode 0 requires the fragment to be an AchievementsFragment, otherwise this cast
                // throws ClassCastException.
                AchievementsFragment achievementsFragment = (AchievementsFragment) fragment;

                if (checkedId == R.id.kid_btn) {
                    achievementsFragment.playSound();
                    achievementsFragment.getViewModel().onAction(new AchievementsDifficultyAction(sudoku6x6Type));
                } else if (checkedId == R.id.giant_btn) {
                    achievementsFragment.playSound();
                    achievementsFragment.getViewModel().onAction(new AchievementsDifficultyAction(sudoku16x16Type));
                } else {
                    achievementsFragment.playSound();
                    achievementsFragment.getViewModel().onAction(new AchievementsDifficultyAction(sudoku9x9Type));
                }
                break;
            }
            default: {
                // Every nonzero mode, negative ones included, requires a StatsFragment here.
                StatsFragment statsFragment = (StatsFragment) fragment;

                // The view model is only read through the lazy holder inside the branches, after
                // the click sound.
                ViewModelLazy lazy = statsFragment.viewModel;
                if (checkedId == R.id.kid_btn) {
                    statsFragment.playClickSound();
                    ((StatsViewModel) lazy.getValue()).onAction(new StatsDifficultyAction(sudoku6x6Type));
                } else if (checkedId == R.id.giant_btn) {
                    statsFragment.playClickSound();
                    ((StatsViewModel) lazy.getValue()).onAction(new StatsDifficultyAction(sudoku16x16Type));
                } else {
                    statsFragment.playClickSound();
                    ((StatsViewModel) lazy.getValue()).onAction(new StatsDifficultyAction(sudoku9x9Type));
                }
                break;
            }
        }
    }
}
