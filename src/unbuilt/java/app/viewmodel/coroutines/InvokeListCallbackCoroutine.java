/*
 * Calls the stored l_2 callback once with the stored list and returns v_2.a. c carries both the
 * callback and the same list reference into the new copy, which invoke runs immediately. The scope
 * argument is dropped.
 */
package app.viewmodel.coroutines;

import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.l_2;
import v8.p_2;

import java.util.List;

public final class InvokeListCallbackCoroutine extends i_2 implements p_2 {
    public final l_2 callback;
    /**
     * Passed to the callback as the same reference, not a copy.
     */
    public final List items;

    public InvokeListCallbackCoroutine(l_2 function, List list, e_2 continuation) {
        super(2, continuation);
        callback = function;
        items = list;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        return new InvokeListCallbackCoroutine(callback, items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeListCallbackCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);
        // Any change the callback makes to the list is seen by every copy that shares it.
        callback.invoke(items);
        return v_2.a;
    }
}
