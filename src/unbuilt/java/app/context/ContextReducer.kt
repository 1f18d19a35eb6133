/*
 * Two reducers chosen by mode. Mode 0 joins context elements into a comma-separated string for
 * CombinedContext.toString. Any other mode merges one element into a context. The companion object
 * holds one instance of each.
 */
package app.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextReducer(private val mode: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (mode) {
      0 -> {
        val acc = p1 as String
        val element = p2 as CoroutineContext.Element
        // The first element gets no leading separator: "" then A gives "A", and adding B gives "A,
        // B".
        return if (acc.length == 0) element.toString() else acc + ", " + element
      }
      else -> {
        // Adds the element to the accumulated context, keeping the continuation interceptor last
        val context: CoroutineContext = p1 as CoroutineContext
        val element: CoroutineContext.Element = p2 as CoroutineContext.Element
        var result: CoroutineContext = element
        // Removing the element's key first means an element with the same key replaces the old one
        // instead of appearing twice.
        val removed = context.minusKey(element.key)
        // If the context held only that key, or nothing, the result is the element alone.
        if (removed !== EmptyCoroutineContext) {
          val interceptor = removed[ContinuationInterceptor]
          if (interceptor == null) {
            result = CombinedContext(element, removed)
          } else {
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyCoroutineContext) {
              result = CombinedContext(interceptor, result)
            } else {
              result = CombinedContext(interceptor, CombinedContext(element, left))
            }
          }
        }
        return result
      }
    }
  }

  companion object {
    val JOIN_ELEMENTS: ContextReducer = ContextReducer(0)
    val MINUS_KEY: ContextReducer = ContextReducer(1)
  }
}
