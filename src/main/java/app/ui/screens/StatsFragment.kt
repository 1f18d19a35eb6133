/*
 * Builds the statistics screen from a single-selection toggle of three level buttons and six
 * labelled tabs kept in step with a ViewPager2. The pager's pages come from StatsPagerAdapter.
 * Colours come from AppSettings.palette, and a one-stream SoundPool plays clicks. The toggle is
 * seeded from the activity-scoped StatsViewModel's selectedLevel, which an observer then follows
 * with the three buttons. Tabs and pages are synced both ways by a tab listener and a page
 * callback, and the pager is built only after all tabs exist because its page count is read from
 * the tab count.
 */
package app.ui.screens

import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.StatsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import java.lang.ref.WeakReference
import app.ads.AppSettings
import app.adapters.StatsPagerAdapter
import model.NormalDifficulty
import model.KidDifficulty
import model.GiantDifficulty

class StatsFragment : Fragment() {

    private var rootView: View? = null


    /** The view model's holder, read by ToggleSelectionListener (Java). */
    @JvmField
    val viewModelLazy: ViewModelLazy<StatsViewModel> = activityViewModels<StatsViewModel>() as ViewModelLazy<StatsViewModel>

    /**
     * Delegates to viewModelLazy, so this property and the Java listener reach the same
     * activity-scoped instance.
     */
    private val viewModel: StatsViewModel by viewModelLazy

    private var soundPool: SoundPool? = null
    /**
     * -1 until a click sample has loaded.
     */
    private var soundId: Int = -1

    /**
     * Plays only when a pool exists, gameSound is exactly true and a sample is set. The sample
     * plays once at full volume, and every exception is swallowed.
     */
    fun playClickSound() {
        try {
            soundPool?.let { soundPool ->
                if (AppSettings.gameSound.value == true && soundId != -1) {
                    try {
                        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                    } catch (e: DeadSystemException) {}

                }
            }
        } catch (e: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_stats, container, false)

        rootView?.let { rootView ->
            var context = rootView.context
            // Reading the WeakReference right away yields the same view context.
            context = WeakReference(context).get() ?: rootView.context

            val tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout)
            val viewPager = rootView.findViewById<ViewPager2>(R.id.view_pager)

            val titleMcv = rootView.findViewById<MaterialCardView>(R.id.title_cv)
            val titleMtv = rootView.findViewById<MaterialTextView>(R.id.title_tv)
            val btnToggleGroup =
                rootView.findViewById<MaterialButtonToggleGroup>(R.id.btn_toggle_group)


            val MButton1 = rootView.findViewById<MaterialButton>(R.id.kid_btn)
            val MButton2 = rootView.findViewById<MaterialButton>(R.id.normal_btn)
            val MButton3 = rootView.findViewById<MaterialButton>(R.id.giant_btn)

            // Frees a pool from a previous view of this fragment before building a new one.
            soundPool?.release()
            soundPool = try {
                SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                ).build()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Loading is asynchronous; soundId only changes when a pool was built.
            soundPool?.let { soundId = it.load(context, R.raw.ui_click, 1) }


            // Added before the initial check below, so the listener is also notified of that first
            // selection.
            btnToggleGroup.addOnButtonCheckedListener(ToggleSelectionListener(this, 1))
            // At most one level button can stay checked.
            btnToggleGroup.isSingleSelection = true

            // Initialise toggle
            val difficulty = viewModel.selectedLevel.value ?: NormalDifficulty
            // The when has no else, so it compiles only while these three are every case of the
            // level type; a new level needs its own branch and button.
            val buttonId = when (difficulty) {
                is KidDifficulty -> R.id.kid_btn
                is NormalDifficulty -> R.id.normal_btn
                is GiantDifficulty -> R.id.giant_btn
            }
            btnToggleGroup.check(buttonId)

            // The observer holds all three buttons and the context, and is dropped together with
            // the view.
            viewModel.selectedLevel.observe(
                viewLifecycleOwner,
                ButtonStateUpdater(MButton1, context, MButton2, MButton3, 2)
            )






            // Add tabs
            tabLayout.addTab(tabLayout.newTab().setText("Light"))
            tabLayout.addTab(tabLayout.newTab().setText("Easy"))
            tabLayout.addTab(tabLayout.newTab().setText("Medium"))
            tabLayout.addTab(tabLayout.newTab().setText("Hard"))
            tabLayout.addTab(tabLayout.newTab().setText("Expert"))
            tabLayout.addTab(tabLayout.newTab().setText("Legend"))
            // GRAVITY_FILL spreads the six tabs over the full width.
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL

            // Tab selection drives the pager; PagerTabSync below drives the tabs back.
            tabLayout.addOnTabSelectedListener(TabPagerSync(this, viewPager))

            titleMcv.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
            titleMtv.setTextColor(context.getColor(AppSettings.palette.textPrimary))
            tabLayout.setSelectedTabIndicatorColor(context.getColor(AppSettings.palette.accent))
            tabLayout.setTabTextColors(ColorStateList.valueOf(context.getColor(AppSettings.palette.textPrimary)))
            tabLayout.setTabRippleColor(ColorStateList.valueOf(context.getColor(AppSettings.palette.highlight)))
            // This two-colour call replaces the single-colour list set just above: unselected tabs
            // use textPrimary and the selected tab uses accent.
            tabLayout.setTabTextColors(
                context.getColor(AppSettings.palette.textPrimary),
                context.getColor(AppSettings.palette.accent)
            )


            tabLayout.backgroundTintList = ColorStateList.valueOf(
                context.getColor(AppSettings.palette.surface)
            )
            viewPager.setBackgroundColor(context.getColor(AppSettings.palette.surface))
            // The adapter is set only while the fragment is attached to an activity; an exception
            // during setup is swallowed and leaves the pager without an adapter.
            if (activity != null) {
                try {


                    // tabCount is 6 here because all tabs were added above; childFragmentManager
                    // and this fragment's lifecycle make the pages children of this fragment.
                    viewPager.adapter = StatsPagerAdapter(
                        childFragmentManager,
                        lifecycle,
                        tabLayout.tabCount
                    )
                    viewPager.registerOnPageChangeCallback(
                        PagerTabSync(tabLayout)
                    )
                } catch (e: Exception) {}
            }
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last pool only; earlier ones were released in onCreateView.
        soundPool?.release()
    }
}
