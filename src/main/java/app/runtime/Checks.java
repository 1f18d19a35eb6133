package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name the first commit's Java listeners use for Kotlin's null checks (kotlin.jvm.internal.Intrinsics).
 */
public final class Checks {
    private Checks() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
