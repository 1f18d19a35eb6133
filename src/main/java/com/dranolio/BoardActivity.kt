/*
 * Runs the sudoku board screen. It reads the launching intent's size, mode, session, level and
 * rank extras and passes them to BoardViewModel as a series of board events. It then builds the
 * status bar, number pad, action panel, filters and insights panel, and wires their clicks back
 * into the view model. The view model outlives recreation, so onCreate starts or restores a game
 * only when none is loaded, while views and observers are rebuilt on every creation. View-model
 * LiveData drives redraws, message boxes, the win screen, navigation and ads, and the layout
 * helpers switch between the normal board and a board-only layout whose bottom container shows the
 * result card or the insights panel.
 */
package com.dranolio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.DeadSystemException
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.text.HtmlCompat

import app.di.BoardHost

import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.navigation.board_screen.BoardView
import com.dranolio.ui.features.viewmodels.BoardViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import app.di.GeneratedComponentActivity

import dialogs.DialogController

import n3.CompleteGameEvent
import n3.NewGameEvent
import n3.PauseGameEvent
import n3.RestoreSessionEvent
import n3.ResetAnimationsEvent
import n3.ResumeGameEvent
import n3.SaveBoardEvent
import n3.SetDifficultyEvent
import n3.SetLaunchSourceEvent
import n3.SetGameTypeEvent
import n3.SetGoalRankEvent
import n3.SetSudokuTypeEvent

import game.GameType

import java.lang.ref.WeakReference

import model.AlternateGameType
import model.DefaultDifficulty
import model.DefaultGameType
import model.DefaultSession
import model.FallbackSession
import model.GameSession
import model.LandscapeLayout
import model.PortraitLayout
import model.PrimarySession
import model.SecondarySession
import model.Sudoku16x16
import model.Sudoku6x6
import model.Sudoku9x9
import model.SudokuType

import w3.BoardDialog

import popup.ScorePopupView

import dialogs.SudokuBottomSheet as SheetDialog

import state.AppState
import state.SoundIds

import util.Utils

import app.board.overlay.GameStatusBar
import n3.StartBoardEvent
import n3.CloseBoardEvent
import n3.ShowSettingsEvent
import n3.StartHintEvent
import n3.StopHintEvent
import app.ads.AppSettings
import app.di.BoardActivityHolder
import w3.CloseBoard
import w3.SettingsScreen
import w3.ShareScreen
import android.content.Intent
import app.board.overlay.NumberPadView
import n3.CellTouch
import n3.TapCellEvent
import app.di.BoardEventHandler
import app.di.BoardActionRunner
import app.di.BoardInsightsBinder
import app.di.BoardThemeApplier
import app.board.overlay.CellInsightsPanel
import app.board.overlay.BoardTooltip
import app.dialogs.DialogUtils
import model.DifficultyLevel
import model.NewGameSource
import n3.PlaySoundEvent
import n3.ShareEvent
import n3.UnlockSolutionEvent
import views.ResultView
import app.board.overlay.ActionPanelView
import app.board.overlay.FilterControlsView
import app.board.overlay.ClickDispatcher
import app.board.overlay.ActionClickListener
import app.board.overlay.DialogDismissListener
import app.di.AnimationEndCallback
import app.di.AnimatorEndCallback
import app.di.BoardAnimationListener
import app.di.EmptyAnimationListener
import n3.EnableNumPadHintsEvent
import app.actions.AdStatus
import app.viewmodel.coroutines.HintTimerEvent
import n3.PreloadInterstitialEvent
import n3.ShowInterstitialEvent
import n3.ShowRewardedEvent

/**
 * The screen activity; as BoardHost it exposes its sound pool and its BoardViewModel to code that
 * takes a host.
 */
class BoardActivity : GeneratedComponentActivity(0), BoardHost {

    // ── View references ───────────────────────────────────────────────────────
    lateinit var rootLayout: ConstraintLayout
    /**
     * Top bar container; in portrait the board container is constrained below it, and its bottom
     * edge sets the upper limit for the board's height.
     */
    lateinit var containerA: FrameLayout
    lateinit var containerAFirst: LinearLayoutCompat
    lateinit var containerASecond: LinearLayoutCompat
    lateinit var winnerTitleTv: MaterialTextView
    lateinit var sudokuBoardContainer: FrameLayout
    lateinit var screenBottomContainer: LinearLayoutCompat
    lateinit var dialogContainer: FrameLayout
    lateinit var dimContainer: FrameLayout
    /**
     * Shows the result card or the insights panel in the board-only layout; restoreBoardLayout
     * empties it.
     */
    lateinit var dynamicBottomViewContainer: FrameLayout
    /**
     * Holds the score-threshold card while it is on screen.
     */
    lateinit var dynamicTopViewContainer: FrameLayout
    lateinit var playActionButtonsContainer: LinearLayoutCompat
    lateinit var numbersPadContainer: LinearLayoutCompat
    lateinit var rcbFilterContainer: LinearLayoutCompat
    /**
     * Visible only while the board is zoomed; a tap leaves zoom and restores the normal layout.
     */
    lateinit var closeZoomFab: FloatingActionButton
    lateinit var gameNotificationContainer: FrameLayout
    lateinit var boardView: BoardView
    /**
     * Its visibility also acts as the "win screen already shown" flag that showWinScreen checks.
     */
    lateinit var winnerTrophy: ImageView

    /**
     * Hosts at most one score popup at a time, because showScoreAnimation clears it before adding
     * a new one.
     */
    lateinit var scoreAnimationBoxContainer: FrameLayout

    /**
     * Null when the vibrator service lookup throws.
     */
    var vibrator: Vibrator? = null
    /**
     * Null when SoundPool building fails; playSound, the sound loading and onDestroy all check for
     * null first.
     */
    override var soundPool: SoundPool? = null

    /**
     * Scoped to this activity, so it keeps the game across configuration changes; that is why
     * onCreate checks isGameLoaded before starting anything.
     */
    override val viewModel: BoardViewModel by viewModels()


    val TAG = "BoardActivity"

    /**
     * A single bottom sheet reused for every dialog; showDialog swaps its content view, and
     * dismissDialog closes it.
     */
    var dialog: SheetDialog? = null

    var dialogController: DialogController? = null

    val activityRef: BoardActivity = WeakReference(this).get() ?: this
    /**
     * One set shared by every score popup; showScoreAnimation fills it with the current popup's
     * animators and starts it.
     */
    val animatorSet = AnimatorSet()

    companion object {
        const val initialValue: Int = 0

        // Board screen: the static calls of the board's handlers.
        /** BoardEventHandler's id for the number pad. */
        const val NUMBER_PAD = -1
        /** BoardEventHandler's id for the action panel and the filter. */
        const val ACTION_PANEL = -2

        // Each @JvmStatic wrapper only forwards to the instance method of the given activity, so
        // the call can be made as a static one.
        @JvmStatic fun playSound(activity: BoardActivity) = activity.playSound()
        @JvmStatic fun dismissDialog(activity: BoardActivity) = activity.dismissDialog()
        @JvmStatic fun showDialog(activity: BoardActivity, view: View, cancelable: Boolean) = activity.showDialog(view, cancelable)
        @JvmStatic fun zoomOut(activity: BoardActivity, view: View, f: (() -> Unit)?) = activity.startZoomOut(view, f)
        @JvmStatic fun slideExit(activity: BoardActivity, view: View, f: () -> Unit) = activity.startSlideExit(view, f)
        @JvmStatic fun showZoomIn(activity: BoardActivity, view: View) = activity.showZoomIn(view)
        @JvmStatic fun restoreBoardLayout(activity: BoardActivity) = activity.restoreBoardLayout()
        // insights: the insights panel closed (BoardInsightsBinder).
        @JvmStatic fun onInsightsHidden(activity: BoardActivity) = activity.onInsightsHidden()
        // BoardAnimationListener hides the dim layer through this.
        @JvmStatic fun hideDimContainer(activity: BoardActivity) = activity.hideDimContainer()
    }

    /**
     * Order matters: views are bound first, then the game is started or restored from the intent
     * extras, and only then are the panels built and observers attached, since those read
     * viewModel.sudokuType and other view-model state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_board)
        rootLayout = findViewById(R.id.root_layout)
        containerA = findViewById(R.id.container_a)
        containerAFirst = findViewById(R.id.container_a_first)
        containerASecond = findViewById(R.id.container_a_second)
        winnerTitleTv = findViewById(R.id.winner_title_tv)
        gameNotificationContainer = findViewById(R.id.game_notification_container)
        winnerTrophy = findViewById(R.id.winner_trophy)
        sudokuBoardContainer = findViewById(R.id.sudoku_board_container)
        boardView = findViewById(R.id.sudokuBoard)

        scoreAnimationBoxContainer = findViewById(R.id.score_anim_box_container)

        // Square board: the shorter screen side minus a 16dp margin
        val screenW = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) - (resources.displayMetrics.density * 16).toInt()
        // Example: a 1080×2340 px screen at density 3 gives 1080 − 48 = 1032, so the board starts
        // as a centred 1032×1032 px square.
        boardView.layoutParams = FrameLayout.LayoutParams(screenW, screenW, Gravity.CENTER)
        // ...and at most the height the bars leave it, set before its first draw.
        boardView.viewTreeObserver.addOnPreDrawListener(object : android.view.ViewTreeObserver.OnPreDrawListener {
            // Runs just before the first frame, after onCreate has finished, so
            // screenBottomContainer is already assigned even though the assignment appears later
            // in onCreate.
            override fun onPreDraw(): Boolean {
                // Removed at once so the height check happens only once.
                boardView.viewTreeObserver.removeOnPreDrawListener(this)
                // The free height between the top bar's bottom edge and the bottom bar's top edge.
                val side = screenBottomContainer.top - containerA.bottom
                // When there is no positive gap, or the gap already fits the square, the board
                // keeps its width-based size and the frame draws.
                if (side <= 0 || side >= screenW) return true
                // Example: top bar bottom 300 and bottom bar top 1200 give side 900, below 1032,
                // so the board shrinks to 900×900; returning false cancels this frame so it is
                // laid out again at the new size.
                boardView.layoutParams = FrameLayout.LayoutParams(side, side, Gravity.CENTER)
                return false
            }
        })

        screenBottomContainer = findViewById(R.id.screen_bottom_container)
        dialogContainer = findViewById(R.id.dialog_container)
        dimContainer = findViewById(R.id.dim_container)
        dynamicBottomViewContainer = findViewById(R.id.dynamic_bottom_view_container)
        dynamicTopViewContainer = findViewById(R.id.dynamic_top_view_container)
        playActionButtonsContainer = findViewById(R.id.play_action_container)
        numbersPadContainer = findViewById(R.id.numbers_pad_container)
        rcbFilterContainer = findViewById(R.id.rcb_filter_container)
        closeZoomFab = findViewById(R.id.close_zoom_fab)
        closeZoomFab.setOnClickListener {
            zoomOutBoard()
            restoreBoardLayout()
        }
        val root = activityRef

        // Bottom sheet dialog and the controller that fills it
        dialogController = DialogController(root, 3)

        dialog = SheetDialog(root).apply {
            // Clearing the controller's content on every dismissal means the next dialog starts
            // from an empty view.
            setOnDismissListener(DialogDismissListener({ dialogController?.clearDialogViewContents() }, 0))
        }

        // The is_vertical boolean resource decides the global layout kind used by the rest of the
        // app.
        AppState.platformType = if (resources.getBoolean(R.bool.is_vertical)) PortraitLayout else LandscapeLayout

        val sd = intent
        val n = DefaultGameType

        // Game parameters passed by the launching screen
        val sudokuType: SudokuType = when (sd?.getIntExtra("sudoku_id", 20)) {
            10 -> Sudoku6x6
            30 -> Sudoku16x16
            else -> Sudoku9x9
        }

        // Only the value 11 selects AlternateGameType; a missing extra (-1) keeps the default
        // type.
        val gameType: GameType =  if (sd?.getIntExtra("game_type", -1) == 11) {
            AlternateGameType
        } else {
            n
        }

        // getIntExtra returns -1 when the extra is missing, which maps to FallbackSession; null
        // occurs only when there is no intent, and that maps to DefaultSession.
        val gameSession: GameSession = when (sd?.getIntExtra("game_session", -1)) {
            11 -> PrimarySession
            12, null -> DefaultSession
            13 -> SecondarySession
            else -> FallbackSession
        }

        // With no level extra, -1 is passed to Utils.difficultyOf together with the chosen board
        // size.
        val gameDiffLevel = if (sd != null) {
            Utils.difficultyOf(sd.getIntExtra("game_diff_level", -1), sudokuType)
        } else DefaultDifficulty

        // -1 when the launcher sent no rank.
        val gameRank = if (sd != null) {
            sd.getIntExtra("d_game_session_rank", -1)
        } else -1


        // On API 31 (S) and above the default vibrator comes from VibratorManager; older releases
        // use the deprecated VIBRATOR_SERVICE; any failure leaves the field null.
        vibrator = try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val vm = root.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vm.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                val v = root.getSystemService(VIBRATOR_SERVICE) as Vibrator
                v
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        soundPool = try {
            // At most nine streams can play at once, tagged as game sonification.
            SoundPool.Builder()
                .setMaxStreams(9)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Loads the nine effects and stores their ids in the view model's SoundIds. SoundPool
        // loads asynchronously, so an early play may be silent. If an exception occurs, soundIds
        // keeps whatever value the view model already held.
        soundPool?.let { pool ->
            try {
                val model = viewModel
                val achievementSound = pool.load(root, R.raw.board_achievement, 1)
                val eraseSound = pool.load(root, R.raw.board_erase, 1)
                val gameWinSound = pool.load(root, R.raw.board_game_win, 1)
                val undoSound = pool.load(root, R.raw.board_undo, 1)
                val clickSound = pool.load(root, R.raw.ui_click, 1)
                val playControlSound = pool.load(root, R.raw.board_play_control, 1)
                val gameStartSound = pool.load(root, R.raw.game_start, 1)
                val hintDisplaySound = pool.load(root, R.raw.hint_display, 1)
                val numberTapSound = pool.load(root, R.raw.board_number_tap, 1)
                model.soundIds = SoundIds(
                    clickSound = clickSound,
                    achievementSound = achievementSound,
                    eraseSound = eraseSound,
                    winSound = gameWinSound,
                    undoSound = undoSound,
                    hintSound = hintDisplaySound,
                    playControlSound = playControlSound,
                    startSound = gameStartSound,
                    placeSound = numberTapSound
                )
            } catch (e: Exception) {
            }
        }


        // Only start a new game when no game is loaded yet
        if (!viewModel.isGameLoaded) {
            Utils.logDebug(TAG, "Loading Sudoku")
            // The board's type, level, rank and launch come first, so the game that follows is
            // made (or restored) for them.
            viewModel.onBoardEvent(ResetAnimationsEvent)
            // Each setter is sent before NewGameEvent or RestoreSessionEvent, so the game that
            // follows is built for these values.
            viewModel.onBoardEvent(SetSudokuTypeEvent(sudokuType))
            viewModel.onBoardEvent(SetLaunchSourceEvent(gameSession))
            viewModel.onBoardEvent(SetDifficultyEvent(gameDiffLevel))
            viewModel.onBoardEvent(SetGoalRankEvent(gameRank))
            viewModel.onBoardEvent(SetGameTypeEvent(gameType))
            // A PrimarySession launch restores the saved session instead of creating a puzzle;
            // every other session creates a new game and then starts the board.
            if (gameSession is PrimarySession) {
                viewModel.onBoardEvent(RestoreSessionEvent)
            } else {
                viewModel.onBoardEvent(NewGameEvent)
                viewModel.onBoardEvent(StartBoardEvent)
            }
        } else {
           // The game was already loaded, so this is a recreation, for example after rotation; an
           // unfinished game in portrait re-pins the board container between the two bars, using
           // the same constraints as restoreBoardLayout.
           if(!viewModel.isPuzzleComplete && resources.getBoolean(R.bool.is_vertical)) {
               val params = ConstraintLayout.LayoutParams(
                   ConstraintLayout.LayoutParams.MATCH_PARENT,
                   ConstraintLayout.LayoutParams.WRAP_CONTENT
               ).apply {
                   topToBottom = containerA.id
                   bottomToTop = screenBottomContainer.id
                   startToStart = rootLayout.id
                   endToEnd = rootLayout.id
               }
               sudokuBoardContainer.layoutParams = params
           }
        }

        // The popup and the holder are rebuilt on every onCreate because they hold the new activity's views.
        viewModel.activityHolder = BoardActivityHolder(this)
        // The popup, reward and activity roles all share the one holder instance built just above.
        viewModel.popupHolder = viewModel.activityHolder
        viewModel.rewardHolder = viewModel.activityHolder
        // Rebuilt with this activity's root and board views, sized for the loaded board type.
        viewModel.insightPopup = BoardTooltip(rootLayout, boardView, viewModel.sudokuType)

        // Full-width, wrap-height params shared by the status bar and the filter row.
        val wc = LinearLayoutCompat.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        // Top bar: back, pause, settings, help and unlock solution; the clock, mistakes, score and level.
        val statusBar = GameStatusBar(this)
        // Emptied first so the container holds only this bar.
        containerAFirst.removeAllViews()
        statusBar.rootView.layoutParams = wc
        containerAFirst.addView(statusBar.rootView)
        bindStatusBar(statusBar)

        // Every observer uses the activity as lifecycle owner, so it stops with this instance and
        // a recreated activity attaches its own.
        viewModel.timeText.observe(this) { time -> statusBar.clockTv.text = time }
        viewModel.mistakes.observe(this) { count -> statusBar.gameMistakesTv.text = "Mistakes: $count" }
        viewModel.sessionState.totalScore.observe(this) { score -> statusBar.scoreTv.text = "Score: $score" }
        viewModel.difficultyName.observe(this) { name -> statusBar.levelTV.text = name }
        AppSettings.showTimer.observe(this) { statusBar.clockTv.visibility = if (it) View.VISIBLE else View.GONE }
        AppSettings.showMistakes.observe(this) { statusBar.gameMistakesTv.visibility = if (it) View.VISIBLE else View.GONE }
        // The score setting hides or shows both the score text and its container together.
        AppSettings.showScore.observe(this) { statusBar.setScoreStatusVisible(it); statusBar.setScoreContainerVisible(it) }

        numbersPadContainer.removeAllViews()
        // The number pad's key taps go to the handler under the NUMBER_PAD id; the keys match the
        // board size.
        val numberPad = NumberPadView(root, numbersPadContainer, viewModel.sudokuType, BoardEventHandler(this, NUMBER_PAD))
        viewModel.numPadState.observe(this) { state -> numberPad.setEnabledKeys(state) }

        // The action buttons (undo, erase, pencil, hint, insights, jumbo fill, zoom, fast pen, board only, ...).
        playActionButtonsContainer.removeAllViews()
        val playActions = ActionPanelView(this, playActionButtonsContainer, BoardEventHandler(this, ACTION_PANEL))
        // Besides the ON/OFF label, the board is redrawn because refreshBoard passes the pencil
        // mode to the board view.
        viewModel.pencilMode.observe(this) { on -> playActions.pencilButton.limitText.text = if (on) "ON" else "OFF"; refreshBoard() }

        // The number-pad filter: off, row, column, box; locked until hints are granted (plan or rewarded ad).
        rcbFilterContainer.removeAllViews()
        val filters = FilterControlsView(this)
        filters.rootView.layoutParams = wc
        rcbFilterContainer.addView(filters.rootView)
        // The four cards send codes 0 to 3 (off, row, column, box) to the same ACTION_PANEL
        // handler as the action panel.
        val filterHandler = BoardEventHandler(this, ACTION_PANEL)
        filters.offFilterCard.setOnClickListener(ClickDispatcher(0, filterHandler))
        filters.rowFilterCard.setOnClickListener(ClickDispatcher(1, filterHandler))
        filters.colFilterCard.setOnClickListener(ClickDispatcher(2, filterHandler))
        filters.boxFilterCard.setOnClickListener(ClickDispatcher(3, filterHandler))
        filters.adCard.setOnClickListener {
            playSound()
            // The rewarded ad is loaded first and shown only in the load callback; earning the
            // reward sends EnableNumPadHintsEvent.
            viewModel.rewardedAd.loadRewarded(this) {
                viewModel.rewardedAd.showRewarded(this, onEarned = { viewModel.onBoardEvent(EnableNumPadHintsEvent) })
            }
        }
        // The selected filter is stored and the card colours are repainted on every change.
        viewModel.numPadFilter.observe(this) { filter -> filters.selectedFilter = filter; filters.applyColors() }
        viewModel.numPadHints.observe(this) { granted -> filters.setLockedState(granted); filters.applyColors() }

        // Null, empty and "0" texts start no popup.
        viewModel.scoreText.observe(this) { text ->
            text?.takeIf { it.isNotEmpty() && it != "0" }?.let { showScoreAnimation(it) }
        }

        // A touch on the board selects the cell under it.
        boardView.getCoordState().observe(this) {
            // The touch point and the current cell size go to the view model, which works out the
            // cell.
            viewModel.onBoardEvent(TapCellEvent(CellTouch(boardView.getCellSize(), it.x, it.y)))
        }

        // The board draws the view model's matrix, redrawn whenever the view model asks.
        viewModel.refreshBoard.observe(this) { refreshBoard() }

        viewModel.dialogEvent.observe(this) { event -> showBoardDialog(event) }
        // The finished puzzle stops the game: the win screen.
        viewModel.isPlaying.observe(this) { playing -> if (!playing && viewModel.isPuzzleComplete) showWinScreen() }
        // The navigation LiveData also has a second observer in bindAds, which handles
        // HintTimerEvent.
        viewModel.navigation.observe(this) { screen -> onNavigation(screen) }
        bindAds(playActions)
        bindInsights() // insights
        // The theme colours the board, its background, the bars and the panels when it opens and at each change.
        val themeApplier = BoardThemeApplier(statusBar, this, playActions, numberPad, filters, insightsPanel)
        AppSettings.themeLive.observe(this) { themeApplier(it) }

    }


    /**
     * Each onCreate builds a new pool, so each destroyed instance releases its own; failures are
     * ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            soundPool?.release()
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the hint timer and saves the board each time the screen leaves the foreground, but
     * only once a game exists.
     */
    override fun onPause() {
        super.onPause()
        if(viewModel.isGameLoaded) {
            viewModel.onBoardEvent(StopHintEvent)
            viewModel.onBoardEvent(SaveBoardEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the hint timer unless the puzzle is finished or the pause box is showing; in
        // the paused case ResumeGameEvent restarts play instead.
        if(viewModel.isGameLoaded) {
            if(!viewModel.isPuzzleComplete) {
                if ((viewModel.dialogEvent.value as? BoardDialog)?.kind != BoardDialog.PAUSE) {
                    viewModel.onBoardEvent(StartHintEvent)
                }
            }
        }

        // Also done on every focus gain, since dialogs and the system can bring the bars back.
        Utils.hideSystemBars(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            Utils.hideSystemBars(this)
        }
    }

    /**
     * Board-only layout: in landscape the board is pinned to the left edge at full height with a
     * 16dp start margin; in portrait it is pinned to the top with a 16dp top margin. Both bars are
     * hidden and board touches are turned off, leaving the bottom container for the result card or
     * insights panel.
     */
    fun updateBoardLayout() {

        if (!resources.getBoolean(R.bool.is_vertical)) {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = rootLayout.id
                bottomToBottom = rootLayout.id
                startToStart = rootLayout.id
                marginStart = (resources.displayMetrics.density * 16).toInt()
            }
            sudokuBoardContainer.layoutParams = params
        } else {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = rootLayout.id
                startToStart = rootLayout.id
                endToEnd = rootLayout.id
                topMargin = (activityRef.resources.displayMetrics.density * 16).toInt()
            }
            sudokuBoardContainer.layoutParams = params
        }
        containerA.visibility = View.GONE
        screenBottomContainer.visibility = View.GONE
        boardView.setTouchState(false)
    }

    /**
     * A null callback becomes a no-op, so BoardAnimationListener always has something to run.
     */
    fun startZoomOut(view: View, f: (() -> Unit)?) {
        val zoomOutAnim = AnimationUtils.loadAnimation(activityRef, R.anim.zoom_out)
        zoomOutAnim.setAnimationListener(BoardAnimationListener(this, f ?: {}))
        view.startAnimation(zoomOutAnim)
    }

    /**
     * Plays the click sound at full volume on both channels with no loop. It does nothing when
     * there is no pool, when the click id is -1, or when sound is not enabled; every exception is
     * swallowed so a click sound can never break a handler.
     */
    fun playSound() {
        try {
            val pool = soundPool ?: return
            val clickId = viewModel.soundIds.clickSound.takeIf { it != -1 } ?: return
            if(AppState.soundEnabled.value == true) try {
                pool.play(clickId, 1f, 1f, 1, 0, 1f)
            } catch (e: DeadSystemException) {
            }

        } catch (e: Exception) {
        }
    }


    /**
     * Dims the screen behind the view to 65% before its zoom-in animation; hideDimContainer undoes
     * the dimming.
     */
    fun showZoomIn(view: View) {
        try {
            dimContainer.alpha = 0.65f
            dimContainer.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
        val zoomInAnim = AnimationUtils.loadAnimation(activityRef, R.anim.zoom_in)
        zoomInAnim.setAnimationListener(EmptyAnimationListener())
        view.startAnimation(zoomInAnim)
    }

    /**
     * Fades the dim layer out over 300 ms, and only then removes it from the layout.
     */
    fun hideDimContainer() {
        try {
            dimContainer.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(AnimatorEndCallback { dimContainer.visibility = View.GONE })
        } catch (e: Exception) {
        }
    }

    /**
     * In portrait the sheet may take the full width; in landscape its maximum width is the screen
     * width divided by 1.5, e.g. 2340 px → 1560 px. Either way setState(3) is applied before the
     * content is set and the sheet is shown; cancelable controls whether touching outside closes
     * it.
     */
    fun showDialog(view: View, cancelable: Boolean) {
        if (view.context.resources.getBoolean(R.bool.is_vertical)) {
            dialog?.apply {
                this.sheetBehavior().maxWidth =
                    ViewGroup.LayoutParams.MATCH_PARENT
                this.sheetBehavior()
                    .setState(3)
            }
        } else {
            val screenWidth = dialog?.let {
                it.context.resources.displayMetrics.widthPixels

            } ?: 0
            val half = (screenWidth / 1.5).toInt()
            dialog?.apply {
                this.sheetBehavior().maxWidth = half
                this.sheetBehavior()
                    .setState(3)
            }

        }
        dialog?.setContentView(view)
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.show()
    }

    /**
     * Undoes updateBoardLayout: the board fills the screen in landscape, or sits between the bars
     * in portrait. The bars come back, touches are accepted again, and the bottom container is
     * emptied. Nothing happens before a game is loaded.
     */
    fun restoreBoardLayout() {
        if(viewModel.isGameLoaded) {
            if (!resources.getBoolean(R.bool.is_vertical)) {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                sudokuBoardContainer.layoutParams = params
            } else {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToBottom = containerA.id
                    bottomToTop = screenBottomContainer.id
                    startToStart = rootLayout.id
                    endToEnd = rootLayout.id
                }
                sudokuBoardContainer.layoutParams = params
            }
            containerA.visibility = View.VISIBLE
            screenBottomContainer.visibility = View.VISIBLE
            boardView.setTouchState(true)
            dynamicBottomViewContainer.removeAllViews()
        }
    }

    fun dismissDialog() {
        // Dismisses only a sheet that is actually showing.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }



    fun startSlideExit(view: View, f: () -> Unit) {
        val slideAnim = AnimationUtils.loadAnimation(activityRef,
            R.anim.slide_exit
        )
        // The callback runs when the slide-out animation ends.
        slideAnim.setAnimationListener(AnimationEndCallback(f))
        view.startAnimation(slideAnim)
    }

    /**
     * Example timeline: first 500 ms of bounce scale 0→0.2 together with the move, then 1200 ms of
     * bounce scale 0.2→1, then 1000 ms shrinking both axes to 0; 2700 ms in total. In portrait the
     * move is upward by 72% of the board's height, so a 900 px board gives −648 px. A null setting
     * does not stop the popup.
     */
    fun showScoreAnimation(text: String) {
        if (AppState.scoreAnimationEnabled.value == false) return
        val animContainer = ScorePopupView(this)

        animContainer.label.text = text

        // Removes any popup still on screen so at most one shows at a time.
        scoreAnimationBoxContainer.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER)
        animContainer.root.layoutParams = params
        scoreAnimationBoxContainer.addView(animContainer.root)
        val isVertical = resources.getBoolean(R.bool.is_vertical)

        // animate appearance & movement slightly
        val animMain1 = ObjectAnimator.ofFloat(animContainer.root, "scaleX", 0f, 0.2f).apply { duration =
            500;interpolator = BounceInterpolator() }

        val animMain2 = if (isVertical)
            ObjectAnimator.ofFloat(
                animContainer.root, "translationX",
                animContainer.root.x, animContainer.root.x)
                .apply { duration = 500; }
        else
            ObjectAnimator.ofFloat(
                animContainer.root, "translationX",
                animContainer.root.y, -boardView.width * 0.72f)
                .apply { duration = 500; }

        val animMain3 = if (isVertical)
            ObjectAnimator.ofFloat(
                animContainer.root, "translationY",
                animContainer.root.y, -boardView.height * 0.72f)
                .apply { duration = 500; }
        else
            ObjectAnimator.ofFloat(
                animContainer.root, "translationY",
                animContainer.root.x, animContainer.root.y)
                .apply { duration = 500; }

        val animMain4 = ObjectAnimator.ofFloat(animContainer.root, "scaleX", 0.2f, 1f).apply { duration =
            1200;interpolator = BounceInterpolator() }

        // exit animation: shrink out
        val animExit1 = ObjectAnimator.ofFloat(animContainer.root, "scaleX", 1f, 0f).apply { duration = 1000 }
        val animExit2 = ObjectAnimator.ofFloat(animContainer.root, "scaleY", 1f, 0f).apply { duration = 1000 }

        // chain animations
        val mainAnimSet = AnimatorSet()
        val exitAnimSet = AnimatorSet()

        mainAnimSet.playTogether(animMain1, animMain2, animMain3)
        exitAnimSet.playTogether(animExit1, animExit2)

        // The container is emptied once the whole sequence ends, which removes the popup.
        animatorSet.doOnEnd { scoreAnimationBoxContainer.removeAllViews() }

        animatorSet.playSequentially(mainAnimSet, animMain4, exitAnimSet)
        animatorSet.start()

    }


    // Board screen: the names the board's handlers use, and what the view model posts.

    val gameMessageContainer: FrameLayout get() = gameNotificationContainer
    /**
     * Aliases that expose the notification container and the winner title under other names.
     */
    val winnerTV: MaterialTextView get() = winnerTitleTv

    /** The status bar's buttons: back leaves the board (onPause saves the game), pause, settings. */
    fun bindStatusBar(statusBar: GameStatusBar) {
        // Each button plays the click sound first, then sends its event or opens its dialog.
        statusBar.backCV.setOnClickListener { playSound(); viewModel.onBoardEvent(CloseBoardEvent) }
        statusBar.pauseCV.setOnClickListener { playSound(); viewModel.onBoardEvent(PauseGameEvent) }
        statusBar.settingsCV.setOnClickListener { playSound(); viewModel.onBoardEvent(ShowSettingsEvent) }
        statusBar.unlockSolutionCV.setOnClickListener { playSound(); showUnlockSolution() }
        // Board controls: help opens hint through learning for the selected cell.
        statusBar.helpCV.setOnClickListener { BoardEventHandler(this, 12).invoke(it) }
    }

    /** The board draws the view model's matrix, its scans and its jumbo wave. */
    fun refreshBoard() {
        val vm = viewModel
        val density = resources.displayMetrics.density
        boardView.updateBoardState(
            vm.sudokuMatrix, vm.rowAnimation, vm.columnAnimation, vm.boxAnimation, vm.waveAnimation,
            false, density, true, true, vm.isSolutionUnlocked,
            false, density, 2 * density, 3 * density,
            vm.cellHistory.toList(), AppSettings.regionHighlight.value == true, true, vm.pencilMode.value == true
        )
        boardView.invalidate()
    }

    /** Unlock solution: once confirmed the board shows every answer and takes no more numbers. */
    fun showUnlockSolution() {
        val view = layoutInflater.inflate(R.layout.dialog_unlock_solution, null, false)
        // Confirming closes the sheet before sending UnlockSolutionEvent; Cancel only closes it.
        view.findViewById<View>(R.id.unlock_btn).setOnClickListener(ActionClickListener(1, view) { _: View ->
            playSound()
            dismissDialog()
            viewModel.onBoardEvent(UnlockSolutionEvent)
        })
        view.findViewById<View>(R.id.cancel_btn).setOnClickListener(ActionClickListener(2, view) { _: View -> playSound(); dismissDialog() })
        showDialog(view, true)
    }

    /** The win screen: title, trophy, the win sound, and the result card (share, new game, close). */
    fun showWinScreen() {
        if (winnerTrophy.visibility == View.VISIBLE) return
        val vm = viewModel
        // The win sound is requested only if its id was loaded (not -1).
        if (vm.soundIds.winSound != -1) vm.onBoardEvent(PlaySoundEvent(vm.soundIds.winSound))
        winnerTitleTv.text = "Winner Winner, Board is Clear!"
        winnerTitleTv.visibility = View.VISIBLE
        winnerTrophy.setImageResource(vm.trophyDrawableRes)
        winnerTrophy.visibility = View.VISIBLE
        val result = ResultView(this)
        result.bind(vm.difficultyLevel.name, vm.sessionState.totalScore.value ?: 0, vm.mistakes.value ?: 0, vm.timeText.value ?: "--:--")
        result.shareBtn.setOnClickListener { playSound(); vm.onBoardEvent(ShareEvent) }
        result.newGameBtn.setOnClickListener { playSound(); showNewLevelChooser() }
        result.closeBtn.setOnClickListener { playSound(); vm.onBoardEvent(CloseBoardEvent) }
        result.rateBtn.setOnClickListener { BoardEventHandler(this, 10).invoke(result.root) }
        updateBoardLayout()
        dynamicBottomViewContainer.removeAllViews()
        dynamicBottomViewContainer.visibility = View.VISIBLE
        dynamicBottomViewContainer.addView(result.root)
    }

    /** The level chooser: the chosen level starts a new game of the board's size. */
    fun showNewLevelChooser() {
        // Hiding the title and trophy clears the flag that showWinScreen checks, so the next win
        // can show again. The interstitial request comes before the new game, and the normal
        // layout is restored afterwards.
        DialogUtils.show(this, { view -> showDialog(view, true) }) { level ->
            winnerTitleTv.visibility = View.GONE
            winnerTrophy.visibility = View.GONE
            viewModel.onBoardEvent(ShowInterstitialEvent(this))
            // The level chooser's handler (BoardEventHandler 1): a new game of the chosen level.
            BoardEventHandler(this, 1).invoke((level as DifficultyLevel).value)
            restoreBoardLayout()
        }
    }

    /** Zoom: the board takes pinch and pan; close_zoom_fab ends it. */
    fun zoomIn() {
        // Zooming only toggles the board's own pinch and pan state and the close button.
        boardView.setZoomState(true)
        closeZoomFab.visibility = View.VISIBLE
    }

    fun zoomOutBoard() {
        boardView.setZoomState(false)
        closeZoomFab.visibility = View.GONE
    }

    /** A dialog the view model posts: the pause box with its resume button, or a message. */
    fun showBoardDialog(event: Any?) {
        // Any earlier box is cleared first; a null or non-BoardDialog event leaves the area
        // hidden.
        gameNotificationContainer.removeAllViews()
        gameNotificationContainer.visibility = View.GONE
        val dialog = event as? BoardDialog ?: return
        val box = layoutInflater.inflate(R.layout.dialog_game_message_box, gameNotificationContainer, false)
        box.findViewById<MaterialTextView>(R.id.message_tv).text = dialog.message
        // A tap closes the box; only the pause box also resumes the game.
        box.setOnClickListener {
            playSound()
            gameNotificationContainer.removeAllViews()
            gameNotificationContainer.visibility = View.GONE
            if (dialog.kind == BoardDialog.PAUSE) viewModel.onBoardEvent(ResumeGameEvent)
        }
        gameNotificationContainer.addView(box)
        gameNotificationContainer.visibility = View.VISIBLE
    }

    /** Where the view model sends the screen. */
    fun onNavigation(screen: Any?) {
        // Screen values not listed here, such as HintTimerEvent, are ignored; HintTimerEvent is
        // handled by the navigation observer in bindAds.
        when (screen) {
            is CloseBoard -> finish()
            is SettingsScreen -> startActivity(Intent(this, SettingsActivity::class.java))
            is w3.UnlockSolutionScreen -> showUnlockSolution()
            is w3.PaymentScreen -> startActivity(Intent(this, PaymentActivity::class.java))
            is w3.RatingScreen -> showRatingPrompt()
            is ShareScreen -> app.di.BoardActionHandler(this, 18)()
        }
    }

    // ads
    /**
     * The board's ads. CallbackAction kind 4's actions are locked with the number-pad filter (their
     * ad badge) until a plan or a rewarded ad grants them (numPadHints; unlock() then takes the
     * badge): a tap on a locked one asks for a rewarded ad (showRewardedAd, then ShowRewardedEvent once loaded), whose reward grants them all and
     * runs the tapped action. The interval ad, the score-threshold card and a new game from the
     * level chooser send ShowInterstitialEvent, which the view model refuses under a plan or in
     * the ad-free days.
     */
    fun bindAds(actions: ActionPanelView) {
        // The listed actions send their codes through the ACTION_PANEL handler. A tap on a locked
        // button stores a rewardedAction that grants hints and then runs the tapped action, and
        // asks the view model for a rewarded ad. When numPadHints becomes true, every listed
        // button is unlocked.
        val handler = BoardEventHandler(this, ACTION_PANEL)
        val locked = listOf(
            9 to actions.hintButton, 10 to actions.insightsButton, 13 to actions.fastPenButton,
            11 to actions.jumboFillButton, 5 to actions.pickDropButton, 6 to actions.eraseAllButton,
            14 to actions.boardOnlyButton, 15 to actions.findEasyHardButton,
        )
        for ((code, button) in locked) {
            val action = ClickDispatcher(code, handler)
            button.card.setOnClickListener { card ->
                if (!button.isLocked) {
                    action.onClick(card)
                } else {
                    playSound()
                    viewModel.rewardedAction = { viewModel.onBoardEvent(EnableNumPadHintsEvent); action.onClick(card) }
                    viewModel.showRewardedAd(this)
                }
            }
        }
        viewModel.numPadHints.observe(this) { granted ->
            if (granted) for ((_, button) in locked) button.unlock()
        }
        // A rewarded ad the view model loads (a locked action, a wrong cell's jumbo fill) is shown once loaded.
        viewModel.adLoading.observe(this) { loading ->
            if (!loading && viewModel.rewardedAd.status == AdStatus.LOADED) viewModel.onBoardEvent(ShowRewardedEvent(this))
        }
        // Preloaded on every creation so an interstitial is ready when first requested.
        viewModel.onBoardEvent(PreloadInterstitialEvent)
        viewModel.intervalAdLive.observe(this) { due ->
            if (due) {
                // Reset before showing so each due signal produces only one interstitial.
                viewModel.intervalAdLive.value = false
                viewModel.onBoardEvent(ShowInterstitialEvent(this))
            }
        }
        viewModel.navigation.observe(this) { screen -> if (screen is HintTimerEvent) showScoreThresholdCard(screen.scoreThreshold) }
    }

    /** The score-threshold card over the board; the interstitial follows once its bar is full. */
    fun showScoreThresholdCard(score: Int) {
        // The first callback places the card on top (replacing any earlier one); the second, once
        // the bar is full, removes it and requests the interstitial.
        DialogUtils.showScoreThresholdCard(this, score, { card ->
            dynamicTopViewContainer.removeAllViews()
            dynamicTopViewContainer.addView(card)
        }) { card ->
            dynamicTopViewContainer.removeView(card)
            viewModel.onBoardEvent(ShowInterstitialEvent(this))
        }
    }

    // insights: the cell-insights panel. The action panel's Insights button sends
    // ShowInsightsEvent; for a blank or wrong selected cell the view model computes its insights and
    // shows the panel in the bottom container, which steps through its pages; its close button
    // (BoardActionRunner 9) restores the board.
    lateinit var insightsPanel: CellInsightsPanel

    fun bindInsights() {
        // One close runner serves both the panel and its close button.
        val close = BoardActionRunner(9, this)
        val panel = CellInsightsPanel(this, viewModel.sudokuType, close)
        insightsPanel = panel
        // Closing also clears the view model's insightsVisible, so a recreated activity does not show the panel again.
        panel.closeButton.setOnClickListener { close(); viewModel.onBoardEvent(n3.ClearInsightsEvent) }
        // Binder 0 reacts to the panel being shown or hidden; binder 1 renders the current insight
        // page.
        val shown = BoardInsightsBinder(this, panel, 0)
        val page = BoardInsightsBinder(this, panel, 1)
        viewModel.insightsVisible.observe(this) { shown(it) }
        viewModel.insightState.observe(this) { page(it) }
    }

    /** The panel takes the bottom of the screen under the board, as the board-only layout does. */
    fun onInsightsShown() = updateBoardLayout()

    /** The panel closed: the board comes back if the panel is what the bottom container shows. */
    fun onInsightsHidden() {
        // The identity check keeps a close from restoring the board while the bottom container
        // holds something else, such as the result card.
        if (insightsPanel.panelView.parent === dynamicBottomViewContainer) restoreBoardLayout()
    }

    // rate prompt: the win card's Rate button (BoardEventHandler 10, then BoardActionHandler 5)
    // sends RateAppEvent, whose RatingScreen opens this prompt in the bottom sheet. The chosen stars
    // run RateAppAction (4 or more open the store page) and close the sheet (RatingChangeListener 0).
    fun showRatingPrompt() {
        val view = layoutInflater.inflate(R.layout.dialog_rate_app, null, false)
        // Each rating plays the click sound and then runs RateAppAction with the chosen star
        // value.
        val onRate: (Float) -> Unit = { rating -> playSound(); app.di.RateAppAction(this, rating)() }
        // The listener also receives the shared sheet so it can close it after a rating.
        view.findViewById<android.widget.RatingBar>(R.id.rating_bar).onRatingBarChangeListener =
            app.board.overlay.RatingChangeListener(onRate, dialog, 0)
        showDialog(view, true)
    }
}
