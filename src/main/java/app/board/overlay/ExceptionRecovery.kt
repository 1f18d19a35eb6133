/*
 * Wraps a function: indexes 0 and 1 feed it a NumberedKey and return Unit, while any other index
 * uses it to remap a Throwable, returning the result or null.
 */
package app.board.overlay

import app.ads.NumberedKey

internal class ExceptionRecovery(
  private val index: Int,
  private val block: (Any?) -> Any?
) : (Any?) -> Any? {
  override fun invoke(param: Any?): Any? = when (index) {
    0 -> {
      when (index) {
        0 -> block.invoke(param as NumberedKey)
        else -> block.invoke(param as NumberedKey)
      }
      Unit
    }

    1 -> {
      when (index) {
        0 -> block.invoke(param as NumberedKey)
        else -> block.invoke(param as NumberedKey)
      }
      Unit
    }

    else -> {
      // A param that is not a Throwable fails this cast outside runCatching, so it throws and is
      // not turned into null.
      val error = param as Throwable
      // Keeps the mapped throwable only when it still carries the original message
      runCatching {
        // A failure inside block, or a result that is not a Throwable, is caught here and becomes
        // null.
        val out = block.invoke( error) as Throwable
        // For example, an IllegalStateException with message "x" is also accepted when the mapped
        // message is "java.lang.IllegalStateException: x".
        if (error.message == out.message || out.message == error.toString()) {
          out
        } else {
          null
        }
      }.getOrNull()
    }
  }
}
