/*
 * Home screen buttons share this listener, and the mode fixed at construction picks the action:
 * every click plays the click sound, then mode 0 switches the bottom navigation to the plans item,
 * while modes 1, 2 and any other value send the first, second or third home action to the
 * fragment's view model.
 */
package app.ui.screens;

import android.view.View;

import com.classic.mobile.sudoku.R;

import actions.HomeActionOne;
import actions.HomeActionThree;
import actions.HomeActionTwo;

import app.di.BottomNavHolder;

public final class NavigationClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeFragment owner;

    public NavigationClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.owner = homeFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment homeFragment = owner;
        switch (mode) {
            case 0:
                homeFragment.playClickSound();
                BottomNavHolder bottomNavHolder = homeFragment.getBottomNav();
                // The bottom navigation holder can be null; then the click only makes the sound.
                if (bottomNavHolder != null) {
                    bottomNavHolder.bottomNav.setSelectedItemId(R.id.nav_plans);
                    return;
                }
                return;

            case 1:
                homeFragment.playClickSound();
                homeFragment.getViewModel().onAction(HomeActionOne.INSTANCE);
                return;

            case 2:
                homeFragment.playClickSound();
                homeFragment.getViewModel().onAction(HomeActionTwo.INSTANCE);
                return;

            default:
                homeFragment.playClickSound();
                homeFragment.getViewModel().onAction(HomeActionThree.INSTANCE);
        }
    }
}
