/*
 * Declares a continuation that carries a CoroutineContext and is resumed through resumeWith with
 * an untyped result.
 */
package app.context

import kotlin.coroutines.CoroutineContext

internal interface Continuation<in T> {
  val context: CoroutineContext

  fun resumeWith(result: Any?)
}
