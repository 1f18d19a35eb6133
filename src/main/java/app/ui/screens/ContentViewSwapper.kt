/*
 * Puts a view, passed as an untyped value, into a FrameLayout using a mode fixed at construction.
 * Mode 0 appends it, and mode 1 or any other value first removes all children.
 */
package app.ui.screens

import android.view.View
import android.widget.FrameLayout

class ContentViewSwapper(private val container: FrameLayout, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-View argument throws here.
        swapContent(newView = p1 as View)
    }

    fun swapContent(newView: View) {
        when(mode) {
            COUPLE_VIEWS -> {
                container.addView(newView)
            }
            CLEAR_VIEWS -> {
                container.removeAllViews()
                container.addView(newView)
            }
            else -> {
                container.removeAllViews()
                container.addView(newView)
            }
        }
    }

    private companion object {
        private const val COUPLE_VIEWS: Int = 0b0

        private const val CLEAR_VIEWS: Int = 0b1
    }
}
