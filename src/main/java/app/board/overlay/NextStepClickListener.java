/*
 * Click handler that calls onLoadNextStep and then hides nextStepButton. Both switch branches,
 * mode 0 and any other value, run the same checks, call and hide.
 */
package app.board.overlay;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NextStepClickListener implements View.OnClickListener {
    // Selects the switch branch; every branch does the same work.
    public final int mode;
    public final Function0 onLoadNextStep;
    public final MaterialButton nextStepButton;

    public NextStepClickListener(Function0 onLoadNextStep, MaterialButton nextStepButton,int mode) {
        this.mode = mode;
        this.onLoadNextStep = onLoadNextStep;
        this.nextStepButton = nextStepButton;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:Intrinsics.checkNotNullParameter(onLoadNextStep, "$onLoadNextStep");
                Intrinsics.checkNotNullParameter(nextStepButton, "$nextStepButton");
                // The callback runs before the hide, so if it throws, the button stays visible.
                onLoadNextStep.invoke();
                nextStepButton.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(onLoadNextStep, "$onLoadNextStep");
                Intrinsics.checkNotNullParameter(nextStepButton, "$nextStepButton");
                onLoadNextStep.invoke();
                nextStepButton.setVisibility(View.GONE);
        }
    }
}
