/*
 * Builds one page of the Stats pager, where the page index stored in the fragment's arguments
 * picks a level from LEVELS. The view model is scoped to the activity, so every page shares one
 * StatsViewModel. On resume, each page sends DifficultyChanged with its own level, and all pages
 * observe the same isLoading. The observer, showStats, switches between the spinner and the scroll
 * view and, once loading ends, rebuilds the list from the view model's bestScore, longestStreak
 * and sessionStats.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.StatsViewModel
import com.google.android.material.progressindicator.CircularProgressIndicator
import common.secondsToTimeString
import events.DifficultyChanged
import m2.ViewModelRef
import model.DifficultyLevel
import model.EasyLevel
import model.ExpertLevel
import model.HardLevel
import model.LegendLevel
import model.LightLevel
import model.MediumLevel
import p6.StatViews
import p6.ViewBuilders
import v3.StatRowAdder

/**
 * One level tab of the Stats screen. On becoming the shown page it asks the view model for its
 * level's stats (of the type chosen on the Stats screen) and shows them once loaded.
 */
class StatsPageFragment : Fragment() {

    /**
     * The lazy holder is kept in its own field because showStats reads the view model through
     * holder.value and not through the delegated property.
     */
    private val viewModelRef = activityViewModels<StatsViewModel>()
    private val viewModel: StatsViewModel by viewModelRef

    /**
     * The index is read on every access. It throws if the fragment was not made by newInstance,
     * and an index outside 0 to 5 falls outside LEVELS.
     */
    val level: DifficultyLevel get() = LEVELS[requireArguments().getInt(ARG_PAGE)]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stats_page, container, false)
        val progress = view.findViewById<CircularProgressIndicator>(R.id.progress_circular)
        val scrollView = view.findViewById<ScrollView>(R.id.stats_sv)
        val list = view.findViewById<LinearLayoutCompat>(R.id.stats_ll)
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // registers a new one bound to its own widgets.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            showStats(progress, scrollView, list, view.context, viewModelRef, it)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to a page asks again for its level's stats.
        viewModel.onAction(DifficultyChanged(level))
    }

    companion object {
        private const val ARG_PAGE = "stats_page"

        /** The levels in tab order. */
        val LEVELS: List<DifficultyLevel> = listOf(LightLevel, EasyLevel, MediumLevel, HardLevel, ExpertLevel, LegendLevel)

        /**
         * The page is the tab position used as an index into LEVELS; for example, 2 gives
         * MediumLevel.
         */
        fun newInstance(page: Int) = StatsPageFragment().apply { arguments = bundleOf(ARG_PAGE to page) }

        /**
         * The page's isLoading observer (GoalStateRenderer's stats mode, which stays out of the
         * build with the goal screen): the spinner while loading, then the rows rebuilt.
         */
        fun showStats(
            progress: CircularProgressIndicator,
            scrollView: ScrollView,
            list: LinearLayoutCompat,
            context: Context,
            holder: ViewModelRef,
            isLoading: Boolean?,
        ) {
            // A null value, before isLoading is first set, leaves both views as they are.
            if (isLoading == null) return
            if (isLoading) {
                progress.visibility = View.VISIBLE
                scrollView.visibility = View.GONE
                return
            }
            progress.visibility = View.GONE
            scrollView.visibility = View.VISIBLE
            // Old rows are removed first so a second load does not add its rows below the first.
            list.removeAllViews()
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so each row spans the
            // width and takes its own height; every row shares this one params object.
            val lp = LinearLayoutCompat.LayoutParams(-1, -2)
            val vm = holder.value as StatsViewModel
            val stats = vm.sessionStats
            StatViews.createStatRow(context, "ALL TIME BEST SCORE", vm.bestScore.toString(), StatRowAdder(lp, list, 0))
            StatViews.createStatRow(context, "FINISHED SESSIONS", stats.finishedSessions.toString(), StatRowAdder(lp, list, 1))
            StatViews.createStatRow(context, "WON WITHOUT MISTAKES", stats.wonWithoutMistakes.toString(), StatRowAdder(lp, list, 2))
            StatViews.createStatRow(context, "LONGEST WIN-STREAK", vm.longestStreak.toString(), StatRowAdder(lp, list, 3))
            ViewBuilders.createStatGroup(
                context, "SESSION TIME",
                secondsToTimeString(stats.totalTime), secondsToTimeString(stats.averageTime),
                secondsToTimeString(stats.bestTime), secondsToTimeString(stats.lastTime),
                StatRowAdder(lp, list, 4),
            )
            ViewBuilders.createStatGroup(
                context, "SESSION SCORE", stats.totalScore.toString(),
                stats.averageScore.toString(), stats.bestScore.toString(), stats.lastScore.toString(),
                StatRowAdder(lp, list, 5),
            )
        }
    }
}
