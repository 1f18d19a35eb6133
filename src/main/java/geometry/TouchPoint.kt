package geometry

/** A touch on the board view, in the view's own pixels (0,0 is its top left corner). */
data class TouchPoint(val x: Float, val y: Float)
