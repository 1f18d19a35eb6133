/*
 * Click handler that commits the candidates left after a cross-check. The list size picks the
 * callback: exactly one value goes to onAddNumber as that single element, and any other size,
 * including zero or several, passes the whole list to onAddPencil. The next-step button is hidden
 * after either callback returns.
 */
package app.board.overlay;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CrossCheckClickListener implements View.OnClickListener {
    public final List afterCrossCheck;
    public final Function1 onAddNumber;
    public final Function1 onAddPencil;
    public final MaterialButton nextStepButton;

    public CrossCheckClickListener(List afterCrossCheck, Function1 onAddNumber, Function1 onAddPencil, MaterialButton nextStepButton) {
        this.afterCrossCheck = afterCrossCheck;
        this.onAddNumber = onAddNumber;
        this.onAddPencil = onAddPencil;
        this.nextStepButton = nextStepButton;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(afterCrossCheck, "$afterCrossCheckList");
        Intrinsics.checkNotNullParameter(onAddNumber, "$onAddNumber");
        Intrinsics.checkNotNullParameter(onAddPencil, "$onAddPencil");
        Intrinsics.checkNotNullParameter(nextStepButton, "$nextStepButton");
        // Because the test is for exactly one, an empty list takes the pencil branch, so get(0)
        // never runs on an empty list.
        if (afterCrossCheck.size() == 1) {
            onAddNumber.invoke(afterCrossCheck.get(0));
        } else {
            onAddPencil.invoke(afterCrossCheck);
        }
        // If either callback throws, this line is not reached and the button stays visible.
        nextStepButton.setVisibility(View.GONE);
    }
}
