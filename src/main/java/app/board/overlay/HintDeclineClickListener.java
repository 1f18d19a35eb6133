/*
 * Handles a click that declines the session hint. It swaps the hint text for a fixed notice, hides
 * the hint layout, shows the owner's next button and wires that button to a mode-2
 * HintConfirmClickListener. That listener later runs onLoadNextStep and hides the button again.
 * onNo runs last, after the views have been switched.
 */
package app.board.overlay;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HintDeclineClickListener implements View.OnClickListener{
    public final MaterialTextView hintText;
    public final LinearLayoutCompat hintLayout;
    public final BoardLaunchTask owner;
    public final Function0 onNo;
    public final Function0 onLoadNextStep;
    public HintDeclineClickListener(MaterialTextView hintText,LinearLayoutCompat hintLayout,BoardLaunchTask owner,Function0 onNo,Function0 onLoadNextStep){
        this.hintText=hintText;
        this.hintLayout=hintLayout;
        this.owner=owner;
        this.onNo=onNo;
        this.onLoadNextStep=onLoadNextStep;
    }
    @Override
    public void onClick(View view) {
        // Only owner and the two callbacks are null-checked here.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(onNo, "$onNo");
        Intrinsics.checkNotNullParameter(onLoadNextStep, "$onLoadNextStep");
        hintText.setText("You have opted for not to use Session Hint.");
        hintLayout.setVisibility(View.GONE);
        ((MaterialButton) owner.nextButton).setVisibility(View.VISIBLE);
        ((MaterialButton) owner.nextButton).setOnClickListener(new HintConfirmClickListener(onLoadNextStep, owner,2));
        // Runs after the next button is visible and wired, so the callback sees that state.
        onNo.invoke();
    }
}
