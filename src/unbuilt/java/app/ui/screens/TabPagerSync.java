package app.ui.screens;

import androidx.viewpager2.widget.ViewPager2;

import tabs.Tab;
import tabs.TabListener;

/**
 * Keeps the ViewPager2 page in step with the selected tab. Reselect and unselect do nothing.
 */
public final class TabPagerSync implements TabListener {

    public final StatsFragment owner;
    public final ViewPager2 viewPager;

    public TabPagerSync(StatsFragment statsFragment, ViewPager2 viewPager2) {
        this.owner = statsFragment;
        this.viewPager = viewPager2;
    }

    @Override
    public void onTabReselected() {
    }


    @Override
    public void onTabUnselected() {
    }

    @Override
    public void onTabSelected(Tab tab) {
        StatsFragment statsFragment = owner;
        statsFragment.playClickSound();
        int i2 = tab.position;
        // tab.position is used directly as the page index, so tab order must match the page order.
        viewPager.setCurrentItem(i2);
    }

}
