/*
 * Adapts ScaleGestureDetector callbacks to a one-argument function: each scale step passes the
 * detector's scale factor, boxed as a Float, to onScale.
 */
package app.board.overlay;

import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import common.Checks;

import gestures.ScaleFunction;
import functions.OneArgFunction;

public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final OneArgFunction onScale;

    public ScaleGestureListener(@NonNull ScaleFunction action) {
        onScale = action;
    }

    @Override
    public final boolean onScale(@NonNull ScaleGestureDetector detector) {
        Checks.checkNotNullParameter(detector, "detector");
        onScale.invoke(Float.valueOf(detector.getScaleFactor()));
        // The base class's return value decides whether the detector treats this step as handled.
        return super.onScale(detector);
    }
}
