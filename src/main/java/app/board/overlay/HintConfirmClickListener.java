/*
 * Click handler that runs callback and then does a follow-up chosen by mode. Mode 0 makes the
 * owner's progress indicator visible and clears its main container. Mode 1 and every other value
 * hide the owner's next button. The owner's fields are cast to their widget types on each click.
 */
package app.board.overlay;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HintConfirmClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final BoardLaunchTask owner;
    // 0: confirm the hint, 1: load next, other: load next step.
    public final int mode;

    /**
     * mode is fixed per instance. HintDeclineClickListener creates one with mode 2, which takes
     * the default branch.
     */
    public HintConfirmClickListener(Function0 callback, BoardLaunchTask owner,int mode) {
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$onYes");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The callback runs before the spinner is shown and the container is emptied.
                callback.invoke();
                // Visibility is set only when the spinner is not already visible.
                if (((CircularProgressIndicator) owner.progressIndicator).getVisibility() != View.VISIBLE) {
                    ((CircularProgressIndicator) owner.progressIndicator).setVisibility(View.VISIBLE);
                }
                ((LinearLayoutCompat) owner.mainContainer).removeAllViews();
                return;
            // This branch does the same work as the default one and differs only in the name given
            // to the null check.
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$onLoadNext");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                callback.invoke();
                ((MaterialButton) owner.nextButton).setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onLoadNextStep");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                callback.invoke();
                ((MaterialButton) owner.nextButton).setVisibility(View.GONE);
        }
    }
}
