/*
 * Keeps a ViewPager2 in step with the stats screen's tab bar: selecting a tab plays the click
 * sound and moves the pager to that tab's position. Unselect and reselect events are ignored.
 */
package app.ui.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

public final class TabPagerSync implements OnTabSelectedListener {

    public final StatsFragment owner;
    public final ViewPager2 viewPager;

    public TabPagerSync(StatsFragment statsFragment, ViewPager2 viewPager2) {
        this.owner = statsFragment;
        this.viewPager = viewPager2;
    }

    @Override
    public void onTabReselected(Tab tab) {
    }


    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabSelected(Tab tab) {
        StatsFragment statsFragment = owner;
        statsFragment.playClickSound();
        int i2 = tab.getPosition();
        // Tab positions are used directly as page indexes, so tab order and page order must match.
        viewPager.setCurrentItem(i2);
    }

}
