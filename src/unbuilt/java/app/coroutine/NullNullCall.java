/*
 * j stores its argument in result, sets label's top bit, then calls
 * PreferenceRepository.nullNullCall(null, null, this). A COROUTINE_SUSPENDED return is passed back
 * as is, and any other value is wrapped in a new i_2.
 */
package app.coroutine;

import l8.i_2;
import p8.e_2;
import q8.a_2;
import r8.c_2;

/* Coroutine continuation for PreferenceRepository.nullNullCall */
public final class NullNullCall extends c_2 {
    public final PreferenceRepository this$0;
    public int label;
    public Object result;

    public NullNullCall(PreferenceRepository $receiver, e_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.nullNullCall(null, null, this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new i_2(value);
    }
}
