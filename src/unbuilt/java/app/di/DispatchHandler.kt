/*
 * Adapts two-argument callbacks to several targets, with kind choosing the branch. Kind 0 plays a
 * sound and passes a view, plus a RateAppAction carrying the rating, to
 * BoardActivity.startZoomOut. Kinds 1 and 2 send a drag delta through onDrag. Any other kind
 * checks one coroutine context element against a SafeCollector's collectContext and returns a
 * running count. The file-level suppression lets the code reference the internal kotlinx types
 * SafeCollector and ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.view.View
import com.dranolio.BoardActivity
import com.dranolio.ui.features.navigation.board_screen.BoardView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import app.board.overlay.GestureCallbacks
import kotlin.coroutines.CoroutineContext

class DispatchHandler(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val userRating = (first as Number).toFloat()
                val activity = second as View
                val instance = target as BoardActivity

                BoardActivity.playSound(instance)

                BoardActivity.startZoomOut(instance, activity, RateAppAction(instance, userRating))

                return Unit
            }

            1 -> {
                onDrag((first as Number).toFloat(), (second as Number).toFloat())
                return Unit
            }

            2 -> {
                onDrag((first as Number).toFloat(), (second as Number).toFloat())
                return Unit
            }
            else -> {
                // Returns accumulator + 1 when the element matches the collector's own entry for
                // the same key. It returns Int.MIN_VALUE when a non-Job element differs, and
                // throws when a Job belongs elsewhere.
                val accumulator = (first as Number).toInt()
                val item = second as CoroutineContext.Element
                val key = item.key
                val collectJob = (target as SafeCollector<*>).collectContext[key]

                // A Job is compared by ancestry, not identity, because the emitting job may be a
                // scope coroutine nested inside the collector's job.
                if (key === Job) {
                    val unwrappedJob = collectJob as Job?
                    var childJob: Job? = item as Job?
                    // Climb out of scope coroutines until a job that is not one, or the collector's job, is reached
                    while (childJob != null && childJob !== unwrappedJob && childJob is ScopeCoroutine<*>) {
                        // If there is no parent handle, this becomes null and the climb ends.
                        childJob = childJob.parentHandle?.parent
                    }

                    // The climb must end exactly on the collector's job. A job from another
                    // coroutine ends elsewhere and triggers this exception.
                    if (childJob !== unwrappedJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $childJob, expected child of $unwrappedJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // If the collector has no Job and the climb ended on null, the element counts
                    // as a match but leaves the count unchanged.
                    return if (unwrappedJob != null) accumulator + 1 else accumulator
                } else {
                    // A non-Job element must be the same instance as the collector's entry for its
                    // key.
                    return if (item !== collectJob) Int.MIN_VALUE else accumulator + 1
                }
            }
        }
    }
    /**
     * Kind 1 adds the deltas to a BoardView's translation and redraws it. For example, translateX
     * 10 with dx -3 becomes 7. Any other kind forwards the deltas to GestureCallbacks.onScroll.
     */
    fun onDrag(dx: Float, dy: Float)  {
        when(kind) {
            1 -> {
                val instance = target as BoardView
                instance.translateX += dx; instance.translateY += dy
                instance.invalidate()
            }
            else -> {
                val instance = target as GestureCallbacks
                instance.onScroll(dx,dy)
            }
        }
    }
}
