/*
 * Decides whether a goal session is finished and reports the answer to the goal screen view model.
 * invoke builds a fresh copy of this action through create and runs invokeSuspend on it straight
 * away. invokeSuspend writes the formatted path date to mutableFirstText, scans the grid for
 * unfinished playable cells and posts GoalCompleted or GoalIncomplete to mutableStatus. It calls
 * onDone only after that, so the callback already sees the new status.
 */
package app.viewmodel.coroutines;

import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData;
import com.dranolio.ui.features.navigation.goal_screen.SessionCell;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import app.board.SessionBoard;
import androidx.lifecycle.MutableLiveData;
import cellstate.CompletedCellStatus;
import cellstate.PlayableCellType;
import common.TimeFormatKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import states.GoalCompleted;
import states.GoalIncomplete;
import states.GoalScreenState;

public final class GoalCheckCompletionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDone;
    public final GoalGraphPathData pathData;
    public final SessionBoard grid;
    public final GoalScreenViewModel viewModel;

    public GoalCheckCompletionAction(GoalScreenViewModel viewModel, GoalGraphPathData pathData, SessionBoard grid, Function0<Unit> onDone, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.pathData = pathData;
        this.grid = grid;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new GoalCheckCompletionAction(viewModel, pathData, grid, onDone, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((GoalCheckCompletionAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        // The value returned by invokeSuspend is discarded, and Unit is always returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        GoalScreenViewModel viewModel = this.viewModel;
        viewModel.mutableFirstText.setValue(TimeFormatKt.formatDate(pathData.getDate()));
        MutableLiveData<GoalScreenState> mutableLiveData = viewModel.mutableStatus;
        var grid = this.grid;
        // Calling getClass on a null grid throws NullPointerException here, before any status is
        // posted.
        grid.getClass();
        boolean isComplete = true;
        // Scans a fixed area of 9 rows by 18 columns and does not stop at the first unfinished
        // cell. A cell blocks completion only if it is of the playable kind, its sessionRank is 1
        // to 21 inclusive and its status is not the completed code. For example, a playable cell
        // with rank 5 and any other status gives GoalIncomplete, while a cell with rank 0 or 22 is
        // ignored.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 18; col++) {
                SessionCell it = grid.cells[row][col];
                if (it.property == PlayableCellType.kind.code && 1 <= it.sessionRank && it.sessionRank < 22 && it.status != CompletedCellStatus.kind.code) {
                    isComplete = false;
                }
            }
        }
        mutableLiveData.setValue(isComplete ? GoalCompleted.INSTANCE : GoalIncomplete.INSTANCE);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
