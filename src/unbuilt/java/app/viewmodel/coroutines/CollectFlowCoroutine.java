/*
 * Hands a new BoardProgressAnimator, built for the held view model, to k0_2.h along with the
 * scope. The scope comes from c, which stores it on the copy that invoke then runs. An instance
 * that did not come from c carries a null scope.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p6.k0_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class CollectFlowCoroutine extends i_2 implements p_2 {
    /**
     * Written by c on the new copy and read once in j.
     */
    public Object scope;
    public final BoardViewModel viewModel;

    public CollectFlowCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        CollectFlowCoroutine collectFlowCoroutine = new CollectFlowCoroutine(viewModel, continuation);
        collectFlowCoroutine.scope = scopeArg;
        return collectFlowCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectFlowCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        // The animator's second argument is null.
        k0_2.h((y_2) scope, new BoardProgressAnimator(viewModel, null));

        return v_2.a;
    }
}
