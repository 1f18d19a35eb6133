package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import listener.ZoomGestureListener

/** Android's drag and pinch detectors of the zoomed board, both reporting to [listener]. */
class BoardGestureDetector(context: Context, listener: ZoomGestureListener) {
    val gestureDetector = GestureDetector(context, listener)
    val scaleGestureDetector = ScaleGestureDetector(context, listener)
}
