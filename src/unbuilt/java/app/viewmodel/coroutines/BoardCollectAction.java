/*
 * Starts BoardShuffleLoopJob for the board view model and the given collector inside the scope
 * this action receives. invoke makes a copy through c, which keeps the incoming scope, and then
 * runs j on that copy.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

public final class BoardCollectAction extends r8.i_2 implements v8.p_2 {
    public Object scope;
    public final v8.l_2 collector;
    public final BoardViewModel viewModel;

    public BoardCollectAction(BoardViewModel viewModel, v8.l_2 collector, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.collector = collector;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        var action = new BoardCollectAction(viewModel, collector, $completion);
        // Only c sets scope, so j must run on an object built here; on an instance made directly
        // by the constructor, scope stays null.
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardCollectAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        p6.k0_2.h((h9.y_2) scope, new BoardShuffleLoopJob(viewModel, collector, null));
        return l8.v_2.a;
    }
}
