/*
 * Runs the stored a_2 callback once with no arguments and returns v_2.a. c rebuilds the instance
 * around the same callback and ignores the scope; invoke runs the new copy's j straight away.
 */
package app.viewmodel.coroutines;

import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.a_2;
import v8.p_2;

public final class InvokeActionCoroutine extends i_2 implements p_2 {
    /**
     * Passed unchanged to every copy made by c.
     */
    public final a_2 callback;

    public InvokeActionCoroutine(a_2 callback, e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new InvokeActionCoroutine(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeActionCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        // Called on the incoming value before the callback runs.
        c7.e_2.s0(obj);

        callback.invoke();

        return v_2.a;
    }
}
