/*
 * Kotlin coroutine continuation for ActionRunner's resume: invokeSuspend stores the last result,
 * sets the top bit of label and calls back into owner.resume with itself.
 */
package app.board;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl{

    public int label;
    public Object result;
    public final ActionRunner owner;

    public ResumeContinuation(ActionRunner owner, Continuation<Object> completion) {
        super(completion);

        this.owner=owner;
    }

    @Override
    public final Object invokeSuspend(Object lastResult){

        this.result=lastResult;
        label|=0x80000000;
        return owner.resume(this);
    }
}
