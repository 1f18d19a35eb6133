/*
 * Casts each tap value to NumberedKey and forwards it to the board handler; any other value throws
 * ClassCastException.
 */
package app.board.overlay

import app.ads.NumberedKey
import app.di.BoardEventHandler

/** A number-pad key's tap, handed to the board's handler (as CellTapListener does for the other keys). */
class NumberTapCallback(private val index: Int, private val callback: BoardEventHandler) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback.invoke(value as NumberedKey)
    }
}
