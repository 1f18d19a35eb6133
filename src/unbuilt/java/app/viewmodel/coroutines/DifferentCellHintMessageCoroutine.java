package app.viewmodel.coroutines;

import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.l_2;
import v8.p_2;

/**
 * Reports that the session hint cannot be applied because its cell differs from the selected one.
 */
public final class DifferentCellHintMessageCoroutine extends i_2 implements p_2 {
    public final l_2 messageSink;

    public DifferentCellHintMessageCoroutine(l_2 function, e_2 continuation) {
        super(2, continuation);
        messageSink = function;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new DifferentCellHintMessageCoroutine(messageSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DifferentCellHintMessageCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);
        messageSink.invoke("We cannot apply the Session-Hint as cell for Session-Hint is different than your selected one.\n\nTake a note that, by applying a Session-Hint, our mean is to match the Session-Hint numbers against list of missing numbers, and eliminate the number if match found.\n\nBecause, as we have stated, Session-Hint numbers never sit on the Session-Hint highlighted cell.");
        return v_2.a;
    }
}
