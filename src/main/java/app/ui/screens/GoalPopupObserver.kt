/*
 * Turns each Goal screen UI state into view work. Dialogs are built from layouts, coloured from
 * AppSettings.palette and passed to the fragment's helpers, while info boxes are swapped into one
 * container and the message overlay into another. Each state builds its views afresh and reads its
 * text from the view model at that moment. The clear states empty the matching container. Resuming
 * goes to AdStatusFlow with the view model's chosen level, rank and type.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import app.ads.AppSettings
import app.callback.FragmentContextAction
import app.ui.event.SessionClearedEffect
import app.dialogs.DialogUtils
import app.launch.AdStatusFlow
import model.GoalSource
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.navigation.goal_screen.GoalPathView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import model.NormalDifficulty
import w3.ClearInfoBox
import w3.ClearOverlay
import w3.GoalUiState
import w3.ShowChoiceDialog
import w3.ShowMessage
import w3.ShowNotStarted
import w3.ShowSessionChooser
import w3.ShowSessionComplete
import w3.ShowSessionDate

/**
 * GoalStateRenderer's mode 0 (the fragment calls it GoalPopupObserver): renders each Goal screen
 * state. Dialogs go to the fragment's bottom sheet, info boxes into [iconContainer]. The first
 * commit's GoalStateRenderer stays unbuilt: its modes 1 (Plans) and 2 (Stats page) need those
 * screens' classes.
 */
class GoalPopupObserver(
    private val fragment: GoalFragment,
    private val context: Context,
    private val dialogContainer: FrameLayout,
    private val iconContainer: FrameLayout,
    private val pathView: GoalPathView,
) : (Any?) -> Unit {

    /**
     * Resolves a palette colour resource to its ARGB value through the held context.
     */
    private fun color(@ColorRes id: Int) = context.getColor(id)

    override fun invoke(lv: Any?) {
        // A null state matches no branch and does nothing, as does NoChange.
        val value = lv as GoalUiState?
        val palette = AppSettings.palette
        // Read once per state; the listeners built below capture this instance, while
        // resumeGoalGame reads the fragment's view model again when pressed.
        val viewModel = fragment.viewModel
        // The cast above throws for a non-null value that is not a GoalUiState; only null passes
        // through untyped.
        when (value) {
            is ShowChoiceDialog -> {
                // Only the three dialog states play the click sound; the info boxes and clears are
                // silent.
                fragment.playClickSound()
                // DialogUtils builds this dialog itself; this branch only supplies the
                // fragment-bound callback and action.
                DialogUtils.show(context, GoalScreenCallback(fragment, 2), FragmentContextAction(6, fragment, context))
            }
            is ShowSessionChooser -> {
                fragment.playClickSound()
                // The same row layout as the Home screen's saved-game chooser, here with the
                // accent on resume and the secondary colour on new game.
                val view = LayoutInflater.from(context).inflate(R.layout.session_chooser_list, null, false)
                val resumeButton: MaterialButton = view.findViewById(R.id.resume_btn)
                val newGameBtn: MaterialButton = view.findViewById(R.id.new_btn)
                val infoTV: MaterialTextView = view.findViewById(R.id.session_info_tv)
                view.findViewById<MaterialCardView>(R.id.parent_cv).setCardBackgroundColor(color(palette.surface))
                infoTV.setTextColor(color(palette.textPrimary))
                resumeButton.backgroundTintList = ColorStateList.valueOf(color(palette.accent))
                resumeButton.setTextColor(color(palette.onAccent))
                newGameBtn.backgroundTintList = ColorStateList.valueOf(color(palette.secondary))
                newGameBtn.setTextColor(color(palette.onSecondary))
                // The session text is taken as it is now and is not updated while the sheet stays
                // open.
                infoTV.text = viewModel.sessionInfo
                resumeButton.setOnClickListener { resumeGoalGame() }
                // A new game over the saved one: the level chooser.
                newGameBtn.setOnClickListener { viewModel.effect.value = SessionClearedEffect.INSTANCE }
                // Handed over only after the colours, text and both listeners are set, so the view
                // arrives complete.
                GoalScreenCallback(fragment, 3).invoke(view)
            }
            is ShowMessage -> {
                fragment.playClickSound()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_game_message_box, null, false)
                view.findViewById<MaterialCardView>(R.id.parent_cv).setCardBackgroundColor(color(palette.surface))
                view.findViewById<MaterialCardView>(R.id.content_cv).setCardBackgroundColor(color(palette.highlight))
                val messageTV = view.findViewById<MaterialTextView>(R.id.message_tv)
                messageTV.setTextColor(color(palette.textPrimary))
                // A missing message shows as an empty box rather than failing.
                messageTV.text = viewModel.messageText.value ?: ""
                // Over the path, which ClearOverlay (1.5 s on) empties again.
                ContentViewSwapper(dialogContainer, 1).invoke(view)
            }
            is ShowNotStarted -> ContentViewSwapper(iconContainer, 1).invoke(infoBox(R.layout.goal_not_started_box))
            is ShowSessionDate -> {
                // Unlike the other info boxes, this one uses swapper kind 2 and adds a date strip
                // in the outline colour; a null date shows as empty text.
                val view = infoBox(R.layout.goal_session_with_date)
                view.findViewById<MaterialCardView>(R.id.date_container_cv).setCardBackgroundColor(color(palette.outline))
                val dateTV = view.findViewById<MaterialTextView>(R.id.date_tv)
                dateTV.setTextColor(color(palette.textPrimary))
                dateTV.text = viewModel.sessionDate.value ?: ""
                ContentViewSwapper(iconContainer, 2).invoke(view)
            }
            is ShowSessionComplete -> {
                val view = infoBox(R.layout.goal_session_complete_box)
                val startNewButton: MaterialButton = view.findViewById(R.id.start_new_session_btn)
                startNewButton.backgroundTintList = ColorStateList.valueOf(color(palette.accent))
                startNewButton.setTextColor(color(palette.onAccent))
                // A new path: the finished one is cleared, then loaded afresh and drawn again.
                startNewButton.setOnClickListener {
                    // The second callback does nothing when fragment.rootView is null, leaving
                    // only the path view refresh.
                    viewModel.resetGoal({ pathView.refresh() }, { fragment.rootView?.let { fragment.setupGoalPathView(it) } })
                }
                ContentViewSwapper(iconContainer, 1).invoke(view)
            }
            is ClearOverlay -> dialogContainer.removeAllViews()
            is ClearInfoBox -> iconContainer.removeAllViews()
            else -> {}
        }
    }

    /** An info box (card, icon, text) in the theme's colours. */
    private fun infoBox(layout: Int) = LayoutInflater.from(context).inflate(layout, null, false).also {
        val palette = AppSettings.palette
        // Each info layout must contain mtrl_card_view, info_iv and info_tv; a missing id makes
        // findViewById return null and the call fails.
        val parent = it.findViewById<MaterialCardView>(R.id.mtrl_card_view)
        parent.setCardBackgroundColor(color(palette.surface))
        parent.strokeColor = color(palette.outline)
        it.findViewById<ImageView>(R.id.info_iv).imageTintList = ColorStateList.valueOf(color(palette.accent))
        it.findViewById<MaterialTextView>(R.id.info_tv).setTextColor(color(palette.textPrimary))
    }

    /**
     * The session chooser's resume (BoardTask task 3, which stays unbuilt with the board's hint
     * tasks): the board opens the saved goal game of the type, at its level and the tapped rank.
     */
    private fun resumeGoalGame() {
        // Fetched at press time, not the instance captured when the chooser was built.
        val viewModel = fragment.viewModel
        fragment.playClickSound()
        // Closes the chooser sheet only if it exists and is showing, before the board opens.
        if (fragment.bottomSheetDialog?.isShowing == true) fragment.bottomSheetDialog?.dismiss()
        // resume is true, so AdStatusFlow sends game_session 11 even with GoalSource; a uiState
        // with no value falls back to NormalDifficulty.
        AdStatusFlow.openBoard(
            context, viewModel.selectedGoal, true, viewModel.selectedSession,
            viewModel.uiState.value ?: NormalDifficulty, GoalSource,
        )
    }
}
