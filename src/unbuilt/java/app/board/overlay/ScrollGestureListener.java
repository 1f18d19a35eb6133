/*
 * Adapts GestureDetector scroll events to a two-argument action that receives the x and y scroll
 * distances, each boxed as a Float.
 */
package app.board.overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.di.DispatchHandler;

import common.Checks;

import functions.BinaryAction;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BinaryAction onScroll;

    public ScrollGestureListener(@NonNull DispatchHandler action) {
        onScroll = action;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        Checks.checkNotNullParameter(e2, "e2");
        onScroll.invoke(Float.valueOf(distanceX),Float.valueOf(distanceY));
        // The action runs even when e1 is null; only the return value depends on it, false for
        // null and the base result otherwise.
        return e1 != null ? super.onScroll(e1, e2, distanceX, distanceY) : false;
    }
}
