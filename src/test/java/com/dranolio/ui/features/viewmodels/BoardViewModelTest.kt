/*
 * Robolectric tests that drive a BoardViewModel, built from the app's own Dagger component,
 * through board events and applyCellValue, then wait with waitFor until the asynchronous results
 * show up. Nearly every test starts a game through newGame and picks cells from the row-major
 * flattened matrix. It taps those cells by turning row and column into touch coordinates. The view
 * model's messages go to a recording popup, so refusals are checked by the last message. The
 * repositories held by the same component are read back to check stored stats, achievements, saved
 * boards and goal paths.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Application
import app.achievement.AchievementUseCases
import app.dispatch.getBoardState
import app.ads.AppSettings
import app.board.FillAction
import app.board.SwipeRightState
import app.board.overlay.InsightPopup
import app.consent.ConsentUseCases
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import app.level.BoardRepository
import cellstate.HintedFlag
import cellstate.SourceProperty
import cellstate.UserInputProperty
import cellstate.ValidFlag
import cellstate.WrongFlag
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import mappers.mapToModel
import model.EasyLevel
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import model.EasyAchievement
import model.AchievementType
import model.BlockAchievement
import model.BonusCountAchievement
import model.ColumnAchievement
import model.ExtraCountAchievement
import model.GoalSource
import model.NumberAchievement
import model.RowAchievement
import model.SudokuAchievement
import model.SudokuType
import model.MediumLevel
import app.board.SessionBoard
import app.dispatch.getGoalPath
import cellstate.CompletedCellStatus
import cellstate.StartCellStatus
import n3.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.viewModelScope
import com.dranolio.feature.data.source.dao.GameDatabase
import kotlinx.coroutines.Job
import org.robolectric.annotation.Config

/**
 * The plain Application class is configured, so Robolectric starts no app-specific Application
 * subclass; the graph is built by hand below instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoardViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test builds its own component from
     * the Robolectric application.
     */
    private val component = ApplicationComponentImpl(ApplicationContextModule(app))
    /**
     * Cast to the concrete types so tests can call getStats and getAchievement directly and check
     * what a win stored.
     */
    private val stats = component.boardRepository.get() as BoardRepository
    private val achievements = component.achievementsRepository.get() as AchievementUseCases
    /**
     * Every call returns a fresh view model that shares this component's repositories and has the
     * recording popup attached, so a second board (restore, goal game) sees what the first one
     * stored.
     */
    private fun board() = BoardViewModel(
        component.sudokuRepository.get() as AppSharedPrefUseCases, achievements, stats,
        component.preferencesRepository.get() as ConsentUseCases,
    ).also { it.insightPopup = popup }

    /** Records the messages the board shows over a cell. */
    private val messages = ArrayList<String>()
    /**
     * Only show and dismiss have behaviour: show appends to messages and dismiss only clears
     * shown, so messages keeps the whole history and messages.last() is the latest text.
     */
    private val popup = object : InsightPopup {
        override var touchX = 0
        override var touchY = 0
        override var cellSize = 0
        override var cell = CellRC(-1, -1)
        override var shown = false
        override fun show(type: Int, message: String) { messages.add(message); shown = true }
        override fun dismiss() { shown = false }
    }

    /**
     * The type is set before the difficulty because the level is mapped from EasyLevel for that
     * type, so every game here is an Easy level. Passing an existing vm keeps settings such as a
     * goal game type that were made on it beforehand.
     */
    private fun newGame(type: SudokuType, vm: BoardViewModel = board()): BoardViewModel {
        vm.onBoardEvent(SetSudokuTypeEvent(type))
        vm.onBoardEvent(SetDifficultyEvent(mapToModel(EasyLevel.value, type)))
        vm.onBoardEvent(NewGameEvent)
        waitFor { vm.isLoadingLive.value == false }
        return vm
    }

    /**
     * Cells come out row by row, so blank and given return the first matching cell in reading
     * order; first throws if none matches.
     */
    private fun cells(vm: BoardViewModel) = vm.sudokuMatrix.cells.flatten()
    private fun blank(vm: BoardViewModel) = cells(vm).first { it.value == 0 }
    private fun given(vm: BoardViewModel) = cells(vm).first { it.propertyType == SourceProperty.value }

    private fun tap(vm: BoardViewModel, row: Int, col: Int) {
        // Each row and column step is 10 units, plus 5 to land mid-square: row 2, col 3 touches
        // (35, 25). The cursor is 1-based, so the wait is for cursor (3, 4).
        vm.onBoardEvent(TapCellEvent(CellTouch(10f, col * 10f + 5, row * 10f + 5)))
        waitFor { vm.sudokuMatrix.cursorRow == row + 1 && vm.sudokuMatrix.cursorCol == col + 1 }
    }

    /**
     * Reads the live matrix, so tests re-check a cell here after an event instead of trusting the
     * element they picked earlier.
     */
    private fun cellAt(vm: BoardViewModel, row: Int, col: Int) = vm.sudokuMatrix.cells[row][col]

    /** Places the first blank's right number as the number pad does; it is flagged right. */
    private fun placeRight(vm: BoardViewModel) = blank(vm).also { cell ->
        tap(vm, cell.row, cell.col)
        // The cell is tapped first because applyCellValue acts on the cursor's cell.
        vm.applyCellValue(cell.correctValue)
        waitFor { cellAt(vm, cell.row, cell.col).flag == ValidFlag.value }
    }

    @Test
    fun newGamesAreValidWithTheLevelsGivens() {
        // The check covers three board types, each with its own size n.
        for (type in listOf(KidDifficulty, NormalDifficulty, GiantDifficulty)) {
            val vm = newGame(type)
            val n = vm.sudokuMatrix.size
            val grid = vm.sudokuMatrix.cells
            for (i in 0 until n) {
                // Each row and each column of answers must hold exactly 1..n, so a repeated or
                // missing number fails.
                assertEquals((1..n).toSet(), (0 until n).map { grid[i][it].correctValue }.toSet())
                assertEquals((1..n).toSet(), (0 until n).map { grid[it][i].correctValue }.toSet())
            }
            val givens = cells(vm).filter { it.propertyType == SourceProperty.value }
            assertTrue(givens.all { it.value == it.correctValue })
            assertTrue(cells(vm).filter { it.propertyType == UserInputProperty.value }.all { it.value == 0 })
            val level = vm.difficultyLevel
            // Givens must fall in [minGivens, maxGivens + n); the message names the type and count
            // when it fails.
            assertTrue("$type ${givens.size}", givens.size >= level.minGivens && givens.size < level.maxGivens + n)
        }
    }

    @Test
    fun rightNumberScoresAndIsRecorded() {
        val vm = newGame(KidDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        vm.applyCellValue(cell.correctValue)
        // The score lands later than the value, so the wait is on totalScore before the flag and
        // the history are checked.
        waitFor { (vm.sessionState.totalScore.value ?: 0) > 0 }
        assertEquals(ValidFlag.value, cellAt(vm, cell.row, cell.col).flag)
        assertEquals(FillAction.value, vm.actionHistory.actions.last().actionType)
    }

    @Test
    fun aFillWithinTenSecondsOfASlowFillEarnsTheSpeedBonus() {
        val vm = newGame(KidDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        // addScore is called directly with elapsedSeconds set by hand, so the timing is fixed
        // rather than real.
        val score = vm.sessionState.score
        vm.elapsedSeconds = 30
        BoardViewModel.addScore(vm)
        val slow = score.value!!
        // Five seconds after the 30-second fill, within the ten-second window.
        vm.elapsedSeconds = 35
        BoardViewModel.addScore(vm)
        // The second gain must equal the score after the first call plus 50: if the first call
        // leaves 100, the second must leave 250.
        assertEquals(slow + 50, score.value!! - slow)
    }

    @Test
    fun wrongNumberIsFlaggedCountedErasedAndUndone() {
        val vm = newGame(KidDifficulty)
        val right = blank(vm)
        tap(vm, right.row, right.col)
        vm.applyCellValue(right.correctValue)
        // Waiting for both the flag and the points makes score the total after the right fill.
        waitFor { cellAt(vm, right.row, right.col).flag == ValidFlag.value && (vm.sessionState.totalScore.value ?: 0) > 0 }
        val score = vm.sessionState.totalScore.value
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        // v % 6 + 1 never equals v for 1..6 (5 → 6, 6 → 1), so the number is always wrong.
        vm.applyCellValue(cell.correctValue % 6 + 1)
        waitFor { vm.mistakesLive.value == 1 }
        assertEquals(WrongFlag.value, cellAt(vm, cell.row, cell.col).flag)
        vm.onBoardEvent(EraseEvent)
        assertEquals(0, cellAt(vm, cell.row, cell.col).value)
        // The cell is now empty, so the second erase is refused with a message.
        vm.onBoardEvent(EraseEvent)
        assertEquals("Cannot erase an empty cell.", messages.last())
        // Undo reverses the erase and brings back the wrong number, not the empty cell.
        vm.onBoardEvent(UndoEvent)
        assertEquals(cell.correctValue % 6 + 1, cellAt(vm, cell.row, cell.col).value)
        // Runs the work posted to the main looper so the score is settled before it is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The wrong number, its erase and the undo must leave the total where the right fill put
        // it.
        assertEquals(score, vm.sessionState.totalScore.value)
    }

    @Test
    fun undoOfARightNumberTakesItsPointsOff() {
        val vm = newGame(KidDifficulty)
        val cell = placeRight(vm)
        assertTrue((vm.sessionState.totalScore.value ?: 0) > 0)
        vm.onBoardEvent(UndoEvent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Undo must take off exactly the points the fill gave, back to 0.
        assertEquals(0, vm.sessionState.totalScore.value)
    }

    @Test
    fun refusals() {
        val vm = newGame(KidDifficulty)
        val g = given(vm)
        tap(vm, g.row, g.col)
        // The cursor sits on a given, so the value and then the hint are refused.
        vm.applyCellValue(1)
        assertEquals("Cell is pre-filled.", messages.last())
        vm.onBoardEvent(HintEvent(true, true))
        assertEquals("No hint needed as cell is prefilled with a number.", messages.last())
        vm.onBoardEvent(UndoEvent)
        // The history is empty at this point; the refusal may arrive later, hence the wait.
        waitFor { messages.last() == "Nothing to undo." }
    }

    @Test
    fun pencilAndAutoPencil() {
        val vm = newGame(NormalDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        vm.onBoardEvent(TogglePencilEvent)
        // In pencil mode the number becomes a mark and the value stays 0.
        vm.applyCellValue(cell.correctValue)
        waitFor { cellAt(vm, cell.row, cell.col).pencilMarks == listOf(cell.correctValue) }
        assertEquals(0, cellAt(vm, cell.row, cell.col).value)
        vm.onBoardEvent(AutoPencilEvent)
        // Every blank's marks must include its answer after auto-pencil.
        assertTrue(cells(vm).filter { it.value == 0 }.all { it.pencilMarks.contains(it.correctValue) })
    }

    @Test
    fun pencilOfANumberItsGroupHoldsFlashesThePeerAndAWrongNumberEndsThePerfectWin() {
        val vm = newGame(NormalDifficulty)
        val cell = blank(vm)
        // A filled cell in the same row, whose number the blank cannot take.
        val peer = (0 until 9).map { cellAt(vm, cell.row, it) }.first { it.value != 0 }
        tap(vm, cell.row, cell.col)
        vm.onBoardEvent(TogglePencilEvent)
        vm.applyCellValue(peer.value)
        // The peer shows up in cellHistory and then leaves it; the refused mark is not added and
        // the perfect win still holds.
        waitFor { vm.cellHistory.contains(CellRC(peer.row, peer.col)) }
        waitFor { vm.cellHistory.isEmpty() }
        assertTrue(cellAt(vm, cell.row, cell.col).pencilMarks.isEmpty())
        assertTrue(vm.isPerfectWin)
        // The second toggle returns to number entry, so the wrong value below is placed as a
        // number and ends the perfect win.
        vm.onBoardEvent(TogglePencilEvent)
        vm.applyCellValue(cell.correctValue % 9 + 1)
        waitFor { !vm.isPerfectWin }
    }

    @Test
    fun hintRevealsTheCell() {
        val vm = newGame(NormalDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        vm.onBoardEvent(HintEvent(true, true))
        waitFor { cellAt(vm, cell.row, cell.col).value == cell.correctValue }
        assertEquals(HintedFlag.value, cellAt(vm, cell.row, cell.col).flag)
        // The hinted cell is filled now, so revealing it is refused.
        vm.onBoardEvent(RevealCellEvent)
        assertEquals("Cannot fill an already-filled cell.", messages.last())
    }

    @Test
    fun jumboFillFillsEveryBlankOfThatNumber() {
        val vm = newGame(KidDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        vm.onBoardEvent(JumboFillEvent(app))
        // Done only when no blank with the selected cell's answer remains.
        waitFor { cells(vm).none { it.correctValue == cell.correctValue && it.value == 0 } }
    }

    @Test
    fun numberPadFilterAndHiddenCompletedNumbers() {
        val vm = newGame(NormalDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        vm.onBoardEvent(EnableNumPadHintsEvent)
        waitFor { vm.numPadHintsLive.value == true }
        vm.onBoardEvent(SetNumPadFilterEvent(SwipeRightState.INSTANCE))
        val inRow = (0 until 9).map { cellAt(vm, cell.row, it) }.filter { it.propertyType == SourceProperty.value }.map { it.value }
        // The right-swipe filter must disable every key whose number is a given in the selected
        // row; key d is enabledd at index d - 1.
        waitFor { vm.numPadStateLive.value?.let { s -> inRow.none { listOf(s.enabled1, s.enabled2, s.enabled3, s.enabled4, s.enabled5, s.enabled6, s.enabled7, s.enabled8, s.enabled9)[it - 1] } } == true }

        // A global setting, set back to false at the end so it does not leak into other tests.
        AppSettings.hideCompletedNumbers.value = true
        val m = vm.sudokuMatrix
        val d = cell.correctValue
        // Writes straight into the matrix fill every input cell whose answer is d, bypassing
        // events and scoring.
        for (r in 0 until 9) for (c in 0 until 9) if (m.cells[r][c].correctValue == d && m.cells[r][c].propertyType == UserInputProperty.value) {
            m.setCellValue(r, c, d); m.setCellFlag(r, c, ValidFlag.value)
        }
        // The selected cell is emptied again, so one d is still missing and its key must stay
        // enabled.
        m.setCellValue(cell.row, cell.col, 0); m.setCellFlag(cell.row, cell.col, 0)
        vm.onBoardEvent(SelectCellEvent)
        waitFor { vm.numPadStateLive.value?.let { listOf(it.enabled1, it.enabled2, it.enabled3, it.enabled4, it.enabled5, it.enabled6, it.enabled7, it.enabled8, it.enabled9)[d - 1] } == true }
        // Now every d is placed; after moving to the next row (wrapping 8 to 0) and refreshing,
        // key d must be hidden.
        m.setCellValue(cell.row, cell.col, d); m.setCellFlag(cell.row, cell.col, ValidFlag.value)
        tap(vm, (cell.row + 1) % 9, cell.col)
        vm.onBoardEvent(SelectCellEvent)
        waitFor { vm.numPadStateLive.value?.let { listOf(it.enabled1, it.enabled2, it.enabled3, it.enabled4, it.enabled5, it.enabled6, it.enabled7, it.enabled8, it.enabled9)[d - 1] } == false }
        AppSettings.hideCompletedNumbers.value = false
    }

    @Test
    fun timerTicks() {
        val vm = newGame(KidDifficulty)
        waitFor { vm.elapsedSeconds >= 1 }
        // 65 seconds is shown as minutes and zero-padded seconds, "1:05".
        vm.elapsedSeconds = 65
        vm.onBoardEvent(TimerTickEvent)
        waitFor { vm.timeLive.value == "1:05" }
    }

    @Test
    fun completionSavesStatsAndUnlocksTheAchievement() {
        val vm = newGame(KidDifficulty)
        vm.onBoardEvent(StartBoardEvent)
        waitFor { vm.statsId > 0 }
        val blanks = cells(vm).filter { it.value == 0 }
        val m = vm.sudokuMatrix
        // All blanks but the first are written directly; only the last goes through the view model
        // so the win is detected by its own path.
        blanks.drop(1).forEach { m.setCellValue(it.row, it.col, it.correctValue); m.setCellFlag(it.row, it.col, ValidFlag.value) }
        val last = blanks.first()
        tap(vm, last.row, last.col)
        // Counts the active child jobs of the view model's scope; comparing against the count
        // before the last number shows when the win's work has finished.
        val running = { vm.viewModelScope.coroutineContext[Job]!!.children.count { it.isActive } }
        val before = running()
        vm.applyCellValue(last.correctValue)
        waitFor { vm.isPuzzleComplete }
        waitFor { runBlocking { stats.getStats.get().getOrNull() }?.gameCompleted == 1 }
        waitFor { runBlocking { achievements.getAchievement.execute(SudokuAchievement.id, KidDifficulty).getOrNull() }?.currentValue == 1 }
        // The board's level counts the win (Easy by default), with the screen's first target.
        waitFor { runBlocking { achievements.getAchievement.execute(EasyAchievement.id, KidDifficulty).getOrNull() }?.higherLimit == 5 }
        // The row, column and box the last number completes end their scans together: one win is stored once.
        waitFor { running() <= before }
        val db = (component.goalFactory.get() as GameDatabase).openHelper.readableDatabase
        // COUNT(*) minus distinct a_id is the number of repeated rows: a_id values 1, 2, 2 give 3
        // - 2 = 1 and fail.
        db.query("SELECT COUNT(*) - COUNT(DISTINCT a_id) FROM achievements").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    @Test
    fun numbersTypedWithoutWaitingGoToTheCellsTheyWereTypedInWinAndStoreEachAchievementOnce() {
        val vm = newGame(KidDifficulty)
        // The cursor wait is skipped on purpose: each number must still reach the cell tapped just
        // before it.
        waitFor { vm.isPlaying.value == true } // the countdown is over: the clock runs until the win
        for (cell in cells(vm).filter { it.value == 0 }) {
            vm.onBoardEvent(TapCellEvent(CellTouch(10f, cell.col * 10f + 5, cell.row * 10f + 5)))
            vm.applyCellValue(cell.correctValue)
        }
        waitFor { vm.isPuzzleComplete }
        // The clock stops at the win, so no active child job means all saving is done.
        waitFor { vm.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        val db = (component.goalFactory.get() as GameDatabase).openHelper.readableDatabase
        // No a_id may repeat, and no achievement may have gone past 1.
        db.query("SELECT COUNT(*) - COUNT(DISTINCT a_id), MAX(current_value) FROM achievements").use {
            it.moveToFirst(); assertEquals(0, it.getInt(0)); assertEquals(1, it.getInt(1))
        }
    }

    @Test
    fun savedGameIsRestored() {
        val vm = newGame(NormalDifficulty)
        placeRight(vm)
        vm.onBoardEvent(SaveBoardEvent)
        val saved = vm.sudokuMatrix.cells.map { row -> row.map { it.value } }
        // Saving is asynchronous, so the wait is until the stored board for the type matches the
        // snapshot of values.
        waitFor { runBlocking { vm.appSharedPrefUseCases.getBoardState.get(NormalDifficulty) }.getOrNull()?.board?.map { row -> row.map { it.value } } == saved }
        val back = board()
        back.onBoardEvent(SetSudokuTypeEvent(NormalDifficulty))
        back.onBoardEvent(RestoreSessionEvent)
        // Restoring is done once loading ends, the size is 9 and the difficulty name matches the
        // saved game.
        waitFor { back.isLoadingLive.value == false && back.sudokuMatrix.size == 9 && back.difficultyName.value == vm.difficultyLevel.name }
        assertEquals(saved, back.sudokuMatrix.cells.map { row -> row.map { it.value } })
        assertFalse(back.isPuzzleComplete)
    }

    /** Wins the game as the player does: every blank but one filled right, the last placed by its key. */
    private fun winLastCell(vm: BoardViewModel) {
        // blanks[0] is the cell left for the key; the rest get their answers and Valid flags
        // directly.
        val blanks = cells(vm).filter { it.value == 0 }
        val m = vm.sudokuMatrix
        blanks.drop(1).forEach { m.setCellValue(it.row, it.col, it.correctValue); m.setCellFlag(it.row, it.col, ValidFlag.value) }
        tap(vm, blanks[0].row, blanks[0].col)
        vm.applyCellValue(blanks[0].correctValue)
        waitFor { vm.isPuzzleComplete }
    }

    /**
     * Null when the lookup yields no value; the size defaults to KidDifficulty.
     */
    private fun achieved(type: AchievementType, size: SudokuType = KidDifficulty) =
        runBlocking { achievements.getAchievement.execute(type.id, size).getOrNull() }?.currentValue

    @Test
    fun theLastNumberOfARowColumnBoxAndNumberUnlocksTheFirstFour() {
        winLastCell(newGame(KidDifficulty))
        for (type in listOf(NumberAchievement, RowAchievement, ColumnAchievement, BlockAchievement)) waitFor { achieved(type) == 1 }
    }

    @Test
    fun aFinishedGameMovesGeneralSessionAndAFinishedGoalGameGoalSession() {
        winLastCell(newGame(KidDifficulty))
        waitFor { achieved(ExtraCountAchievement) == 1 }
        val goal = board()
        // A second board set up as a goal game at rank 1 before its game starts; newGame keeps
        // these settings.
        goal.onBoardEvent(SetGameTypeEvent(GoalSource))
        goal.onBoardEvent(SetGoalRankEvent(1))
        winLastCell(newGame(NormalDifficulty, goal))
        waitFor { achieved(BonusCountAchievement, NormalDifficulty) == 1 }
        // A goal win moves only the goal counter, so the general one stays unset for that size.
        assertEquals(null, achieved(ExtraCountAchievement, NormalDifficulty))
    }

    @Test
    fun aHintedNumberCountsAsPlacedInItsBox() {
        val vm = newGame(KidDifficulty)
        val blanks = cells(vm).filter { it.value == 0 }
        // Boxes are two rows tall and three columns wide, two per band: row 3, col 4 gives 1 * 2 +
        // 1 = 3.
        val box = { c: com.dranolio.feature.domain.model.sudoku_core.cell.Cell -> c.row / 2 * 2 + c.col / 3 }
        // The first blank that shares its box with another blank, so something is left to place
        // after the hint.
        val hinted = blanks.first { b -> blanks.count { box(it) == box(b) } > 1 }
        val rest = blanks.filter { it != hinted && box(it) == box(hinted) }
        tap(vm, hinted.row, hinted.col)
        vm.onBoardEvent(HintEvent(true, true))
        waitFor { cellAt(vm, hinted.row, hinted.col).flag == HintedFlag.value }
        rest.drop(1).forEach { vm.sudokuMatrix.setCellValue(it.row, it.col, it.correctValue); vm.sudokuMatrix.setCellFlag(it.row, it.col, ValidFlag.value) }
        tap(vm, rest[0].row, rest[0].col)
        // With the hinted cell counted as placed, the only number left in the box is rest[0]'s
        // answer.
        vm.getIndexForFourByFour { assertEquals(listOf(rest[0].correctValue), it) }
        vm.applyCellValue(rest[0].correctValue)
        waitFor { achieved(BlockAchievement) == 1 }
    }

    /** Wins [vm]'s game, then starts a Medium one from the win card's New game. */
    private fun newGameAfterAWin(vm: BoardViewModel) {
        winLastCell(vm)
        val won = vm.sudokuMatrix.cells
        // Goes through handleAction, as the win card's New game does.
        vm.handleAction(NewLevelEvent(app, MediumLevel.value))
        // A new matrix object (checked by identity) and a running game mean the next game has
        // started.
        waitFor { vm.sudokuMatrix.cells !== won && vm.isPlaying.value == true }
    }

    @Test
    fun aNewGameFromTheWinCardTakesItsOwnSessionHint() {
        val vm = newGame(NormalDifficulty)
        val cell = blank(vm)
        tap(vm, cell.row, cell.col)
        vm.onBoardEvent(ShowInsightsEvent)
        // Insights are shown in the first game so the next check proves they are taken again for
        // the new game.
        waitFor { vm.insightsVisible.value == true }
        newGameAfterAWin(vm)
        val next = blank(vm)
        tap(vm, next.row, next.col)
        vm.onBoardEvent(ShowInsightsEvent)
        waitFor { vm.isLoadingLive.value == false }
        // The session hint numbers must match the new board's nonzero candidates for the new cell.
        assertEquals(vm.sudokuMatrix.insightCandidates().filter { it != 0 }, vm.selectedCellInsights.sessionHintNumbers)
    }

    @Test
    fun aNewGameFromAGoalGamesWinCardLeavesTheWonRankCompleted() {
        val vm = board()
        vm.onBoardEvent(SetGameTypeEvent(GoalSource))
        vm.onBoardEvent(SetGoalRankEvent(1))
        newGameAfterAWin(newGame(KidDifficulty, vm))
        // The placed number starts an autosave of the new game.
        placeRight(vm)
        // The comment names the clock as the one job left once the save ends.
        waitFor { vm.viewModelScope.coroutineContext[Job]!!.children.count { it.isActive } <= 1 } // the clock: the autosave is done
        val path = SessionBoard().apply { cells = runBlocking { vm.appSharedPrefUseCases.getGoalPath.get(KidDifficulty) }.getOrNull()!!.board }
        assertEquals(CompletedCellStatus.code, path.findCell(1).status)
        // Among ranks 1 through 21, only rank 2 may be the start cell, after won rank 1.
        assertEquals(listOf(2), (1..21).filter { path.findCell(it).status == StartCellStatus.code })
    }
}
