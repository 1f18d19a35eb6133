/*
 * Animator listener that passes the animated view to callback when an animation ends. Its other
 * methods only check their argument. mode is stored, but every branch does identical work in all
 * six methods. The two-argument start and end overloads call the interface defaults, which on
 * Android forward to the one-argument methods. End notifications sent through either overload
 * therefore reach callback.
 */
package app.board.overlay;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationListener implements Animator.AnimatorListener {
    // Selects the switch branch; every branch does the same work.
    public final int mode;
    /**
     * This view, not the animator, is what callback receives.
     */
    public final View view;
    /**
     * Takes a single argument, the view. Whatever it returns is ignored.
     */
    public final Function1 callback;
    public ViewAnimationListener(int mode, View view, Function1 callback){
        this.mode = mode;
        this.callback=callback;
        this.view=view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(animator,"animation");return;
            case 1:Intrinsics.checkNotNullParameter(animator,"animation");return;
            default:Intrinsics.checkNotNullParameter(animator,"animation");
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(animator,"animation");
                Intrinsics.checkNotNullExpressionValue(view,"view");callback.invoke(view);return;
            case 1:Intrinsics.checkNotNullParameter(animator,"animation");
                Intrinsics.checkNotNullExpressionValue(view,"view");callback.invoke(view);return;
            default:Intrinsics.checkNotNullParameter(animator,"animation");
                Intrinsics.checkNotNullExpressionValue(view,"view");callback.invoke(view);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(animator,"animation");return;
            case 1:Intrinsics.checkNotNullParameter(animator,"animation");return;
            default:Intrinsics.checkNotNullParameter(animator,"animation");
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(animator,"animation");return;
            case 1:Intrinsics.checkNotNullParameter(animator,"animation");return;
            default:Intrinsics.checkNotNullParameter(animator,"animation");
        }
    }

    @Override
    public void onAnimationStart(Animator animator, boolean isReverse) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(animator,"animation");
                Animator.AnimatorListener.super.onAnimationStart(animator, isReverse);return;
            case 1:Intrinsics.checkNotNullParameter(animator,"animation");
                Animator.AnimatorListener.super.onAnimationStart(animator, isReverse);return;
            default:Intrinsics.checkNotNullParameter(animator,"animation");
                Animator.AnimatorListener.super.onAnimationStart(animator, isReverse);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(animator,"animation");
                Animator.AnimatorListener.super.onAnimationEnd(animator, isReverse);return;
            case 1:Intrinsics.checkNotNullParameter(animator,"animation");
                Animator.AnimatorListener.super.onAnimationEnd(animator, isReverse);return;
            default:Intrinsics.checkNotNullParameter(animator,"animation");
                Animator.AnimatorListener.super.onAnimationEnd(animator, isReverse);
        }
    }
}
