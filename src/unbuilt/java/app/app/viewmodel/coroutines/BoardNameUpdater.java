/*
 * Suspendable block that marks the board view model's name state as NameSaved. It carries a name
 * string, which is passed to a not-null check but does not change the state that is set.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import resumption.ResumeHandle;
import state.NameSaved;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BoardNameUpdater extends SuspendingBlock implements BinaryAction {
    public final String name;
    public final BoardViewModel viewModel;

    public BoardNameUpdater(BoardViewModel viewModel, String str, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.name = str;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BoardNameUpdater boardNameUpdater = new BoardNameUpdater(viewModel, name, continuation);
        return boardNameUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardNameUpdater) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // Dereferences the view model, so a null view model fails here before the state is set.
        viewModel.getClass();
        Checks.checkParameterNotNull(name, "<set-?>");
        // The same NameSaved instance is set whatever the name holds.
        viewModel.nameState.setState(NameSaved.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
