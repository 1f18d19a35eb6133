/*
 * Forwards an uncaught coroutine exception to the thread's pre-handler, but only on SDK 26 and 27;
 * on other versions the call does nothing. The pre-handler getter is found once by reflection and
 * cached in a volatile field.
 */
package app.crash;

import android.os.Build;

import h9.w_2;
import h9.x_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import p8.j_2;

public final class UncaughtHandlerDispatcher extends p8.a_2 implements x_2 {
    /**
     * Holds this object while unresolved, null once the lookup failed or found no public static
     * method, or the Method itself; the null case keeps a failed lookup from being retried.
     */
    private volatile Object _preHandler;

    public UncaughtHandlerDispatcher() {
        super(w_2.a);
        this._preHandler = this;
    }

    public void a0(j_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Object handler = null;
        if(Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object cached = this._preHandler;
            Method method = cached != this ? ((Method)cached) : null;
            // The pre-handler getter is looked up once and cached; this marks "not looked up yet".
            if(cached == this) {
                Method preHandlerGetter = null;
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if(Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        preHandlerGetter = method;
                    }
                    this._preHandler = preHandlerGetter;
                    method = preHandlerGetter;
                }
                catch(Throwable e) {
                    method = null;
                    this._preHandler = null;
                }
            }
            // The result is used only when it really is an UncaughtExceptionHandler; any other
            // value or null is ignored.
            Object result = method == null ? null : method.invoke(null);
            if(result instanceof Thread.UncaughtExceptionHandler) {
                handler = result;
            }
            if(((Thread.UncaughtExceptionHandler)handler) != null) {
                ((Thread.UncaughtExceptionHandler)handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
