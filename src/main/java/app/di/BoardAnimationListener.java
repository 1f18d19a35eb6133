/*
 * View-animation listener for the board screen. When the animation ends it calls
 * BoardActivity.hideDimContainer on its activity, then runs the supplied Kotlin callback. Start
 * and repeat events are ignored.
 */
package app.di;

import android.view.animation.Animation;

import com.dranolio.BoardActivity;
import kotlin.jvm.functions.Function0;

public final class BoardAnimationListener
  implements Animation.AnimationListener
{
    public final Function0 callback;
    public final BoardActivity activity;

    public BoardAnimationListener(
      BoardActivity activity,
      Function0 callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    public void onAnimationEnd(Animation animation)
    {
        BoardActivity.hideDimContainer(activity);
        callback.invoke();
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
