/*
 * Kotlin coroutine continuation that ActionRunner.suspend receives: invokeSuspend saves the
 * incoming value, sets the top bit of label and calls owner.suspend again with a null first
 * argument and itself.
 */
package app.board;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl{

    public int label;
    public v8.a_2 flow;
    public ActionRunner receiver;
    public Object value;
    public final ActionRunner owner;

    public SuspendContinuation(ActionRunner owner, Continuation<Object> completion){
        super(completion);

        this.owner=owner;
    }

    @Override
    public final Object invokeSuspend(Object value){

        this.value = value;
        label |= 0x80000000;
        return owner.suspend(null,this);
    }
}
