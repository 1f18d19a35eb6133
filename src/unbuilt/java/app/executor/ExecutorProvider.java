/*
 * Provides four shared factory instances that differ only in variant. Each one fetches from the
 * container the Executor registered under its own qualifier class and wraps it in a q0_2. The
 * method b simply delegates to createExecutor, which picks the qualifier by variant.
 */
package app.executor;

import c7.e_2;

import g6.b_2;
import g6.c_2;
import g6.d_2;

import h6.f_2;
import h6.u_2;

import h9.q0_2;

import app.core.e4_2;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements f_2 {
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(2);
    public static final ExecutorProvider UI = new ExecutorProvider(3);
    /**
     * Values 0 to 2 select their own qualifiers; 3 and any other value fall to the default branch.
     */
    public final int variant;

    public ExecutorProvider(int variant) {
        this.variant = variant;
    }

    @Override  // h6.f_2
    public final Object b(e4_2 container) {
        switch(this.variant) {
            case 0: {
                return this.createExecutor(container);
            }
            case 1: {
                return this.createExecutor(container);
            }
            case 2: {
                return this.createExecutor(container);
            }
            default: {
                return this.createExecutor(container);
            }
        }
    }

    /**
     * Each call performs a new container lookup and returns a new wrapper around the executor
     * found.
     */
    public final q0_2 createExecutor(e4_2 container) {
        switch(this.variant) {
            case 0: {
                Object executor = container.e(new u_2(g6.a_2.class, Executor.class));
                // A null lookup result fails this check with the quoted expression as its message,
                // before anything is wrapped.
                e_2.O(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2(((Executor)executor));
            }
            case 1: {
                Object executor = container.e(new u_2(c_2.class, Executor.class));
                e_2.O(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2(((Executor)executor));
            }
            case 2: {
                Object executor = container.e(new u_2(b_2.class, Executor.class));
                e_2.O(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2(((Executor)executor));
            }
            default: {
                Object executor = container.e(new u_2(d_2.class, Executor.class));
                e_2.O(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2(((Executor)executor));
            }
        }
    }
}
