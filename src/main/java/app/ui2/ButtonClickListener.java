/*
 * Lets one listener class serve many buttons: each instance stores a no-argument Kotlin callback
 * and an integer kind, and a click invokes the callback after a non-null check. The kind only
 * changes the parameter label that the check reports. Every kind therefore behaves the same on
 * click, and the callback passed in, not the kind, decides what happens.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    // selects which button callback this listener stands for
    public final int kind;
    /**
     * Invoked with no arguments on every click; its return value is ignored.
     */
    public final Function0 callback;

    /**
     * The arguments come callback first, then kind, the reverse of the order the fields are
     * assigned; any kind outside 0 to 9, negatives included, falls to the default branch.
     */
    public ButtonClickListener(Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read once into a local so the check and the call use the same reference.
        Function0 callback = this.callback;
        // The branches differ only in the label passed to Intrinsics.checkNotNullParameter. Kinds 0 and 1, 3 and 4, and 6 and
        // 7 behave identically.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$onNewKidSudokuSession");
                callback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$onNewKidSudokuSession");
                callback.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$onResumeKidSudokuSession");
                callback.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$onNewNormalSudokuSession");
                callback.invoke();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$onNewNormalSudokuSession");
                callback.invoke();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$onResumeNormalSudokuSession");
                callback.invoke();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$onNewGiantSudokuSession");
                callback.invoke();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$onNewGiantSudokuSession");
                callback.invoke();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$onResumeGiantSudokuSession");
                callback.invoke();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$onPressPrimary");
                callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onPressSecondary");
                callback.invoke();
                return;
        }
    }
}
