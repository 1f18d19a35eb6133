/*
 * A CoroutineContext made as a chain in which each node holds one element and the context to its
 * left. get searches from the newest node leftward. fold visits the left side first, so elements
 * come out in the order they were added. minusKey rebuilds only the nodes above the one it
 * removes. ContextReducer supplies the string join used by toString and the merge that builds
 * these nodes.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
  private val element: CoroutineContext.Element,
  private val left: CoroutineContext
) : CoroutineContext, Serializable {
  /**
   * Because left is folded first, a chain holding A and then B gives the operation A before B.
   */
  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(left.fold(initial, operation), element)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (!(other is CombinedContext)) return false
    // The count starts at 2 because the innermost node holds two elements: its own element and the
    // non-combined left.
    var size = 2
    var cur: CombinedContext = other
    while (true) {
      val next = cur.left
      if (next !is CombinedContext) break
      cur = next
      size++
    }
    var curSize = 2
    var cur2: CombinedContext = this
    while (true) {
      val next = cur2.left
      if (next !is CombinedContext) break
      cur2 = next
      curSize++
    }
    // With equal sizes, the loop below only checks that each element of this chain is found in
    // other, so order does not matter.
    if (size != curSize) return false
    var n: CombinedContext = this
    while (true) {
      if (other.get(n.element.key) != n.element) return false

      val next = n.left
      if (next !is CombinedContext) {
        // This assumes the innermost left is a single Element.
        val last = next as CoroutineContext.Element
        return other.get(last.key) == last
      }
      n = next
    }
  }

  override fun hashCode(): Int {
    // A sum does not depend on order, which matches equals ignoring element order.
    return left.hashCode() + element.hashCode()
  }

  override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    var cur: CombinedContext = this
    while (true) {
      val r = cur.element.get(key)
      if (r != null) return r
      val next = cur.left
      if (next !is CombinedContext) return next.get(key)
      cur = next
    }
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    // If this node holds the key, the node is dropped and its left side is returned as is. For
    // example, removing B's key from [A, B] gives A.
    element.get(key)?.let {
      return left
    }

    val newLeft = left.minusKey(key)
    // Returning this unchanged keeps untouched contexts shared instead of copied.
    return if (newLeft === left) {
      this
    } else {
      // When nothing is left on the left side, the node collapses to its bare element.
      if (newLeft === EmptyCoroutineContext)
        element
      else
        CombinedContext(element, newLeft)
    }
  }

  override fun toString(): String {
    // Two elements A and B print as "[A, B]".
    return "[" + fold("") { acc, element -> ContextReducer.JOIN_ELEMENTS.invoke(acc, element) as String } + "]"
  }
}
