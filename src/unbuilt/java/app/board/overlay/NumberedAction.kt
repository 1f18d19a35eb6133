/*
 * On each invocation, calls a BoardViewActionHandler with a number derived from the fixed index.
 */
package app.board.overlay

import app.di.BoardViewActionHandler

internal class NumberedAction(
  private val index: Int,
  private val action: BoardViewActionHandler
) : () -> Unit {
  override fun invoke() {
    dispatchAction()
  }

  fun dispatchAction() {

    fun dispatchAction(n: Int) {
      action.invoke(n)
    }

    // Indexes 0–7 send 9–16 and indexes 8–14 send 1–7. Any other index, including negatives, sends
    // 8. For example, index 3 sends 12 and index 10 sends 3.
    when (index) {
      0 -> dispatchAction(9)
      1 -> dispatchAction(10)
      2 -> dispatchAction(11)
      3 -> dispatchAction(12)
      4 -> dispatchAction(13)
      5 -> dispatchAction(14)
      6 -> dispatchAction(15)
      7 -> dispatchAction(16)

      8 -> dispatchAction(1)
      9 -> dispatchAction(2)
      10 -> dispatchAction(3)
      11 -> dispatchAction(4)
      12 -> dispatchAction(5)
      13 -> dispatchAction(6)
      14 -> dispatchAction(7)
      else -> dispatchAction(8)
    }
  }
}
