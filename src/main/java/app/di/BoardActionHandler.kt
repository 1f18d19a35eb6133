/*
 * Turns a numbered UI action into work on a BoardActivity. Each instance is a plain () -> Unit
 * callback, so this one class serves as the handler for many board dialogs and buttons. Many
 * branches run the same steps in a fixed order: play the click sound, dismiss the current dialog
 * through BoardActivity's static helpers, then dispatch actions to the view model. Other branches
 * build the hint-learning panel, compose and share a result summary, or start the consent flow,
 * which creates two more handlers of this class for its outcomes. Any id without a branch clears
 * the game message container and shows the leave dialog.
 */
package app.di

import actions.*
import app.ads.ConsentManager
import com.dranolio.BoardActivity
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import app.board.overlay.HintLearningController
import app.board.overlay.dismissShouldDismiss
import app.board.overlay.isBoardHighlightEnabled
import app.board.overlay.isFiveHintsVisible
import app.board.overlay.isFourHintsVisible
import app.board.overlay.isSettingsVisible
import app.board.overlay.isThreeHintsVisible
import app.board.overlay.isTumbleVisible
import app.board.overlay.root
import app.viewmodel.coroutines.dispatch

/**
 * actionId is fixed at construction, so an instance always performs the same branch each time it
 * is invoked.
 */
class BoardActionHandler(
    val activity: BoardActivity,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        handleAction()
    }

    /**
     * Inside with(activity), this is the BoardActivity, so it is what the static helpers and the
     * dialog actions receive.
     */
    fun handleAction() = with(activity) {

        when (actionId) {

            // Ids 0 and 8 behave the same, and so do 2 and 24: sound, then dismiss, with no view
            // model action.
            0 -> {
                BoardActivity.playSound(this)
                BoardActivity.dismissDialog(this)
            }
            // The dialog is dismissed before DismissWinDialog is dispatched.
            1 -> { BoardActivity.playSound(this); BoardActivity.dismissDialog(this); viewModel.dispatch(DismissWinDialog) }
            2 -> { BoardActivity.playSound(this); BoardActivity.dismissDialog(this) }
            // Ids 3 and 9 both clear the game message views before dispatching DismissLeaveDialog.
            3 -> {
                gameMessageContainer.removeAllViews()
                viewModel.dispatch(DismissLeaveDialog)
            }
            4 -> {
                // The leave dialog is dismissed first, and only then is the win dialog requested
                // with this activity.
                viewModel.dispatch(DismissLeaveDialog); viewModel.dispatch(ShowWinDialog(this)) }
            5 -> {
                viewModel.dispatch(DismissLeaveDialog)
                // The rating is dispatched as 0f before the prompt is shown. RateAppAction later
                // dispatches the rating the user picks.
                viewModel.dispatch(RatingChanged(0f))
                viewModel.dispatch(ShowRatingPrompt(this))
            }
            6 -> {
                // 1. Instantiate the feature module
                val hintLearning = HintLearningController(
                    activityRef,
                    viewModel.sudokuType,
                    BoardActionRunner(this, 9)
                )

                // 2. Refresh the board state and clear overlays
                updateBoardLayout()
                // Without this clear, repeating action 6 would add a second panel next to the old
                // one.
                dynamicBottomViewContainer.removeAllViews()

                // 3. Mount the module's UI layout
                dynamicBottomViewContainer.addView(hintLearning.root)

                // 4. Bridge the module's UI events back to the Activity
                hintLearning.isTumbleVisible.observe(this, CallbackWrapper(0, HintLearningListener(hintLearning, this)))
                // Each flag gets a HintLearningListener with its own index from 1 to 5, so one
                // listener type serves all five flags. The tumble flag above uses a different
                // constructor.
                hintLearning.isBoardHighlightEnabled.observe(this, CallbackWrapper(0, HintLearningListener(this, hintLearning, 1)))
                hintLearning.isThreeHintsVisible.observe(this, CallbackWrapper(0, HintLearningListener(this, hintLearning, 2)))
                hintLearning.isFourHintsVisible.observe(this, CallbackWrapper(0, HintLearningListener(this, hintLearning, 3)))
                hintLearning.isFiveHintsVisible.observe(this, CallbackWrapper(0, HintLearningListener(this, hintLearning, 4)))

                hintLearning.dismissShouldDismiss.observe(this, CallbackWrapper(0, HintLearningListener(this, hintLearning, 5)))

                // 5. Attach initial data to start the flow
                hintLearning.isSettingsVisible.value = true
            }
            // Ids 7, 11, 13 and 16 only dismiss the leave dialog.
            7 -> viewModel.dispatch(DismissLeaveDialog)
            8 -> {
                BoardActivity.playSound(this)
                BoardActivity.dismissDialog(this)
            }
            9 -> {
                gameMessageContainer.removeAllViews()
                viewModel.dispatch(DismissLeaveDialog)
            }
            // The leave dialog closes before the unlock-solution request is dispatched.
            10 -> { viewModel.dispatch(DismissLeaveDialog); viewModel.dispatch(ShowUnlockSolution) }
            11 -> viewModel.dispatch(DismissLeaveDialog)
            // This branch passes activityRef, not this, to the prompt.
            12 -> { viewModel.dispatch(DismissLeaveDialog); viewModel.dispatch(ShowGrowthPrompt(activityRef)) }
            13 -> viewModel.dispatch(DismissLeaveDialog)
            14 -> {
                BoardActivity.playSound(this)
                viewModel.dispatch(ShowSettings)
            }
            // The board is reset without playing a sound or dismissing anything.
            15 -> viewModel.dispatch(ResetBoard)
            16 -> viewModel.dispatch(DismissLeaveDialog)
            // StartFreshBoard is dispatched before finish() closes the activity.
            17 -> { viewModel.dispatch(StartFreshBoard); finish() }
            18 -> {
                // This when has no else, so it compiles only while these three subtypes cover
                // every value of sudokuType.
                val g = when (viewModel.sudokuType) {
                    is KidDifficulty -> "6x6 Classic Mobile Sudoku"
                    is NormalDifficulty -> "9x9 Classic Mobile Sudoku"
                    is GiantDifficulty -> "16x16 Giant Classic Mobile Sudoku"
                }
                val l = viewModel.gameState.levelName
                // A missing value falls back to a placeholder. For example, with no score yet, the
                // line reads "Score: -", and with no elapsed time it reads "Time: --:--".
                val sc = viewModel.scoreTracker.score.value ?: "-"
                val m = viewModel.mistakes.value ?: "-"
                val t = viewModel.elapsedTime.value ?: "--:--"

                val msg = "Winner Winner, Board is Clear!\n\nI am the grandmaster of $g\n. " +
                        "Here is my score-card:\n\nLevel: $l\nScore: $sc\nMistakes: $m\nTime: $t\n\n" +
                        "Get it on Google Play Store:\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID"
                // The composed text goes to the share helper under the title "Share Victory".
                app.ui.screens.share(activityRef, "Share Victory", msg)
            }
            // The dialog is dismissed before the game is resumed.
            20 -> { BoardActivity.playSound(this); BoardActivity.dismissDialog(this); viewModel.dispatch(ResumeGame) }
            21 -> {
                // Ids 21 and 22 are the two handlers passed to the consent call in id 23. Both
                // close the dialog and report ConsentRequestFinished, and 22 also shows an error
                // message.
                BoardActivity.dismissDialog(this)
                viewModel.dispatch(ConsentRequestFinished)
            }
            22 -> {
                BoardActivity.dismissDialog(this)
                viewModel.dispatch(ConsentRequestFinished)
                viewModel.showMessage("Unable to fulfill the request.")
            }
            23 -> {
                BoardActivity.playSound(this)
                // Two new handlers with ids 21 and 22 are built here, so the consent result comes
                // back through this same class.
                ConsentManager.initGdpr(activityRef, true, BoardActionHandler(this, 21), BoardActionHandler(this, 22))
            }
            24 -> { BoardActivity.playSound(this); BoardActivity.dismissDialog(this) }
            // Id 25 dismisses the dialog silently, with no sound.
            25 -> BoardActivity.dismissDialog(this)
            // The unlock dialog is dismissed, the DismissShowUnlockDialog action follows, and the
            // unlock dialog is then shown again with this activity.
            26 -> { BoardActivity.dismissDialog(this); viewModel.dispatch(DismissShowUnlockDialog); viewModel.dispatch(ShowUnlockDialog(this)) }
            // The sound plays before the payment screen is requested.
            27 -> { BoardActivity.playSound(this); viewModel.dispatch(ShowPayment) }

            else -> { gameMessageContainer.removeAllViews(); viewModel.dispatch(ShowLeaveDialog(this)) }
        }
    }
}
