/*
 * Builds the Home screen. onCreateView inflates the layout, sets up a one-stream SoundPool for the
 * click sample, creates the bottom sheet it shares with its handlers, and wires the floating
 * buttons, start button and board-type toggle group to AppSettings and the activity-scoped view
 * model. Screen state from the view model flows to HomeStateHandler, which calls back into
 * playClickSound and the companion's showSheet and dismissDialog. The sheet and pool are fields so
 * those helpers can reach them. Both exist only after onCreateView has run, and every use goes
 * through a null check.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads.AppSettings
import app.di.BottomNavHolder
import com.google.android.material.bottomsheet.BottomSheetDialog as SudokuBottomSheet
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import events.StartEvent
import events.ToggleSoundAction
import events.ToggleThemeAction
import java.lang.ref.WeakReference
import model.GiantDifficulty
import model.KidDifficulty

class HomeFragment : Fragment() {
    /**
     * Scoped to the activity, so fragments in the same activity share one instance, and its state
     * outlives this fragment's view being rebuilt.
     */
    val viewModel: HomeScreenViewModel by activityViewModels()

     /**
      * Set in onAttach and null when the host activity is not a BottomNavHolder.Host; its only use
      * is through safe calls, so the bar is then left untouched.
      */
     var bottomNav: BottomNavHolder? = null
    var rootView: View? = null

    private var soundPool: SoundPool? = null
    /**
     * -1 means no sample has been loaded; it stays -1 when the pool could not be built, and
     * playClickSound checks it before playing.
     */
    var soundId: Int = -1

    /**
     * A new sheet is made for each view in onCreateView; showSheet replaces its content and opens
     * it, and dismissDialog closes it.
     */
    var bottomSheet: SudokuBottomSheet? = null

  override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Plays the click only when a pool exists, the gameSound setting is exactly true (a null value
     * counts as off) and soundId is set; every failure is swallowed so a click sound never breaks
     * the caller.
     */
    fun playClickSound() {

        try {
            soundPool?.let { sp ->
                if (AppSettings.gameSound.value == true && soundId != -1) {
                    try {
                        // Full volume on both channels, priority 1, no loop (0) and normal rate
                        // (1f).
                        sp.play(
                            soundId,
                            1f,
                            1f,
                            1,
                            0,
                            1f
                        )
                    } catch (e: DeadSystemException) {
                        // Ignore
                    }
                }
            }
        } catch (e: Exception) {
            // Catch generic exceptions just in case
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_home, container, false)

        rootView?.let { root ->

            soundPool?.release()
            // The pool from an earlier view is released just above, so rebuilding the view never
            // keeps two pools; if building fails the pool stays null and clicks are silent.
            try {
                // With one stream, at most one click plays at a time.
                soundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                )
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                soundPool = null
            }

            // load returns the id at once while the sample is prepared in the background, so a
            // click requested before loading ends may play nothing.
            soundPool?.let { soundId = it.load(context, R.raw.ui_click, 1) }

            val ctx = WeakReference(root.context).get()
                ?: root.context
            
            // The bottom sheet prefers the activity context when available
            val hostContext = activity ?: ctx
            val enableProBtn = root.findViewById<MaterialButton>(R.id.enable_pro_btn)
            val startBtn = root.findViewById<MaterialButton>(R.id.start_game_btn)
            val topControl = root.findViewById<LinearLayoutCompat>(R.id.top_control)
            val title = root.findViewById<MaterialTextView>(R.id.app_name)
            val fabTop = root.findViewById<FloatingActionButton>(R.id.fab_toggle_top_control)
            val fabShare = root.findViewById<FloatingActionButton>(R.id.fab_share)
            val fabSound = root.findViewById<FloatingActionButton>(R.id.fab_sound)
            val fabTheme = root.findViewById<FloatingActionButton>(R.id.fab_theme)
            val fabSetting = root.findViewById<FloatingActionButton>(R.id.fab_settings)
            val cv = root.findViewById<MaterialCardView>(R.id.app_decoration_cv)
            // Whether it is closed by a choice or by the user, dismissing the sheet makes the
            // host's bottom navigation visible again.
            bottomSheet = SudokuBottomSheet(hostContext)
            bottomSheet?.setOnDismissListener {
                bottomNav?.bottomNav?.visibility = View.VISIBLE // Show bar when sheet closes
            }
            // Premium users never see the upgrade button; for everyone else it gets a
            // NavigationClickListener.
            if (AppSettings.premiumActive) enableProBtn.visibility = View.GONE else { enableProBtn.setOnClickListener(NavigationClickListener(this, 0)) }
            // Observe theme changes
            AppSettings.themeLive.observe(
                viewLifecycleOwner,
                ThemeUpdater(root, ctx, cv, startBtn, enableProBtn, title, this, fabTop, fabShare, fabSound, fabTheme, fabSetting)
            )
            // This flips only the stored preference and leaves the current top control as it is;
            // the snackbar reports the new value.
            fabTop.setOnClickListener {
                AppSettings.showInitTopControl =
                    !(AppSettings.showInitTopControl)
                it.context.showSnackBar(
                    "Top control bar will be shown on next app launch.",
                    message = AppSettings.showInitTopControl.select(
                        "Will show", "Will hide"
                    ),
                    duration = Snackbar.LENGTH_LONG
                )
            }

            fabShare.setOnClickListener {
                share(it.context)
            }
            fabSound.setOnClickListener{
                viewModel.handleEvent(ToggleSoundAction)
            }
            fabTheme.setOnClickListener{
                    viewModel.handleEvent(ToggleThemeAction)
            }


            fabSetting.setOnClickListener {
                // A new listener is built on each tap and invoked directly with the tapped view.
                SettingsMenuClickListener(this, ctx, 2).onClick(it)
            }

            startBtn.setOnClickListener {
                // Start only sends StartEvent; whatever opens next comes back through screenState
                // to HomeStateHandler.
                viewModel.handleEvent(StartEvent )
            }
            // The board type Play starts (GameActionHandler 6..8: 6x6, 9x9, 16x16), coloured as the
            // Goal and Stats tabs colour theirs; checked before the listener, so opening plays no click.
            val typeGroup = root.findViewById<MaterialButtonToggleGroup>(R.id.btn_toggle_group)
            // Holds the Kid, Normal and Giant buttons so their colours can be recomputed from the
            // current mode.
            val typeColours = ButtonStateUpdater(root.findViewById(R.id.kid_btn), ctx, root.findViewById(R.id.normal_btn), root.findViewById(R.id.giant_btn), 0)
            // NormalDifficulty, and any mode other than Kid or Giant, preselects the Normal
            // button.
            typeGroup.check(when (viewModel.currentMode) { is KidDifficulty -> R.id.kid_btn; is GiantDifficulty -> R.id.giant_btn; else -> R.id.normal_btn })
            // The group reports both unchecks and checks. Only a check runs GameActionHandler, and
            // any id other than Kid or Normal maps to 8. For example, switching from Kid to Giant
            // gives an uncheck for Kid and a check for Giant that runs 8. Colours refresh on every
            // report, from currentMode read after the handler.
            typeGroup.addOnButtonCheckedListener { _, id, checked ->
                if (checked) GameActionHandler(this, when (id) { R.id.kid_btn -> 6; R.id.normal_btn -> 7; else -> 8 })()
                typeColours.onChanged(viewModel.currentMode)
            }
            // A second themeLive observer recolours the type buttons on theme changes as well as
            // on selection; like the first, it ends with the view's lifecycle.
            AppSettings.themeLive.observe(viewLifecycleOwner) { typeColours.onChanged(viewModel.currentMode) }
            // Screen state drives game launches, sheets, dialogs and toggles through
            // HomeStateHandler, which calls back into this fragment.
            viewModel.screenState.observe(
                viewLifecycleOwner,
                HomeStateHandler(
                    fragment = this, context = ctx,
                )
            )
        }
        return rootView
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Released in onDestroy rather than onDestroyView; a pool built by an earlier
            // onCreateView is released when the next one replaces it.
            soundPool?.release()
        } catch (e: Exception) {
            // Ignore release errors
        }
    }
    // Home: the host's bottom navigation, and the names the handlers call the companion's helpers by.

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the holder is resolved before any sheet can be
        // dismissed.
        bottomNav = (activity as? BottomNavHolder.Host)?.bottomNavHolder
    }

    fun styleFab(button: FloatingActionButton, context: Context) = applyFabTheme(this, button, context)

    fun showBottomSheet(view: View) = showSheet(this, view)

    fun collapseMenu() = dismissDialog(this)

  override  fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }
    companion object {
        const val NO_SOUND = 0
        /**
         * Dismisses only a showing sheet, so it does nothing when there is no sheet yet or the
         * sheet is hidden. A dismissal fires the listener set in onCreateView, which shows the
         * bottom navigation.
         */
        fun dismissDialog(fragment: HomeFragment) {
            fragment.bottomSheet?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }

        /**
         * The palette is read at call time, so calling this again after a theme change restyles
         * the button: highlight fills the background and onHighlight tints the icon.
         */
        fun applyFabTheme(fragment: HomeFragment, button: FloatingActionButton, context: Context) {
            button.backgroundTintList =
                ColorStateList.valueOf(context.getColor(AppSettings.palette.highlight))
            button.drawable.setTint(context.getColor(AppSettings.palette.onHighlight))
        }

        /**
         * Does nothing before onCreateView has created the sheet. Otherwise it sets the width
         * limit for the orientation, opens the sheet fully expanded rather than at its peek
         * height, and replaces any earlier content with view.
         */
        fun showSheet(fragment: HomeFragment, view: View) {
            // Check if device is in vertical orientation
            val isVertical = view.context.resources.getBoolean(
                R.bool.is_vertical
            )

            if (isVertical) {
                // No width limit when vertical
                fragment.bottomSheet?.behavior?.apply {
                    // Reset on every vertical call, so a limit left by an earlier horizontal call
                    // does not carry over.
                    maxWidth = -1
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                fragment.bottomSheet?.behavior?.apply {
                    // Limit the sheet width to the screen width divided by 1.5 when not vertical
                    val maxWidthValue = (fragment.bottomSheet?.context?.resources?.displayMetrics?.widthPixels?.div(
                        1.5
                    ))?.toInt()
                    // Truncated to an integer: a 1000 px wide screen gives 666 px. If any link of
                    // the chain is null, maxWidth keeps its previous value.
                    maxWidthValue?.let {
                        maxWidth = it
                    }
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // setContentView replaces the previous content, so one sheet serves each caller in
            // turn.
            fragment.bottomSheet?.setContentView(view)
            fragment.bottomSheet?.show()
        }
    }
}
