/*
 * Passes a new ProgressAnimation for the held view model, together with the scope, to k0_2.h. The
 * scope arrives through c, which stores it on the fresh copy that invoke then runs. If j were run
 * on an instance made without c, scope would be null.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p6.k0_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

public final class CollectBoardStateCoroutine extends i_2 implements p_2 {
    /**
     * Filled only by c; j casts it to y_2.
     */
    public Object scope;
    public final BoardViewModel viewModel;

    public CollectBoardStateCoroutine(BoardViewModel boardViewModel, e_2 continuation) {
        super(2, continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        CollectBoardStateCoroutine collectBoardStateCoroutine = new CollectBoardStateCoroutine(viewModel, continuation);
        collectBoardStateCoroutine.scope = scopeArg;
        return collectBoardStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectBoardStateCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);

        // The ProgressAnimation is created with a null second argument.
        k0_2.h((y_2) scope, new ProgressAnimation(viewModel, null));

        return v_2.a;
    }
}
