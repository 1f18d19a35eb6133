package app.di;

import android.view.animation.Animation;

import com.dranolio.BoardActivity;
import functions.Callback;

/**
 * When a board animation ends, it hides the dim overlay first and then runs the callback, so the
 * callback sees the overlay already hidden.
 */
public final class BoardAnimationListener
  implements Animation.AnimationListener
{
    public final Callback callback;
    public final BoardActivity activity;

    public BoardAnimationListener(
      BoardActivity activity,
      Callback callback)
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
