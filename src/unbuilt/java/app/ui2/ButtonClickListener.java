package app.ui2;

import android.view.View;

import c7.e_2;

import v8.a_2;

/**
 * A single listener class serves many buttons. Every kind invokes the same callback.
 */
public final class ButtonClickListener implements View.OnClickListener {
    // selects which button callback this listener stands for
    public final int kind;
    public final a_2 callback;

    public ButtonClickListener(a_2 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        a_2 callback = this.callback;
        // The branches differ only in the label passed to e_2.P. Kinds 0 and 1, 3 and 4, and 6 and
        // 7 behave identically.
        switch (this.kind) {
            case 0:
                e_2.P(callback, "$onNewKidSudokuSession");
                callback.invoke();
                return;
            case 1:
                e_2.P(callback, "$onNewKidSudokuSession");
                callback.invoke();
                return;
            case 2:
                e_2.P(callback, "$onResumeKidSudokuSession");
                callback.invoke();
                return;
            case 3:
                e_2.P(callback, "$onNewNormalSudokuSession");
                callback.invoke();
                return;
            case 4:
                e_2.P(callback, "$onNewNormalSudokuSession");
                callback.invoke();
                return;
            case 5:
                e_2.P(callback, "$onResumeNormalSudokuSession");
                callback.invoke();
                return;
            case 6:
                e_2.P(callback, "$onNewGiantSudokuSession");
                callback.invoke();
                return;
            case 7:
                e_2.P(callback, "$onNewGiantSudokuSession");
                callback.invoke();
                return;
            case 8:
                e_2.P(callback, "$onResumeGiantSudokuSession");
                callback.invoke();
                return;
            case 9:
                e_2.P(callback, "$onPressPrimary");
                callback.invoke();
                return;
            // Every kind outside 0 to 9 ends up here.
            default:
                e_2.P(callback, "$onPressSecondary");
                callback.invoke();
                return;
        }
    }
}
