/*
 * Feeds the Stats ViewPager2 one page per position, with the count fixed at construction. Each
 * page is a new StatsPageFragment for its position, which FragmentStateAdapter creates when the
 * page is needed and restores from saved state.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.screens.StatsPageFragment

/** The Stats screen's pages, one per level tab (Light..Legend), in tab order. */
class StatsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pageCount: Int,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = StatsPageFragment.newInstance(position)
}
