/*
 * Turns a checked button in a sudoku type toggle group into a view model event. The kid button
 * maps to KidDifficulty, the giant button to GiantDifficulty, and any other button to
 * NormalDifficulty. Mode 0 posts SudokuTypeSelected to the activity-scoped AchievementsViewModel
 * and plays no sound. Any other mode treats the fragment as a StatsFragment, plays its click sound
 * and posts LevelSelected to its lazily created StatsViewModel.
 */
package app.ui.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.classic.mobile.sudoku.R;
import com.dranolio.ui.features.viewmodels.AchievementsViewModel;
import com.dranolio.ui.features.viewmodels.StatsViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

import model.GiantDifficulty;
import model.KidDifficulty;
import model.NormalDifficulty;

import events.SudokuTypeSelected;
import events.LevelSelected;

import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener;

public final class ToggleSelectionListener implements OnButtonCheckedListener {

    /**
     * Mode 0 accepts any fragment because it only needs the fragment's activity; for other modes
     * this must be a StatsFragment, or the cast throws ClassCastException.
     */
    public final Fragment fragment;
    public final int mode;

    public ToggleSelectionListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        NormalDifficulty sudoku9x9Type = NormalDifficulty.INSTANCE;
        GiantDifficulty sudoku16x16Type = GiantDifficulty.INSTANCE;
        KidDifficulty sudoku6x6Type = KidDifficulty.INSTANCE;
        // The group also reports the button it unchecks; only the checked one is a choice.
        if (!isChecked) {
            return;
        }

        switch (mode) {
            case 0: {
                // Mode 0 sends the choice to the achievements view model of the fragment's activity.
                AchievementsViewModel achievementsViewModel = new ViewModelProvider(fragment.requireActivity()).get(AchievementsViewModel.class);

                if (checkedId == R.id.kid_btn) {
                    achievementsViewModel.handleEvent(new SudokuTypeSelected(sudoku6x6Type));
                } else if (checkedId == R.id.giant_btn) {
                    achievementsViewModel.handleEvent(new SudokuTypeSelected(sudoku16x16Type));
                } else {
                    // Any id that is not the kid or giant button, including an unexpected one,
                    // falls back to NormalDifficulty.
                    achievementsViewModel.handleEvent(new SudokuTypeSelected(sudoku9x9Type));
                }
                break;
            }
            default: {
                StatsFragment statsFragment = (StatsFragment) fragment;

                // getValue creates the StatsViewModel on first use and returns the same instance
                // afterwards.
                ViewModelLazy lazy = statsFragment.viewModelLazy;
                if (checkedId == R.id.kid_btn) {
                    statsFragment.playClickSound();
                    ((StatsViewModel) lazy.getValue()).onAction(new LevelSelected(sudoku6x6Type));
                } else if (checkedId == R.id.giant_btn) {
                    statsFragment.playClickSound();
                    ((StatsViewModel) lazy.getValue()).onAction(new LevelSelected(sudoku16x16Type));
                } else {
                    statsFragment.playClickSound();
                    ((StatsViewModel) lazy.getValue()).onAction(new LevelSelected(sudoku9x9Type));
                }
                break;
            }
        }
    }
}
