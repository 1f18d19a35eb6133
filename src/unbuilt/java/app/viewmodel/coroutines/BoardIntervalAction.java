/*
 * Coroutine body that picks a time factor from the puzzle type and the level id, and logs it. It
 * then passes the captured scope and a new BoardUpdateJob built with 10, the time factor times 60
 * and the view model to k0_2.h. Unlike the other actions, create keeps the scope argument on the
 * new instance, because invokeSuspend needs it. GiantDifficulty, NormalDifficulty and
 * KidDifficulty each have their own level table, and any other type throws.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import difficulty.GiantDifficulty;
import difficulty.KidDifficulty;
import difficulty.NormalDifficulty;
import difficulty.SudokuType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p6.k0_2;

import tools.Logger;

public final class BoardIntervalAction extends SuspendLambda implements Function2 {
    /**
     * Holds the scope given to create, which invokeSuspend casts back to CoroutineScope.
     */
    public Object scope;
    public final BoardViewModel viewModel;

    public BoardIntervalAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BoardIntervalAction boardIntervalAction = new BoardIntervalAction(this.viewModel, continuation);
        boardIntervalAction.scope = obj;
        return boardIntervalAction;
    }

    /**
     * Unlike the other actions, invoke discards what invokeSuspend returns and always returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        BoardIntervalAction boardIntervalAction = (BoardIntervalAction) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        boardIntervalAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The default of 8 survives only for a Giant puzzle whose level id is outside 10 to 13,
        // because the Normal and Kid branches always overwrite it.
        int timeFactor = 8;
        SudokuType sudokuType = this.viewModel.sudokuType;
        if (sudokuType instanceof GiantDifficulty) {
            int level = this.viewModel.currentLevel.id;
            // Giant levels: 10 gives 4 (240), 11 gives 5 (300), and 12 or 13 give 6 (360).
            // Example: Giant level 11 gives a factor of 5, so the job gets 5 × 60 = 300.
            if (level == 10) {
                timeFactor = 4;
            } else if (level == 11) {
                timeFactor = 5;
            } else if (level == 12 || level == 13) {
                timeFactor = 6;
            }
            String message = new StringBuilder("Interval Time-Factor: ").append(timeFactor).toString();
            BoardViewModel boardViewModel = this.viewModel;
            Logger.log(boardViewModel.logTag, message);
            k0_2.h(coroutineScope, new BoardUpdateJob(10, timeFactor * 60, boardViewModel, null));
            return Unit.INSTANCE;
        }

        if (sudokuType instanceof NormalDifficulty) {
            int level = this.viewModel.currentLevel.id;

            // Normal levels: 10 or 11 give 3 (180), 12 or 13 give 5 (300), and any other id gives
            // 7 (420).
            if (level == 10 || level == 11) {
                timeFactor = 3;
            } else if (level == 12 || level == 13) {
                timeFactor = 5;
            } else {
                timeFactor = 7;
            }
            String message = new StringBuilder("Interval Time-Factor: ").append(timeFactor).toString();
            BoardViewModel boardViewModel = this.viewModel;
            Logger.log(boardViewModel.logTag, message);
            k0_2.h(coroutineScope, new BoardUpdateJob(10, timeFactor * 60, boardViewModel, null));
            return Unit.INSTANCE;
        }

        if (sudokuType instanceof KidDifficulty) {
            int level = this.viewModel.currentLevel.id;
            // Kid levels: 10 or 11 give 2 (120), 12 or 13 give 4 (240), and any other id gives 6
            // (360).
            if (level == 10 || level == 11) {
                timeFactor = 2;
            } else if (level == 12 || level == 13) {
                timeFactor = 4;
            } else {
                timeFactor = 6;
            }
            String message = new StringBuilder("Interval Time-Factor: ").append(timeFactor).toString();
            BoardViewModel boardViewModel = this.viewModel;
            Logger.log(boardViewModel.logTag, message);
            k0_2.h(coroutineScope, new BoardUpdateJob(10, timeFactor * 60, boardViewModel, null));
            return Unit.INSTANCE;
        }

        // This is reached only for a SudokuType that is none of the three checked types.
        throw new androidx.datastore.preferences.protobuf.q1_2(0);
    }
}
