/*
 * Copies a saved SudokuBoardConfig into a BoardViewModel. When run, it first hands a LaunchGameJob
 * to launchJob, then fills the seed, difficulty, score, mistake count, elapsed time, game mode,
 * matrix and selection from the config. It marks the game loaded and unfinished, updates the two
 * title holders, and finally launches BoardLoadProgress in the scope that create stored. The view
 * model's sudokuType must already be set, since both the difficulty lookup and the matrix type
 * come from it.
 */
package app.viewmodel.coroutines;

import app.board.SudokuMatrix;
import app.model.GameMode;
import app.runtime.Checks;
import app.scope.FragmentViewModels;
import app.util.Logger;
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig;
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell;
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the given {@link SudokuBoardConfig} into the view model so the board can display it.
 */
public final class LoadBoardConfig extends SuspendLambda implements Function2 {
   public final BoardViewModel viewModel;
   public final SudokuBoardConfig config;
   /**
    * Set by create from its value argument and cast to CoroutineScope in invokeSuspend, so that
    * value must be a CoroutineScope.
    */
   public Object scope;

   public LoadBoardConfig(BoardViewModel viewModel, SudokuBoardConfig config, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.config = config;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LoadBoardConfig lambda = new LoadBoardConfig(this.viewModel, this.config, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoadBoardConfig lambda = (LoadBoardConfig)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      BoardViewModel viewModel = this.viewModel;
      // The lambda ignores its scope argument and runs a new LaunchGameJob with the completion it
      // receives. It is handed to launchJob before any of the fields below are copied.
      BoardViewModel.launchJob(viewModel, (Function2)(jobScope, completion) -> new LaunchGameJob(viewModel).invokeSuspend((Continuation)completion));
      viewModel.seed = this.config.seed;
      // Difficulty depends on both the config's level and the view model's sudokuType.
      viewModel.difficulty = Logger.difficultyOf(this.config.difficultyLevel, viewModel.sudokuType);
      viewModel.score = this.config.score;
      viewModel.mistakeCount.i(new Integer(this.config.mistakes));
      viewModel.timer.elapsed.i(this.config.elapsedTime);
      viewModel.gameMode = GameMode.defaultMode;
      // The matrix is typed, reset and given its difficulty before the board is assigned, so the
      // config's board is the last value written to matrix.board here.
      viewModel.matrix.setType(viewModel.sudokuType);
      viewModel.matrix.reset();
      viewModel.matrix.setDifficulty(viewModel.difficulty);
      SudokuMatrix matrix = viewModel.matrix;
      Cell[][] board = this.config.board;
      Checks.checkNotNull(board, "board");
      matrix.board = board;
      viewModel.gameId = this.config.gameId;
      viewModel.isFinished = false;
      viewModel.isLoaded = true;
      viewModel.hintsUsed = this.config.hintsUsed;
      CellRC configCell = this.config.selectedCell;
      CellRC selectedCell = configCell;
      // With no saved selection, row and column -1 are used, which lie outside any board index.
      if (configCell == null) {
         selectedCell = new CellRC(-1, -1);
      }

      viewModel.selectedCell = selectedCell;
      // The titles are set after difficulty and gameMode, so they read the values just assigned.
      viewModel.difficultyTitle.i(viewModel.difficulty.title);
      viewModel.gameModeTitle.i(viewModel.gameMode.title);
      // Started last, in the same scope that create stored, with a null completion.
      FragmentViewModels.launch(scope, (Function2)(new BoardLoadProgress(viewModel, (Continuation)null)));
      return Unit.INSTANCE;
   }
}
