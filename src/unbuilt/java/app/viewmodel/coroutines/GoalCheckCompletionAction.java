package app.viewmodel.coroutines;

import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData;
import com.dranolio.ui.features.navigation.goal_screen.SessionCell;
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel;
import app.board.SessionBoard;
import cellstate.CellProperty;
import cellstate.CellStatus;
import uistate.GoalCompleted;
import uistate.GoalIncomplete;

/**
 * Posts the goal date text, then Completed or Incomplete for the session grid, then calls onDone.
 */
public final class GoalCheckCompletionAction extends r8.i_2 implements v8.p_2 {
    public final v8.a_2 onDone;
    public final GoalGraphPathData pathData;
    public final SessionBoard grid;
    public final GoalScreenViewModel viewModel;

    public GoalCheckCompletionAction(GoalScreenViewModel viewModel, GoalGraphPathData pathData, SessionBoard grid, v8.a_2 onDone, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.pathData = pathData;
        this.grid = grid;
        this.onDone = onDone;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new GoalCheckCompletionAction(viewModel, pathData, grid, onDone, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((GoalCheckCompletionAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        GoalScreenViewModel viewModel = this.viewModel;
        viewModel.mutableFirstText.h(b9.l0_2.t(pathData.date));
        androidx.lifecycle.e0_2 mutableLiveData = viewModel.mutableStatus;
        var grid = this.grid;
        grid.getClass();
        boolean isComplete = true;
        // Scans a fixed 9x18 grid; a smaller grid in cells would throw.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 18; col++) {
                SessionCell it = grid.cells[row][col];
                // Counts only cells of the given property whose sessionRank is between 1 and 21
                // inclusive. Any such cell without the target status marks the goal as incomplete.
                if (it.property == CellProperty.kind.value() && 1 <= it.sessionRank && it.sessionRank < 22 && it.status != CellStatus.kind.value()) {
                    isComplete = false;
                }
            }
        }
        mutableLiveData.h(isComplete ? GoalCompleted.INSTANCE : GoalIncomplete.INSTANCE);
        // Called after the status is posted, whatever the result.
        this.onDone.invoke();
        return l8.v_2.a;
    }
}
