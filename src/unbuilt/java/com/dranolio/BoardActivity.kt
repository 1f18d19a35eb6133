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

import base.BaseActivity

import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.navigation.board_screen.BoardView
import com.dranolio.ui.features.viewmodels.BoardViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics

import dialogs.DialogController

import events.CompletedStateEvent
import events.FailedStateEvent
import events.PauseTimerEvent
import events.PrepareGameEvent
import events.ResetGameEvent
import events.ResumeTimerEvent
import events.SaveGameEvent
import events.SetDifficultyEvent
import events.SetGameSessionEvent
import events.SetGameTypeEvent
import events.SetSessionRankEvent
import events.SetSudokuTypeEvent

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

import overlay.PauseOverlay

import popup.ScorePopupView

import sheet.SheetDialog

import state.AppState
import state.SoundIds

import util.Utils

import views.BoardOverlay
import views.FilterBarView
import app.board.overlay.NumberPadView
import views.PlayActionsView
import views.ResultView
import views.TopBarView

class BoardActivity : BaseActivity(0) {

    // ── View references ───────────────────────────────────────────────────────
    lateinit var rootLayout: ConstraintLayout
    lateinit var containerA: FrameLayout
    lateinit var containerAFirst: LinearLayoutCompat
    lateinit var containerASecond: LinearLayoutCompat
    lateinit var winnerTitleTv: MaterialTextView
    lateinit var sudokuBoardContainer: FrameLayout
    lateinit var screenBottomContainer: LinearLayoutCompat
    lateinit var dialogContainer: FrameLayout
    lateinit var dimContainer: FrameLayout
    lateinit var dynamicBottomViewContainer: FrameLayout
    lateinit var dynamicTopViewContainer: FrameLayout
    lateinit var playActionButtonsContainer: LinearLayoutCompat
    lateinit var numbersPadContainer: LinearLayoutCompat
    lateinit var rcbFilterContainer: LinearLayoutCompat
    lateinit var closeZoomFab: FloatingActionButton
    lateinit var gameNotificationContainer: FrameLayout
    lateinit var boardView: BoardView
    lateinit var winnerTrophy: ImageView

    lateinit var scoreAnimationBoxContainer: FrameLayout

    var vibrator: Vibrator? = null
    var soundPool: SoundPool? = null

    val viewModel: BoardViewModel by viewModels()


    val TAG = "BoardActivity"

    var dialog: SheetDialog? = null

    var dialogController: DialogController? = null

    val activityRef: BoardActivity = WeakReference(this).get() ?: this
    val animatorSet = AnimatorSet()

    companion object {
        const val initialValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseAnalytics.getInstance(this)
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
        val screenW = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) - resources.displayMetrics.density.toInt() * 16
        boardView.layoutParams = FrameLayout.LayoutParams(screenW, screenW, Gravity.CENTER)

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
            restoreBoardLayout()
        }
        val root = activityRef

        // Bottom sheet dialog and the controller that fills it
        dialogController = DialogController(root, 3)

        dialog = SheetDialog(root).apply {
            setOnDismissListener { dialogController?.clearDialogViewContents() }
        }

        AppState.platformType = if (resources.getBoolean(R.bool.is_vertical)) PortraitLayout else LandscapeLayout

        val sd = intent
        val n = DefaultGameType

        // Game parameters passed by the launching screen
        val sudokuType: SudokuType = when (sd?.getIntExtra("sudoku_id", 20)) {
            10 -> Sudoku6x6
            30 -> Sudoku16x16
            else -> Sudoku9x9
        }

        // Only code 11 selects the alternate game type; any other value, or no extra, keeps the
        // default.
        val gameType: GameType =  if (sd?.getIntExtra("game_type", -1) == 11) {
            AlternateGameType
        } else {
            n
        }

        // A null result happens only when the intent itself is null. In that case it is grouped
        // with code 12 as the default session, while unknown codes go to the fallback session.
        val gameSession: GameSession = when (sd?.getIntExtra("game_session", -1)) {
            11 -> PrimarySession
            12, null -> DefaultSession
            13 -> SecondarySession
            else -> FallbackSession
        }

        val gameDiffLevel = if (sd != null) {
            Utils.difficultyOf(sd.getIntExtra("game_diff_level", -1), sudokuType)
        } else DefaultDifficulty

        // A rank of -1 stands for no rank passed.
        val gameRank = if (sd != null) {
            sd.getIntExtra("d_game_session_rank", -1)
        } else -1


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

        soundPool?.let { pool ->
            try {
                val model = viewModel
                // Every sound is loaded at priority 1. If any load throws, soundIds is left
                // unassigned and playSound relies on its -1 check.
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
                    clickSound,
                    achievementSound,
                    eraseSound,
                    gameWinSound,
                    undoSound,
                    hintDisplaySound,
                    playControlSound,
                    gameStartSound,
                    numberTapSound
                )
            } catch (e: Exception) {
            }
        }


        // Only start a new game when no game is loaded yet
        if (!viewModel.isGameLoaded) {
            Utils.logDebug(TAG, "Loading Sudoku")
            // The reset event is sent first so the type, session, difficulty and rank events that
            // follow apply to a fresh game. PrepareGameEvent is sent before the sudoku type is
            // set.
            viewModel.onEvent(ResetGameEvent)
            viewModel.onEvent(SetGameTypeEvent(gameType))
            viewModel.onEvent(SetGameSessionEvent(gameSession))
            viewModel.onEvent(SetDifficultyEvent(gameDiffLevel))
            viewModel.onEvent(SetSessionRankEvent(gameRank))
            viewModel.onEvent(PrepareGameEvent)
            viewModel.onEvent(SetSudokuTypeEvent(sudokuType))
            // The grid's type is set directly as well as through the event, and the board
            // transform is reset so zoom and pan do not carry over.
            viewModel.boardGrid.setSudokuType(sudokuType)
            boardView.boardTransform.reset()
        } else {
           if(!viewModel.isCompleted && resources.getBoolean(R.bool.is_vertical)) {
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

        // The overlay is rebuilt on every onCreate because it holds the new activity's views.
        viewModel.boardOverlay = BoardOverlay(rootLayout, boardView, viewModel.sudokuType)


        // A null overlay state collapses the board to full-focus layout by hiding the top and
        // bottom bars.
        viewModel.overlayState.observe(this) { state ->
            if (state == null) updateBoardLayout()
        }

        // Completed and failed states are re-sent after a recreate so the result UI shows again.
        if (viewModel.isCompleted) {
            viewModel.onEvent(CompletedStateEvent)
        }

        if (viewModel.isFailed) {
            viewModel.onEvent(FailedStateEvent)
        }

        val gameListener = { playSound() }
        // Preview and review modes get no game listener, so game events make no sound there.
        if (!AppState.isPreviewMode && !AppState.isReviewMode) {
            viewModel.gameListener = gameListener
        }
        viewModel.scoreListener = { playSound() }
        viewModel.boardListener = { playSound() }

        val wc = LinearLayoutCompat.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        val topActionBtn = TopBarView(root)
        containerAFirst.removeAllViews()
        val topActionView = topActionBtn.root
        topActionView.layoutParams = wc
        val undoAction = { dialogController?.showUndo() }
        val autoCloneTool = { dialogController?.showAutoCloneTool() }
        val eraseAction = { dialogController?.showEraseAction() }
        val notesAction = { dialogController?.showNotesAction() }
        val fastManualHintAction = { dialogController?.showFastManualHint() }

        topActionBtn.undoButton.setOnClickListener {
            undoAction()
        }

        topActionBtn.cloneButton.setOnClickListener {
            autoCloneTool()
        }

        topActionBtn.eraseButton.setOnClickListener {
            eraseAction()
        }

        topActionBtn.notesButton.setOnClickListener {
            notesAction()
        }

        topActionBtn.hintButton.setOnClickListener {
            fastManualHintAction()
        }

        containerAFirst.addView(topActionView)

        AppState.selectedGridSize.observe(this) {
            topActionBtn.gridSizeLabel.text =
                HtmlCompat.fromHtml("${it.cols}<sup>${it.rows}</sup>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        AppState.undoCountForClassic.observe(this) {
            topActionBtn.undoCountLabel.text = it.toString()
            // The badge hides at 0, and above 99 so it never shows three digits.
            topActionBtn.undoCountLabel.visibility =
                if (it == 0 || it > 99) View.GONE else View.VISIBLE
        }
        AppState.autoCloneCountForClassic.observe(this) {
            topActionBtn.cloneCountLabel.text = it.toString()
            topActionBtn.cloneCountLabel.visibility = if (it == 0 || it > 99) View.GONE else View.VISIBLE
        }

        playActionButtonsContainer.removeAllViews()
        val playActions = PlayActionsView(root, playActionButtonsContainer) {dialogController?.showHint(it)}

        numbersPadContainer.removeAllViews()
        val numberPad = NumberPadView(root, numbersPadContainer, viewModel.sudokuType, {dialogController?.showCloneOptions()})

        rcbFilterContainer.removeAllViews()


        val bottomActionBtn = FilterBarView(root)

        // The label shows the box dimensions for each grid size. The when is exhaustive over the
        // three sudoku types.
        bottomActionBtn.sizeLabel.text = when (viewModel.sudokuType) {
            is Sudoku6x6 -> "2x3"
            is Sudoku9x9 -> "3x3"
            is Sudoku16x16 -> "4x4"
        }
        val bottomActionBtnView = bottomActionBtn.root
        bottomActionBtnView.layoutParams = wc

        val gamePlaySettings = {
            dialogController?.showSettings()
        }

        val filterAction: (Int) -> Unit = { index ->
            viewModel.selectFilter(index)
        }

        bottomActionBtn.settingsButton.setOnClickListener {
            gamePlaySettings()
        }
        bottomActionBtn.clearFilterButton.setOnClickListener {
            filterAction(0)
        }

        bottomActionBtn.rowFilterButton.setOnClickListener {
            filterAction(1)
        }

        bottomActionBtn.columnFilterButton.setOnClickListener {
            filterAction(2)
        }

        bottomActionBtn.boxFilterButton.setOnClickListener {
            filterAction(3)
        }

        viewModel.activeFilter.observe(this) { filter ->
            bottomActionBtn.highlightFilter(filter)
        }

        rcbFilterContainer.addView(bottomActionBtnView)

        viewModel.scoreText.observe(this) { text ->
            text?.let { showScoreAnimation(it) }
        }

        viewModel.filterLabels.observe(this) {
            // The labels list must hold at least three entries. Index 2 is used for the box
            // button, and the column button is not relabelled.
            bottomActionBtn.clearFilterButton.text = it[0]
            bottomActionBtn.rowFilterButton.text = it[1]
            bottomActionBtn.boxFilterButton.text = it[2]
            playActions.refresh()
        }

        boardView.coordState.observe(this) {
            boardView.updateGridCoordinates(it)
        }

        // Top bar observers
        viewModel.gameTimer.elapsed.observe(this) { time ->
            topActionBtn.timerLabel.text = time ?: "00:00"
        }
        viewModel.difficultyName.observe(this) { name ->
            topActionBtn.difficultyLabel.text = name
        }
        viewModel.mistakesText.observe(this) { text ->
            topActionBtn.mistakesLabel.text = text
        }
        viewModel.undoCount.observe(this) { count ->
            count?.let { topActionBtn.undoCountLabel.text = it.toString() }
        }
        viewModel.cloneCount.observe(this) { count ->
            count?.let { topActionBtn.cloneCountLabel.text = it.toString() }
        }
        viewModel.inputMode.observe(this) { mode ->
            playActions.setMode(mode)
            numberPad.setMode(mode)
            boardView.invalidate()
        }
        viewModel.filterTitle.observe(this) { title ->
            bottomActionBtn.settingsButton.text = title
        }
        viewModel.digitCounts.observe(this) { counts ->
            numberPad.updateCounts(counts)
        }
        viewModel.activeFilter.observe(this) { filter ->
            bottomActionBtn.refreshFilterLabels(filter)
        }
        viewModel.dialogContent.observe(this) { content ->
            if (content != null) showDialog(content, true) else dismissDialog()
        }
        viewModel.clickEvent.observe(this) { play ->
            if (play == true) playSound()
        }

        val resultView = ResultView(root, viewModel.sudokuType) { dismissDialog() }

        viewModel.gameResult.observe(this) { result ->
            if (result != null) {
                resultView.bind(result)
                showDialog(resultView.root, false)
            }
        }

        viewModel.resultStats.observe(this) { stats ->
            if (stats != null) resultView.update(stats) else dismissDialog()
        }

        AppState.boardTheme.observe(this) {
            boardView.invalidate()
        }


        viewModel.cellsInfo.observe(this) {gameProgress ->
            gameProgress?.let {cellsInfo ->
                boardView.loadLibraryCellsInfo(cellsInfo)
            }
        }

        viewModel.cellsStatus.observe(this) { status ->
            status?.let {
                boardView.checkCellsEnabled(it)
            }
        }

        viewModel.boardUpdate.observe(this) {info ->
            info?.let {
                boardView.invalidate()
                it(boardView.boardTransform)
            }
        }

        viewModel.notesUpdate.observe(this) {info ->
            info?.let {
                boardView.invalidate()
                it(boardView.pencilMapDigits)
            }
        }

        viewModel.notesMode.observe(this) {info ->
            info?.let {
                boardView.invalidate()
                it(boardView.boardTransform)
            }
        }

        AppState.currentGame.observe(this) { game ->
            // Rebind every board control to the newly loaded game
            game?.let {
                topActionBtn.bind(it)
                playActions.bind(it)
                numberPad.bind(it)
                bottomActionBtn.bind(it)
                resultView.bind(it)
                boardView.invalidate()
            }
        }

        // Restore the saved board size
        if (viewModel.savedColumns > 0 && viewModel.savedRows > 0) {
            val columns = viewModel.savedColumns
            val rows = viewModel.savedRows
            val grid = viewModel.boardGrid
            grid.columns = columns
            grid.rows = rows
            viewModel.reloadBoard()
        }

    }


    override fun onDestroy() {
        // Releasing the pool frees its loaded sounds. Errors are ignored because the activity is
        // already going away.
        super.onDestroy()
        try {
            soundPool?.release()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer is paused and the game saved only when a game exists, so an empty board is
        // never written.
        if(viewModel.isGameLoaded) {
            viewModel.onEvent(PauseTimerEvent)
            viewModel.onEvent(SaveGameEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        if(viewModel.isGameLoaded) {
            if(!viewModel.isCompleted && !viewModel.isFailed) {
                // The timer stays stopped if the user paused it, or if the game has ended.
                if (viewModel.overlayState.value !is PauseOverlay) {
                    viewModel.onEvent(ResumeTimerEvent)
                }
            }
        }

        Utils.hideSystemBars(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The system bars come back when focus returns, for example after a dialog, so they are
        // hidden again.
        if (hasFocus) {
            Utils.hideSystemBars(this)
        }
    }

    /**
     * This is the focused layout: in landscape the board is pinned to the left with a 16dp margin,
     * and in portrait to the top. Both bars are hidden and board touches are disabled until
     * restoreBoardLayout runs.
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
                marginStart = resources.displayMetrics.density.toInt() * 16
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
                topMargin = activityRef.resources.displayMetrics.density.toInt() * 16
            }
            sudokuBoardContainer.layoutParams = params
        }
        containerA.visibility = View.GONE
        screenBottomContainer.visibility = View.GONE
        boardView.setTouchState(false)
    }

    /**
     * The dim layer fades before the callback runs, so the callback sees the dim already fading.
     */
    fun startZoomOut(view: View, f: (() -> Unit)?) {
        val zoomOutAnim = AnimationUtils.loadAnimation(activityRef, R.anim.zoom_out)
        zoomOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                hideDimContainer()
                f?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(zoomOutAnim)
    }

    fun playSound() {
        try {
            val pool = soundPool ?: return
            // A sound id of -1 is treated as not loaded, and nothing plays in that case. The
            // clickSound field is the only sound this method ever plays, whatever event triggered
            // it.
            val clickId = viewModel.soundIds.clickSound.takeIf { it != -1 } ?: return
            // A DeadSystemException from the audio service is swallowed so a tap never crashes the
            // board. Any other failure is caught by the outer try.
            if(AppState.soundEnabled.value == true) try {
                pool.play(clickId, 1f, 1f, 1, 0, 1f)
            } catch (e: DeadSystemException) {
            }

        } catch (e: Exception) {
        }
    }


    fun showZoomIn(view: View) {
        try {
            // The dim layer is shown at 65% opacity behind the zoomed view.
            dimContainer.alpha = 0.65f
            dimContainer.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
        val zoomInAnim = AnimationUtils.loadAnimation(activityRef, R.anim.zoom_in)
        zoomInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(zoomInAnim)
    }

    fun hideDimContainer() {
        try {
            dimContainer.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    // The dim layer becomes GONE only after the 300 ms fade, so it keeps catching
                    // touches until then.
                    override fun onAnimationEnd(animation: Animator) {
                        dimContainer.visibility = View.GONE
                    }
                })
        } catch (e: Exception) {
        }
    }

    fun showDialog(view: View, cancelable: Boolean) {
        // In portrait the sheet spans the full width. Otherwise its max width is the screen width
        // divided by 1.5; for example, 2400 px gives 1600. Both paths open the sheet expanded, as
        // state 3.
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
            // With no dialog the width falls back to 0, but then the apply block does not run.
            val half = (screenWidth / 1.5).toInt()
            dialog?.apply {
                this.sheetBehavior().maxWidth = half
                this.sheetBehavior()
                    .setState(3)
            }

        }
        dialog?.setContentView(view)
        // Result dialogs pass false, so a tap outside cannot close them.
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.show()
    }

    /**
     * This undoes updateBoardLayout: the bars are shown again, touches are enabled again, and the
     * bottom dynamic view is cleared. It does nothing when no game is loaded.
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
        // Only a showing dialog is dismissed, so the observers can call this freely.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }



    fun startSlideExit(view: View, f: () -> Unit) {
        val slideAnim = AnimationUtils.loadAnimation(activityRef,
            R.anim.slide_exit
        )
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                f()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(slideAnim)
    }

    fun showScoreAnimation(text: String) {
        if (AppState.scoreAnimationEnabled.value == false) return
        val animContainer = ScorePopupView(this)

        animContainer.label.text = text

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

        // In portrait the X track goes from x to x, so it holds the popup in place horizontally
        // and only the Y track moves it. In landscape the X track runs from y to -0.72 of the
        // board width.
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

        // In portrait the popup rises by 0.72 of the board height. For example, a 1000 px board
        // gives an end translationY of -720.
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

        // doOnEnd adds a new listener to the shared animatorSet on every call and never removes
        // the old ones, so each finish clears the container once per earlier score popup. The set
        // is also replayed, so a popup started while one runs restarts the shared set.
        animatorSet.doOnEnd { scoreAnimationBoxContainer.removeAllViews() }

        // The sequence runs in three steps: a grow-and-move phase over 500 ms, then a 1200 ms
        // scaleX bounce to full size, then a 1000 ms shrink in both axes. That makes about 2.7 s
        // before the container is emptied.
        animatorSet.playSequentially(mainAnimSet, animMain4, exitAnimSet)
        animatorSet.start()

    }

}
