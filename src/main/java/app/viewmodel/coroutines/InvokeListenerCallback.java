/*
 * Wraps a one-argument callback and a list in a coroutine body. When run, it hands the list to the
 * callback once and finishes; nothing suspends, so invoke completes the call before it returns
 * Unit.
 */
package app.viewmodel.coroutines;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls the listener with the provided list of items.
 */
public final class InvokeListenerCallback extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 listener;
   public final List items;

   public InvokeListenerCallback(Function1 listener, List items, Continuation completion) {
      super(2, completion);
      this.listener = listener;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is ignored. The listener and the list are carried over by reference, so
      // the callback sees any changes made to the list after construction.
      return new InvokeListenerCallback(this.listener, this.items, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      InvokeListenerCallback lambda = (InvokeListenerCallback)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The callback's own return value is discarded.
      this.listener.invoke(this.items);
      return Unit.INSTANCE;
   }
}
