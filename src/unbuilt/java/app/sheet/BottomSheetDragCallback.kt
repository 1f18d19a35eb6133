/*
 * Drag callback that decides whether a touch may grab the sheet, passes each new top to the
 * behavior, and picks a state to settle into when the finger lifts. It keeps no state of its own;
 * every decision reads fields of the BottomSheetBehavior it was built with.
 */
package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import viewdrag.ViewDragCallback

class BottomSheetDragCallback(@JvmField val sheetBehavior: BottomSheetBehavior<*>) : ViewDragCallback() {

    override fun tryCaptureView(pointerId: Int, view: View): Boolean {
        // Capture is refused in three cases: L equals STATE_DRAGGING, b0 is set, or L equals
        // STATE_EXPANDED for pointer Z while the view held in V can still scroll up.
        if (sheetBehavior.L == BottomSheetBehavior.STATE_DRAGGING) {
            return false
        }
        if (sheetBehavior.b0) {
            return false
        }
        if (sheetBehavior.L == BottomSheetBehavior.STATE_EXPANDED && sheetBehavior.Z == pointerId) {
            val scrollingChild = sheetBehavior.V?.get()
            // canScrollVertically(-1) is true while the content is not at its top, so the gesture
            // stays with that view.
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false
            }
        }
        System.currentTimeMillis()
        // This is an identity check: if U is null, or its get() returns null or a different view,
        // capture is refused.
        return sheetBehavior.U != null && sheetBehavior.U!!.get() === view
    }

    override fun onViewDragStateChanged(state: Int) {
        // 1: the drag helper has started dragging
        if (state == 1 && sheetBehavior.K) {
            // Only the drag-start state is forwarded, and only while K is set.
            sheetBehavior.J(BottomSheetBehavior.STATE_DRAGGING)
        }
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int) {
        // Left is dropped, since horizontal clamping keeps it fixed.
        sheetBehavior.z(top)
    }

    // Picks the state to settle into from the release velocity and position.
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val top: Int
        var targetState = BottomSheetBehavior.STATE_HALF_EXPANDED
        if (yvel < 0) {
            if (sheetBehavior.b) {
                targetState = BottomSheetBehavior.STATE_EXPANDED

            } else {
                top = releasedChild.top
                System.currentTimeMillis()
                // With E = 300, an upward release at top 250 expands, while one at top 400 stays
                // half expanded.
                if (top <= sheetBehavior.E) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        } else if (sheetBehavior.I && sheetBehavior.K(releasedChild, yvel)) {
            // Hides on a mostly vertical fling faster than d, or when the top is past the midpoint
            // of D() and T; with D() = 0 and T = 1000, any top over 500 hides.
            if ((abs(xvel) < abs(yvel) && yvel > sheetBehavior.d) ||
                (releasedChild.top > (sheetBehavior.D() + sheetBehavior.T) / 2)
            ) {
                targetState = BottomSheetBehavior.STATE_HIDDEN
            } else if (sheetBehavior.b ||
                (abs(releasedChild.top - sheetBehavior.D()) <
                        abs(releasedChild.top - sheetBehavior.E))
            ) {
                targetState = BottomSheetBehavior.STATE_EXPANDED
            }
        } else if (yvel == 0.0f || abs(xvel) > abs(yvel)) {
            // The release has no vertical speed or is mostly sideways, so position alone decides.
            top = releasedChild.top
            if (sheetBehavior.b) {
                val expandedDiff = Math.abs(top - sheetBehavior.D)
                val collapsedDiff = abs(top - sheetBehavior.G)
                // Ties collapse: top 200 with D = 0 and G = 400 gives 200 against 200.
                if (expandedDiff < collapsedDiff) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED

                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                val currentTop = top
                if (currentTop < sheetBehavior.E) {
                    if (currentTop < abs(currentTop - sheetBehavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    val mid = sheetBehavior.E
                    // Ties collapse here too: E = 300, G = 600 and top 450 give 150 against 150.
                    if (abs(currentTop - mid) >= abs(currentTop - sheetBehavior.G)) {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        } else {
            top = releasedChild.top
            // A downward fling that skipped the hide branch collapses unless b is unset and the
            // top is nearer E than G.
            if (sheetBehavior.b || abs(top - sheetBehavior.E) >= abs(top - sheetBehavior.G)) {
                targetState = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        sheetBehavior.L(releasedChild, true, targetState)
    }

    override fun clampViewPositionHorizontal(child: View, left: Int): Int {
        // Returning the current left stops sideways movement.
        return child.left
    }

    override fun clampViewPositionVertical(child: View, top: Int): Int {
        return kotlin.jvm.internal.i_2.b(top, sheetBehavior.D(), getViewVerticalDragRange())
    }

    override fun getViewVerticalDragRange(): Int {
       return if (sheetBehavior.I) {
            sheetBehavior.T
        } else {
           sheetBehavior.G
        }
    }
}
