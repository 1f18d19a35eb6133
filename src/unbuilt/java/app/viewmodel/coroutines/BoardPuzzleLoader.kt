/*
 * Prepares a new puzzle: it resets and generates the board, picks the next grid from PuzzleBank,
 * generates again with it and runs the solver for that index. It then resets the title, mode and
 * config states and the win and session flags before starting the action and event coroutines.
 */
package app.viewmodel.coroutines

import app.board.ActionRunner
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun boardPuzzleLoader(scope: CoroutineScope, vm: BoardViewModel) {
    vm.board.setSudokuType(vm.sudokuType)
    vm.board.reset()
    vm.board.generate(vm.boardConfig)
    PuzzleBank.index = (vm.dispatchers.solver.collectResults(vm.sudokuType).getOrNull() as Int?) ?: 0
    // Advance to the next grid, wrapping back to the first after the eighth
    if (PuzzleBank.index in 1..8) PuzzleBank.index++ else PuzzleBank.index = 1
    // A stored index of 3 becomes 4 and picks grid4; a missing result or 0 becomes 1, and 8
    // becomes 9, both falling to defaultGrid.
    vm.board.emptyGrid =
        when (PuzzleBank.index) {
            2 -> PuzzleBank.grid2
            3 -> PuzzleBank.grid3
            4 -> PuzzleBank.grid4
            5 -> PuzzleBank.grid5
            6 -> PuzzleBank.grid6
            7 -> PuzzleBank.grid7
            8 -> PuzzleBank.grid8
            else -> PuzzleBank.defaultGrid
        }
    vm.board.generate(vm.boardConfig)
    vm.dispatchers.boardSolver.runForIndex(PuzzleBank.index, vm.sudokuType)
    vm.board.reset()
    vm.titleState.value = AdStatusFlow.formatPuzzleData(vm.puzzleData)
    vm.modeState.value = vm.currentGameMode.text
    vm.configState.value = vm.boardConfig.text
    vm.isPerfectWin = true
    vm.isPuzzleComplete = false
    ActionRunner.sessionCounter = 0
    ActionRunner.sessionActive = false
    BoardViewModel.launchWithCallback(vm, { boardActionCoroutine(vm) })
    scope.launch { boardEventCoroutine(vm) }
    BoardViewModel.createBoard(vm, BoardActionLambda(vm, 10))
}
