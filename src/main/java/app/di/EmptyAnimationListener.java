/*
 * View-animation listener that ignores every event, for callers that need a listener but no
 * reaction.
 */
package app.di;

import android.view.animation.Animation;

public final class EmptyAnimationListener
  implements Animation.AnimationListener
{
    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
