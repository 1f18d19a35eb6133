package hint

/**
 * The cells of one box as SessionHintView draws them: [a] rows by [b] columns (2x3 on the 6x6
 * board, 3x3 and 4x4 on the others), [c] the number of columns the width is divided into, and [d]
 * the cells, none highlighted at first.
 */
class HintGrid(@JvmField val a: Int, @JvmField val b: Int) {
    @JvmField val c: Int = maxOf(a, b)
    @JvmField val d: Array<Array<HintCell>> = Array(a) { Array(b) { HintCell() } }
}
