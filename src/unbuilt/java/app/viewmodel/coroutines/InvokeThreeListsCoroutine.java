/*
 * Calls the stored q_2 action once with three stored lists, in constructor order, and returns
 * v_2.a. c creates a copy that holds the same action and the same three list references. invoke
 * runs that copy's j at once, and the scope value is not kept.
 */
package app.viewmodel.coroutines;

import h9.y_2;
import l8.v_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;
import v8.q_2;

import java.util.List;

public final class InvokeThreeListsCoroutine extends i_2 implements p_2 {
    /**
     * Receives firstList, secondList and thirdList as its three arguments, in that order.
     */
    public final q_2 action;
    public final List firstList;
    public final List secondList;
    public final List thirdList;

    public InvokeThreeListsCoroutine(q_2 threeListAction, List list, List list2, List list3, e_2 continuation) {
        super(2, continuation);
        action = threeListAction;
        firstList = list;
        secondList = list2;
        thirdList = list3;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        // Passes the lists by reference, so every copy shares them.
        return new InvokeThreeListsCoroutine(action, firstList, secondList, thirdList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeThreeListsCoroutine) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);
        action.invoke(firstList, secondList, thirdList);
        return v_2.a;
    }
}
