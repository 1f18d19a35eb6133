/*
 * Builds a Kotlin suspend lambda that hands one fixed, readable message to the supplied
 * one-argument function and then completes with Unit. The message says the Session-Hint cannot be
 * applied because the hint's cell differs from the one the player selected. Running it never
 * suspends, so the message is delivered during the first call.
 */
package app.viewmodel.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DifferentCellHintMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The one-argument function that receives the message text; create passes it to each fresh
     * instance so every copy reports to the same receiver.
     */
    public final Function1 messageSink;

    public DifferentCellHintMessageCoroutine(Function1 function, Continuation continuation) {
        super(2, continuation);
        messageSink = function;
    }

    @Override
    public final Continuation create(Object scopeArg, Continuation continuation) {
        return new DifferentCellHintMessageCoroutine(messageSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance tied to the given continuation and runs its body at once with
        // Unit, so the scope argument never reaches the body.
        return ((DifferentCellHintMessageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, so no message is sent after an error.
        ResultKt.throwOnFailure(obj);
        messageSink.invoke("We cannot apply the Session-Hint as cell for Session-Hint is different than your selected one.\n\nTake a note that, by applying a Session-Hint, our mean is to match the Session-Hint numbers against list of missing numbers, and eliminate the number if match found.\n\nBecause, as we have stated, Session-Hint numbers never sit on the Session-Hint highlighted cell.");
        return Unit.INSTANCE;
    }
}
