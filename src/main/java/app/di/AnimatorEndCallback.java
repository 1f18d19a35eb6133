/*
 * Adapts a Kotlin no-argument function to the property-animator listener. The function runs from
 * the one-argument onAnimationEnd, and the other callbacks only check that the animator passed in
 * is non-null.
 */
package app.di;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndCallback
  implements Animator.AnimatorListener
{
    public final Function0 callback;

    public AnimatorEndCallback(
      Function0 callback)
    {
        this.callback = callback;
    }

    public void onAnimationCancel(Animator animation)
    {
        // checkNotNullParameter throws a NullPointerException naming "animation" if the framework
        // ever passes null.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationEnd(Animator animation, boolean isReverse)
    {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The interface default forwards to the one-argument onAnimationEnd, so this overload also
        // ends up running the callback once.
        Animator.AnimatorListener.super.onAnimationEnd(animation, isReverse);
    }

    public void onAnimationRepeat(Animator animation)
    {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationStart(Animator animation)
    {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationEnd(Animator animation)
    {
        Intrinsics.checkNotNullParameter(animation, "animation");
        callback.invoke();
    }

    public void onAnimationStart(Animator animation, boolean isReverse)
    {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Animator.AnimatorListener.super.onAnimationStart(animation, isReverse);
    }
}
