/*
 * Runnable that scrolls the owner's scrollView fully to the bottom. Every kind value follows the
 * same path.
 */
package app.board.overlay;

import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomRunnable implements Runnable {
    public final HintLearningController owner;
    // Selects the switch branch; every branch does the same work.
    public final int kind;

    public ScrollToBottomRunnable(HintLearningController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // fullScroll(FOCUS_DOWN) jumps to the bottom edge of the content and may move
                // focus to a focusable view near the bottom.
                owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
}
