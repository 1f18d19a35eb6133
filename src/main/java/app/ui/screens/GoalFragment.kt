/*
 * Runs the goal screen: a one-stream click sound, a bottom sheet for dialogs, a difficulty toggle
 * group kept in step with `viewModel.uiState`, and observers on the goal path view and
 * `viewModel.goalPopup`. `onCreateView` builds all of this once per view and keeps the view in
 * `rootView`. `onResume` then reloads the goal path through `setupGoalPathView` each time the
 * screen returns. `playClickSound` and `showGoalDialog` read the shared `soundPool`, `soundId` and
 * `bottomSheetDialog` state, and `onDestroy` releases the pool.
 */
package app.ui.screens

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textview.MaterialTextView

import java.lang.ref.WeakReference

import dialogs.SudokuBottomSheet

import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty

import app.ads.AppSettings

/**
 * Goal screen. Dialog content is shown in a bottom sheet.
 */
class GoalFragment : Fragment() {

    companion object {
        const val NONE = 0
    }

    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance.
     */
    val viewModel: GoalScreenViewModel by activityViewModels()

    /**
     * Stays null until `onCreateView` runs, and `onResume` does nothing while it is null.
     */
    var rootView: View? = null
    var soundPool: SoundPool? = null
    /**
     * Holds -1 until a sound is loaded, and `playClickSound` stays silent while it does.
     */
    var soundId: Int = -1

    // Bottom sheet dialog that hosts the goal dialogs
    var bottomSheetDialog: SudokuBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with `attachToRoot` false because the fragment manager attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_goal, container, false)
        rootView = view

        view?.let {
            try {
                soundPool?.release()
                soundPool = SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    ).build()
            } catch (e: Exception) {
                e.printStackTrace()
                // If building the pool fails, it stays null, so the load below is skipped and
                // `playClickSound` returns early.
                soundPool = null
            }

            // Load the click sound
            soundPool?.let { pool ->
                soundId = pool.load(context, R.raw.ui_click, 1)
            }

            val context = it.context

            // Initialize the bottom sheet dialog for the Goal screen
            val weakContext = WeakReference(context)
            val safeContext = weakContext.get() ?: context
            val safeActivity = activity ?: safeContext
            // Built on the hosting activity when the fragment is attached, and on the view's
            // context otherwise.
            bottomSheetDialog = SudokuBottomSheet(safeActivity)

            // The first commit's on-dismiss lambda (obfuscated g_2 kind 2) is not recoverable.
            bottomSheetDialog?.setOnDismissListener(null)

            val toggleGroup = view.findViewById<MaterialButtonToggleGroup>(R.id.btn_toggle_group)
            val kidBtn = view.findViewById<MaterialButton>(R.id.kid_btn)
            val normalBtn = view.findViewById<MaterialButton>(R.id.normal_btn)
            val giantBtn = view.findViewById<MaterialButton>(R.id.giant_btn)

            // Registered before `check(initialId)` below, so the initial selection is also
            // reported to this listener.
            val toggleGroupClickListener = ViewChoiceListener(this, view)

            toggleGroup.addOnButtonCheckedListener(toggleGroupClickListener)
            // Only one difficulty button can be checked at a time.
            toggleGroup.isSingleSelection = true

            // Button id matching the persisted mode
            val currentMode = viewModel.uiState.value ?: NormalDifficulty
            // Exhaustive without an `else`, so these are the only difficulty types. A null state
            // selects the normal button.
            val initialId = when (currentMode) {
                is KidDifficulty -> R.id.kid_btn
                is NormalDifficulty -> R.id.normal_btn
                is GiantDifficulty -> R.id.giant_btn
            }
            toggleGroup.check(initialId)

            // Tied to `viewLifecycleOwner`, so the observer goes away with the view rather than
            // with the fragment.
            viewModel.uiState.observe(
                viewLifecycleOwner,
                ButtonStateUpdater(kidBtn, safeContext, normalBtn, giantBtn, 1)
            )

            // Colors are read from the palette once, when the view is created.
            it.setBackgroundColor(safeContext.getColor(AppSettings.palette.background))
            it.findViewById<MaterialTextView>(R.id.goal_sub_text)
                .setTextColor(safeContext.getColor(AppSettings.palette.textSecondary))

            val goalPathView = it.findViewById<GoalPathView>(R.id.goal_path_view)

            // Refreshed here and again inside setupGoalPathView (onResume), so the path is drawn
            // twice on creation.
            goalPathView.refresh()

            goalPathView.tappedCellSessionRankId.observe(viewLifecycleOwner, Observer(GoalScreenCallback(this, 0)))

            goalPathView.messageState.observe(viewLifecycleOwner, Observer(GoalScreenCallback(this, 1)))

            val screenSpecificIconContainer = it.findViewById<FrameLayout>(R.id.screen_specific_icon_container)
            val dialogContainer = it.findViewById<FrameLayout>(R.id.dialog_container)

            // The popup observer gets both containers and the path view, so popups are drawn into
            // this view's own layout.
            viewModel.goalPopup.observe(
                viewLifecycleOwner,
                Observer(GoalPopupObserver(this, safeContext, dialogContainer, screenSpecificIconContainer, goalPathView))
            )

            // The goal path is loaded by onResume (setupGoalPathView), once per return to the
            // foreground, so the load that creates it shows "not started".
        }

        return rootView
    }

    /**
     * Takes the root view so the path view can be found again after the fragment is resumed. It
     * redraws the path, then asks the view model to load the path into it.
     */
    fun setupGoalPathView(view: View) {
        val goalPathView = view.findViewById<GoalPathView>(R.id.goal_path_view)

        goalPathView.refresh()

        val callback = GoalPathAction(goalPathView, 1)
        viewModel.loadGoalPath(BoardUpdater(goalPathView, 3), callback)
    }

    /**
     * The bottom sheet is reused: each call replaces its content with the given view and opens it.
     */
    fun showGoalDialog(view: View) {
        // Determine dimensions based on orientation
        val isVertical = view.context.resources.getBoolean(R.bool.is_vertical)

        bottomSheetDialog?.apply {
            if (isVertical) {
                // -1 removes the width cap, so in portrait the sheet spans the full width. State 3
                // is the expanded state.
                sheetBehavior().maxWidth = -1
                sheetBehavior().setState(3)
            } else {
                // In landscape the width is capped at two thirds of the screen; for example, 2400
                // pixels gives 1600.
                sheetBehavior().maxWidth = (context.resources.displayMetrics.widthPixels / 1.5).toInt()
                sheetBehavior().setState(3)
            }
        }

        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        rootView?.let {
            setupGoalPathView(it)
        }
    }

    /**
     * Plays nothing when there is no pool, when sound is off or unset, or when no sound id was
     * loaded. Any exception is swallowed.
     */
    fun playClickSound() {
        try {
            val safePool = soundPool ?: return
            val useSound = AppSettings.gameSound.value

            // Comparing with `true` also treats a null preference value as off.
            if (useSound == true && soundId != -1) {
                try {
                    // Both channels play at full volume, with priority 1, no loop and normal
                    // speed.
                    safePool.play(soundId, 1f, 1f, 1, 0, 1f)
                } catch (e: DeadSystemException) {
                    // Ignored
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * The current pool is released here; onCreateView releases the previous pool before building
     * its replacement when the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any failure during release is ignored so that destruction always completes.
            soundPool?.release()
        } catch (e: Exception) {}
    }
}
