/*
 * Turns each call into a call on a BoardEventHandler, and the index fixed at construction decides
 * how the incoming value is read. Index 0 casts the value to CellRCV and passes it straight to
 * callback.invoke. Every other index casts it to NumberedKey and sends it through onValue, which
 * passes the same key to callback.invoke. Because the index never changes, one instance always
 * expects one kind of argument.
 */
package app.board.overlay

import app.ads.NumberedKey
import app.di.BoardEventHandler
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV

class CellTapListener(
  private val index: Int,
  private val callback: BoardEventHandler
) : (Any?) -> Unit {

  /**
   * Sends the key to the handler unchanged, whatever the index.
   */
  fun onValue( k: NumberedKey) {

    fun dispatch(key: NumberedKey) {
      callback.invoke(key)
    }

    // Every branch, including else, runs the same dispatch call with the same key, so the index
    // has no effect on the outcome here.
    when (index) {
      1 -> dispatch(k)
      2 -> dispatch(k)
      3 -> dispatch(k)
      4 -> dispatch(k)
      5 -> dispatch(k)
      6 -> dispatch(k)
      7 -> dispatch(k)
      8 -> dispatch(k)
      9 -> dispatch(k)
      10 -> dispatch(k)
      11 -> dispatch(k)
      12 -> dispatch(k)
      13 -> dispatch(k)
      14 -> dispatch(k)
      15 -> dispatch(k)
      16 -> dispatch(k)
      17 -> dispatch(k)
      18 -> dispatch(k)
      19 -> dispatch(k)
      20 -> dispatch(k)
      21 -> dispatch(k)
      22 -> dispatch(k)
      23 -> dispatch(k)
      24 -> dispatch(k)
      25 -> dispatch(k)
      26 -> dispatch(k)
      27 -> dispatch(k)
      28 -> dispatch(k)
      else -> dispatch(k)
    }
  }

  /**
   * The casts below fail on a value of the wrong type, and on null, because both target types are
   * non-null.
   */
  override fun invoke(value: Any?) {

    when (index) {
      // Index 0 is the only branch that expects a cell position instead of a numbered key.
      0 -> {
        callback.invoke(value as CellRCV)
      }
      // Indexes 1 through 28 and the else branch all behave the same: cast to NumberedKey, then
      // call onValue.
      1 -> onValue(value as NumberedKey)
      2 -> onValue(value as NumberedKey)
      3 -> onValue(value as NumberedKey)
      4 -> onValue(value as NumberedKey)
      5 -> onValue(value as NumberedKey)
      6 -> onValue(value as NumberedKey)
      7 -> onValue(value as NumberedKey)
      8 -> onValue(value as NumberedKey)
      9 -> onValue(value as NumberedKey)
      10 -> onValue(value as NumberedKey)
      11 -> onValue(value as NumberedKey)
      12 -> onValue(value as NumberedKey)
      13 -> onValue(value as NumberedKey)
      14 -> onValue(value as NumberedKey)
      15 -> onValue(value as NumberedKey)
      16 -> onValue(value as NumberedKey)
      17 -> onValue(value as NumberedKey)
      18 -> onValue(value as NumberedKey)
      19 -> onValue(value as NumberedKey)
      20 -> onValue(value as NumberedKey)
      21 -> onValue(value as NumberedKey)
      22 -> onValue(value as NumberedKey)
      23 -> onValue(value as NumberedKey)
      24 -> onValue(value as NumberedKey)
      25 -> onValue(value as NumberedKey)
      26 -> onValue(value as NumberedKey)
      27 -> onValue(value as NumberedKey)
      28 -> onValue(value as NumberedKey)
      else -> onValue(value as NumberedKey)
    }
  }
}
