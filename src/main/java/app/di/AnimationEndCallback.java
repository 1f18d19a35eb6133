/*
 * Adapts a Kotlin no-argument function to the view-animation listener, running it once each time
 * an animation ends and ignoring start and repeat events.
 */
package app.di;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class AnimationEndCallback
  implements Animation.AnimationListener
{
    public final Function0 callback;

    public AnimationEndCallback(
      Function0 callback)
    {
        this.callback = callback;
    }

    public void onAnimationEnd(Animation animation)
    {
        callback.invoke();
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
