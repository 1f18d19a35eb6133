/*
 * Forwards each page ViewPager2 settles on to the TabLayout and selects the tab at the same index,
 * so a swipe moves the tab highlight.
 */
package app.ui.screens

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the selected tab in step with the ViewPager2 page (swipes); TabPagerSync does the other
 * direction.
 */
class PagerTabSync(private val tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }
}
