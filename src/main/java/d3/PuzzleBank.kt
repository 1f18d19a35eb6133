/*
 * Holds fixed, fully solved grids for three board sizes, plus eight 4x4 grids of 0s and 1s.
 * miniPuzzle picks one of 48 6x6 grids with a when on miniIndex. The 9x9 and 16x16 grids are
 * separate getter properties, and every getter builds a new array each time it is read. The
 * comments below check a column, and for 6x6 also a block, of each grid; each 4x4 grid holds a
 * single 1 in every row and column.
 */
package d3

/**
 * The stored puzzles: complete, valid solutions that a new board digs its blanks from (47 for
 * 6x6, 3 for 9x9, 47 for 16x16, each picked by its index, 1-based), and the box patterns that
 * seed a generated 16x16 board (one box per box row and box column, so the seeds never clash).
 * Each grid is built on every read, so a caller may change the copy it gets.
 */
object PuzzleBank {
    /**
     * Plain mutable vars on a singleton: a value one caller sets stays for every later reader,
     * with no synchronisation. Inside this object only miniIndex is read.
     */
    var index = 0
    /**
     * Read by miniPuzzle on every call, so changing it changes which grid the next call builds.
     */
    var miniIndex = 0
    /**
     * The classicPuzzle getters do not read this; each of them always returns its own grid.
     */
    var classicIndex = 0
    var giantIndex = 0

    /** The 6x6 solution at [miniIndex]; an index outside 1..47 gives the first. */
    fun miniPuzzle(): Array<IntArray> = when (miniIndex) {
        // Anything other than 2..47 falls to the else grid, including the starting value 0, index
        // 1, negatives and 48 or more. Case 2: the first column is 1, 5, 2, 6, 3, 4 and the
        // top-left 2x3 block is 1, 3, 2 over 5, 4, 6, each holding 1..6 once.
        2 -> arrayOf(
            intArrayOf(1, 3, 2, 4, 6, 5),
            intArrayOf(5, 4, 6, 3, 2, 1),
            intArrayOf(2, 1, 4, 5, 3, 6),
            intArrayOf(6, 5, 3, 1, 4, 2),
            intArrayOf(3, 6, 1, 2, 5, 4),
            intArrayOf(4, 2, 5, 6, 1, 3),
        )
        // Case 3: the first column is 3, 2, 1, 6, 5, 4 and the top-left block is 3, 4, 6 over 2,
        // 5, 1, each holding 1..6 once.
        3 -> arrayOf(
            intArrayOf(3, 4, 6, 1, 2, 5),
            intArrayOf(2, 5, 1, 6, 3, 4),
            intArrayOf(1, 2, 4, 5, 6, 3),
            intArrayOf(6, 3, 5, 4, 1, 2),
            intArrayOf(5, 6, 2, 3, 4, 1),
            intArrayOf(4, 1, 3, 2, 5, 6),
        )
        // Case 4: the first column is 4, 6, 1, 5, 2, 3 and the top-left block is 4, 2, 5 over 6,
        // 3, 1.
        4 -> arrayOf(
            intArrayOf(4, 2, 5, 1, 6, 3),
            intArrayOf(6, 3, 1, 5, 4, 2),
            intArrayOf(1, 4, 3, 2, 5, 6),
            intArrayOf(5, 6, 2, 3, 1, 4),
            intArrayOf(2, 1, 6, 4, 3, 5),
            intArrayOf(3, 5, 4, 6, 2, 1),
        )
        // Case 5: the first column is 3, 2, 4, 5, 1, 6 and the top-left block is 3, 6, 5 over 2,
        // 1, 4, each holding 1..6 once.
        5 -> arrayOf(
            intArrayOf(3, 6, 5, 1, 4, 2),
            intArrayOf(2, 1, 4, 6, 5, 3),
            intArrayOf(4, 2, 6, 3, 1, 5),
            intArrayOf(5, 3, 1, 2, 6, 4),
            intArrayOf(1, 5, 2, 4, 3, 6),
            intArrayOf(6, 4, 3, 5, 2, 1),
        )
        // Case 6: the first column is 2, 3, 5, 4, 6, 1 and the top-left block is 2, 6, 4 over 3,
        // 1, 5.
        6 -> arrayOf(
            intArrayOf(2, 6, 4, 5, 1, 3),
            intArrayOf(3, 1, 5, 4, 6, 2),
            intArrayOf(5, 3, 6, 1, 2, 4),
            intArrayOf(4, 2, 1, 6, 3, 5),
            intArrayOf(6, 5, 2, 3, 4, 1),
            intArrayOf(1, 4, 3, 2, 5, 6),
        )
        // Case 7: the first column is 3, 2, 1, 6, 5, 4, the same as case 3, but the rows differ;
        // the top-left block is 3, 1, 5 over 2, 6, 4.
        7 -> arrayOf(
            intArrayOf(3, 1, 5, 6, 2, 4),
            intArrayOf(2, 6, 4, 1, 3, 5),
            intArrayOf(1, 4, 2, 5, 6, 3),
            intArrayOf(6, 5, 3, 4, 1, 2),
            intArrayOf(5, 2, 1, 3, 4, 6),
            intArrayOf(4, 3, 6, 2, 5, 1),
        )
        // Case 8: the first column is 2, 3, 1, 6, 5, 4 and the top-left block is 2, 1, 5 over 3,
        // 6, 4, each holding 1..6 once.
        8 -> arrayOf(
            intArrayOf(2, 1, 5, 3, 4, 6),
            intArrayOf(3, 6, 4, 2, 5, 1),
            intArrayOf(1, 4, 2, 6, 3, 5),
            intArrayOf(6, 5, 3, 1, 2, 4),
            intArrayOf(5, 2, 6, 4, 1, 3),
            intArrayOf(4, 3, 1, 5, 6, 2),
        )
        // Case 9: the first column is 4, 1, 3, 2, 6, 5 and the top-left block is 4, 5, 2 over 1,
        // 6, 3.
        9 -> arrayOf(
            intArrayOf(4, 5, 2, 6, 3, 1),
            intArrayOf(1, 6, 3, 5, 2, 4),
            intArrayOf(3, 4, 6, 1, 5, 2),
            intArrayOf(2, 1, 5, 4, 6, 3),
            intArrayOf(6, 2, 4, 3, 1, 5),
            intArrayOf(5, 3, 1, 2, 4, 6),
        )
        // Case 10: the first column is 4, 5, 1, 3, 2, 6 and the top-left block is 4, 1, 2 over 5,
        // 3, 6, each holding 1..6 once.
        10 -> arrayOf(
            intArrayOf(4, 1, 2, 5, 6, 3),
            intArrayOf(5, 3, 6, 4, 2, 1),
            intArrayOf(1, 6, 5, 3, 4, 2),
            intArrayOf(3, 2, 4, 1, 5, 6),
            intArrayOf(2, 5, 1, 6, 3, 4),
            intArrayOf(6, 4, 3, 2, 1, 5),
        )
        // Case 11: the first column is 5, 4, 1, 3, 2, 6 and the top-left block is 5, 3, 6 over 4,
        // 1, 2.
        11 -> arrayOf(
            intArrayOf(5, 3, 6, 1, 2, 4),
            intArrayOf(4, 1, 2, 3, 6, 5),
            intArrayOf(1, 2, 5, 6, 4, 3),
            intArrayOf(3, 6, 4, 2, 5, 1),
            intArrayOf(2, 5, 3, 4, 1, 6),
            intArrayOf(6, 4, 1, 5, 3, 2),
        )
        // Case 12: the first column is 3, 2, 4, 1, 5, 6 and the top-left block is 3, 4, 5 over 2,
        // 1, 6, each holding 1..6 once.
        12 -> arrayOf(
            intArrayOf(3, 4, 5, 2, 1, 6),
            intArrayOf(2, 1, 6, 3, 4, 5),
            intArrayOf(4, 6, 3, 1, 5, 2),
            intArrayOf(1, 5, 2, 4, 6, 3),
            intArrayOf(5, 3, 1, 6, 2, 4),
            intArrayOf(6, 2, 4, 5, 3, 1),
        )
        // Case 13: the first column is 6, 1, 2, 5, 3, 4 and the top-left block is 6, 2, 4 over 1,
        // 5, 3.
        13 -> arrayOf(
            intArrayOf(6, 2, 4, 3, 1, 5),
            intArrayOf(1, 5, 3, 4, 6, 2),
            intArrayOf(2, 3, 6, 1, 5, 4),
            intArrayOf(5, 4, 1, 6, 2, 3),
            intArrayOf(3, 1, 2, 5, 4, 6),
            intArrayOf(4, 6, 5, 2, 3, 1),
        )
        // Case 14: the first column is 4, 1, 2, 3, 6, 5 and the top-left block is 4, 3, 5 over 1,
        // 2, 6, each holding 1..6 once.
        14 -> arrayOf(
            intArrayOf(4, 3, 5, 6, 2, 1),
            intArrayOf(1, 2, 6, 5, 3, 4),
            intArrayOf(2, 6, 4, 1, 5, 3),
            intArrayOf(3, 5, 1, 4, 6, 2),
            intArrayOf(6, 4, 3, 2, 1, 5),
            intArrayOf(5, 1, 2, 3, 4, 6),
        )
        // Case 15: the first column is 2, 4, 6, 1, 3, 5 and the top-left block is 2, 6, 5 over 4,
        // 1, 3. Case 18 reuses these six rows.
        15 -> arrayOf(
            intArrayOf(2, 6, 5, 4, 3, 1),
            intArrayOf(4, 1, 3, 2, 5, 6),
            intArrayOf(6, 3, 4, 1, 2, 5),
            intArrayOf(1, 5, 2, 6, 4, 3),
            intArrayOf(3, 2, 1, 5, 6, 4),
            intArrayOf(5, 4, 6, 3, 1, 2),
        )
        // Case 16: the first column is 5, 2, 4, 3, 6, 1 and the top-left block is 5, 6, 3 over 2,
        // 1, 4, each holding 1..6 once.
        16 -> arrayOf(
            intArrayOf(5, 6, 3, 4, 2, 1),
            intArrayOf(2, 1, 4, 3, 5, 6),
            intArrayOf(4, 5, 6, 1, 3, 2),
            intArrayOf(3, 2, 1, 6, 4, 5),
            intArrayOf(6, 3, 2, 5, 1, 4),
            intArrayOf(1, 4, 5, 2, 6, 3),
        )
        // Case 17: the first column is 1, 4, 5, 2, 6, 3 and the top-left block is 1, 6, 5 over 4,
        // 3, 2.
        17 -> arrayOf(
            intArrayOf(1, 6, 5, 2, 3, 4),
            intArrayOf(4, 3, 2, 5, 6, 1),
            intArrayOf(5, 1, 3, 6, 4, 2),
            intArrayOf(2, 4, 6, 3, 1, 5),
            intArrayOf(6, 2, 1, 4, 5, 3),
            intArrayOf(3, 5, 4, 1, 2, 6),
        )
        // Case 18 holds the same six rows as case 15 in another order. Its first two rows match,
        // case 15's last two rows come third and fourth, and case 15's middle pair follows in
        // reverse. The first column is 2, 4, 3, 5, 1, 6.
        18 -> arrayOf(
            intArrayOf(2, 6, 5, 4, 3, 1),
            intArrayOf(4, 1, 3, 2, 5, 6),
            intArrayOf(3, 2, 1, 5, 6, 4),
            intArrayOf(5, 4, 6, 3, 1, 2),
            intArrayOf(1, 5, 2, 6, 4, 3),
            intArrayOf(6, 3, 4, 1, 2, 5),
        )
        // Case 19: the first column is 1, 5, 3, 6, 4, 2 and the top-left block is 1, 6, 2 over 5,
        // 3, 4, each holding 1..6 once.
        19 -> arrayOf(
            intArrayOf(1, 6, 2, 3, 5, 4),
            intArrayOf(5, 3, 4, 6, 1, 2),
            intArrayOf(3, 2, 5, 4, 6, 1),
            intArrayOf(6, 4, 1, 2, 3, 5),
            intArrayOf(4, 5, 6, 1, 2, 3),
            intArrayOf(2, 1, 3, 5, 4, 6),
        )
        // Case 20: the first column is 1, 2, 4, 3, 5, 6 and the top-left block is 1, 4, 6 over 2,
        // 3, 5.
        20 -> arrayOf(
            intArrayOf(1, 4, 6, 2, 5, 3),
            intArrayOf(2, 3, 5, 1, 6, 4),
            intArrayOf(4, 5, 2, 3, 1, 6),
            intArrayOf(3, 6, 1, 4, 2, 5),
            intArrayOf(5, 1, 3, 6, 4, 2),
            intArrayOf(6, 2, 4, 5, 3, 1),
        )
        // Case 21: the first column is 1, 6, 4, 3, 2, 5 and the top-left block is 1, 4, 5 over 6,
        // 3, 2, each holding 1..6 once.
        21 -> arrayOf(
            intArrayOf(1, 4, 5, 6, 2, 3),
            intArrayOf(6, 3, 2, 1, 5, 4),
            intArrayOf(4, 2, 1, 3, 6, 5),
            intArrayOf(3, 5, 6, 4, 1, 2),
            intArrayOf(2, 6, 4, 5, 3, 1),
            intArrayOf(5, 1, 3, 2, 4, 6),
        )
        // Case 22: the first column is 1, 5, 6, 3, 4, 2 and the top-left block is 1, 2, 6 over 5,
        // 4, 3. Its third and fourth rows are the same as case 30's.
        22 -> arrayOf(
            intArrayOf(1, 2, 6, 3, 5, 4),
            intArrayOf(5, 4, 3, 6, 1, 2),
            intArrayOf(6, 5, 2, 4, 3, 1),
            intArrayOf(3, 1, 4, 2, 6, 5),
            intArrayOf(4, 6, 1, 5, 2, 3),
            intArrayOf(2, 3, 5, 1, 4, 6),
        )
        // Case 23: the first column is 1, 6, 4, 3, 5, 2 and the top-left block is 1, 2, 4 over 6,
        // 5, 3, each holding 1..6 once.
        23 -> arrayOf(
            intArrayOf(1, 2, 4, 3, 6, 5),
            intArrayOf(6, 5, 3, 4, 1, 2),
            intArrayOf(4, 6, 2, 5, 3, 1),
            intArrayOf(3, 1, 5, 2, 4, 6),
            intArrayOf(5, 4, 1, 6, 2, 3),
            intArrayOf(2, 3, 6, 1, 5, 4),
        )
        // Case 24: the first column is 6, 4, 1, 5, 2, 3, the same as case 32, but the rows differ;
        // the top-left block is 6, 5, 3 over 4, 1, 2.
        24 -> arrayOf(
            intArrayOf(6, 5, 3, 4, 1, 2),
            intArrayOf(4, 1, 2, 6, 5, 3),
            intArrayOf(1, 2, 6, 5, 3, 4),
            intArrayOf(5, 3, 4, 1, 2, 6),
            intArrayOf(2, 6, 5, 3, 4, 1),
            intArrayOf(3, 4, 1, 2, 6, 5),
        )
        // Case 25: the first column is 4, 1, 5, 6, 2, 3 and the top-left block is 4, 3, 5 over 1,
        // 2, 6, each holding 1..6 once.
        25 -> arrayOf(
            intArrayOf(4, 3, 5, 2, 6, 1),
            intArrayOf(1, 2, 6, 3, 5, 4),
            intArrayOf(5, 4, 2, 1, 3, 6),
            intArrayOf(6, 1, 3, 4, 2, 5),
            intArrayOf(2, 5, 1, 6, 4, 3),
            intArrayOf(3, 6, 4, 5, 1, 2),
        )
        // Case 26: the first column is 4, 6, 3, 5, 1, 2 and the top-left block is 4, 1, 3 over 6,
        // 2, 5.
        26 -> arrayOf(
            intArrayOf(4, 1, 3, 2, 6, 5),
            intArrayOf(6, 2, 5, 1, 4, 3),
            intArrayOf(3, 6, 1, 4, 5, 2),
            intArrayOf(5, 4, 2, 6, 3, 1),
            intArrayOf(1, 5, 6, 3, 2, 4),
            intArrayOf(2, 3, 4, 5, 1, 6),
        )
        // Case 27: the first column is 1, 2, 4, 6, 5, 3 and the top-left block is 1, 4, 5 over 2,
        // 6, 3, each holding 1..6 once.
        27 -> arrayOf(
            intArrayOf(1, 4, 5, 2, 6, 3),
            intArrayOf(2, 6, 3, 1, 4, 5),
            intArrayOf(4, 3, 1, 6, 5, 2),
            intArrayOf(6, 5, 2, 4, 3, 1),
            intArrayOf(5, 1, 6, 3, 2, 4),
            intArrayOf(3, 2, 4, 5, 1, 6),
        )
        // Case 28: the first column is 6, 5, 4, 1, 3, 2 and the top-left block is 6, 1, 2 over 5,
        // 4, 3.
        28 -> arrayOf(
            intArrayOf(6, 1, 2, 3, 4, 5),
            intArrayOf(5, 4, 3, 2, 1, 6),
            intArrayOf(4, 3, 6, 5, 2, 1),
            intArrayOf(1, 2, 5, 6, 3, 4),
            intArrayOf(3, 6, 1, 4, 5, 2),
            intArrayOf(2, 5, 4, 1, 6, 3),
        )
        // Case 29: the first column is 2, 4, 5, 6, 3, 1 and the top-left block is 2, 6, 1 over 4,
        // 5, 3, each holding 1..6 once.
        29 -> arrayOf(
            intArrayOf(2, 6, 1, 5, 3, 4),
            intArrayOf(4, 5, 3, 6, 1, 2),
            intArrayOf(5, 3, 2, 1, 4, 6),
            intArrayOf(6, 1, 4, 3, 2, 5),
            intArrayOf(3, 2, 6, 4, 5, 1),
            intArrayOf(1, 4, 5, 2, 6, 3),
        )
        // Case 30: the first column is 2, 4, 6, 3, 1, 5 and the top-left block is 2, 3, 1 over 4,
        // 6, 5. Its middle two rows repeat case 22's.
        30 -> arrayOf(
            intArrayOf(2, 3, 1, 5, 4, 6),
            intArrayOf(4, 6, 5, 1, 2, 3),
            intArrayOf(6, 5, 2, 4, 3, 1),
            intArrayOf(3, 1, 4, 2, 6, 5),
            intArrayOf(1, 4, 6, 3, 5, 2),
            intArrayOf(5, 2, 3, 6, 1, 4),
        )
        // Case 31: the first column is 2, 4, 3, 5, 1, 6 and the top-left block is 2, 6, 3 over 4,
        // 1, 5. Its first row is also case 39's.
        31 -> arrayOf(
            intArrayOf(2, 6, 3, 1, 4, 5),
            intArrayOf(4, 1, 5, 6, 2, 3),
            intArrayOf(3, 4, 6, 2, 5, 1),
            intArrayOf(5, 2, 1, 4, 3, 6),
            intArrayOf(1, 3, 2, 5, 6, 4),
            intArrayOf(6, 5, 4, 3, 1, 2),
        )
        // Case 32: the first column is 6, 4, 1, 5, 2, 3 and the top-left block is 6, 3, 1 over 4,
        // 2, 5, each holding 1..6 once.
        32 -> arrayOf(
            intArrayOf(6, 3, 1, 2, 4, 5),
            intArrayOf(4, 2, 5, 3, 6, 1),
            intArrayOf(1, 6, 2, 4, 5, 3),
            intArrayOf(5, 4, 3, 6, 1, 2),
            intArrayOf(2, 1, 4, 5, 3, 6),
            intArrayOf(3, 5, 6, 1, 2, 4),
        )
        // Case 33: the first column is 2, 5, 1, 3, 6, 4 and the top-left block is 2, 1, 6 over 5,
        // 3, 4.
        33 -> arrayOf(
            intArrayOf(2, 1, 6, 4, 5, 3),
            intArrayOf(5, 3, 4, 6, 2, 1),
            intArrayOf(1, 4, 2, 5, 3, 6),
            intArrayOf(3, 6, 5, 2, 1, 4),
            intArrayOf(6, 2, 3, 1, 4, 5),
            intArrayOf(4, 5, 1, 3, 6, 2),
        )
        // Case 34: the first column is 4, 2, 3, 6, 1, 5 and the top-left block is 4, 3, 5 over 2,
        // 6, 1, each holding 1..6 once.
        34 -> arrayOf(
            intArrayOf(4, 3, 5, 1, 2, 6),
            intArrayOf(2, 6, 1, 5, 4, 3),
            intArrayOf(3, 1, 2, 4, 6, 5),
            intArrayOf(6, 5, 4, 2, 3, 1),
            intArrayOf(1, 4, 6, 3, 5, 2),
            intArrayOf(5, 2, 3, 6, 1, 4),
        )
        // Case 35: the first column is 4, 3, 2, 5, 1, 6 and the top-left block is 4, 6, 2 over 3,
        // 1, 5. Its first row is also case 36's.
        35 -> arrayOf(
            intArrayOf(4, 6, 2, 3, 1, 5),
            intArrayOf(3, 1, 5, 4, 6, 2),
            intArrayOf(2, 4, 1, 5, 3, 6),
            intArrayOf(5, 3, 6, 2, 4, 1),
            intArrayOf(1, 2, 3, 6, 5, 4),
            intArrayOf(6, 5, 4, 1, 2, 3),
        )
        // Case 36 shares its first row with case 35, but the rows below differ. The first column
        // is 4, 3, 6, 5, 2, 1 and the top-left block is 4, 6, 2 over 3, 5, 1.
        36 -> arrayOf(
            intArrayOf(4, 6, 2, 3, 1, 5),
            intArrayOf(3, 5, 1, 4, 2, 6),
            intArrayOf(6, 2, 3, 5, 4, 1),
            intArrayOf(5, 1, 4, 6, 3, 2),
            intArrayOf(2, 3, 5, 1, 6, 4),
            intArrayOf(1, 4, 6, 2, 5, 3),
        )
        // Case 37: the first column is 2, 1, 4, 6, 3, 5 and the top-left block is 2, 5, 6 over 1,
        // 3, 4, each holding 1..6 once.
        37 -> arrayOf(
            intArrayOf(2, 5, 6, 3, 4, 1),
            intArrayOf(1, 3, 4, 5, 6, 2),
            intArrayOf(4, 1, 5, 2, 3, 6),
            intArrayOf(6, 2, 3, 1, 5, 4),
            intArrayOf(3, 6, 1, 4, 2, 5),
            intArrayOf(5, 4, 2, 6, 1, 3),
        )
        // Case 38: the first column is 3, 6, 2, 5, 1, 4 and the top-left block is 3, 1, 5 over 6,
        // 4, 2.
        38 -> arrayOf(
            intArrayOf(3, 1, 5, 4, 2, 6),
            intArrayOf(6, 4, 2, 1, 5, 3),
            intArrayOf(2, 3, 4, 6, 1, 5),
            intArrayOf(5, 6, 1, 3, 4, 2),
            intArrayOf(1, 2, 6, 5, 3, 4),
            intArrayOf(4, 5, 3, 2, 6, 1),
        )
        // Case 39 shares its first row with case 31, but the rows below differ. The first column
        // is 2, 1, 4, 6, 5, 3 and the top-left block is 2, 6, 3 over 1, 4, 5.
        39 -> arrayOf(
            intArrayOf(2, 6, 3, 1, 4, 5),
            intArrayOf(1, 4, 5, 2, 6, 3),
            intArrayOf(4, 5, 2, 6, 3, 1),
            intArrayOf(6, 3, 1, 4, 5, 2),
            intArrayOf(5, 2, 6, 3, 1, 4),
            intArrayOf(3, 1, 4, 5, 2, 6),
        )
        // Case 40: the first column is 6, 3, 1, 5, 2, 4 and the top-left block is 6, 2, 5 over 3,
        // 4, 1, each holding 1..6 once.
        40 -> arrayOf(
            intArrayOf(6, 2, 5, 3, 4, 1),
            intArrayOf(3, 4, 1, 6, 2, 5),
            intArrayOf(1, 6, 2, 5, 3, 4),
            intArrayOf(5, 3, 4, 1, 6, 2),
            intArrayOf(2, 5, 3, 4, 1, 6),
            intArrayOf(4, 1, 6, 2, 5, 3),
        )
        // Case 41: the first column is 6, 4, 3, 2, 1, 5 and the top-left block is 6, 1, 2 over 4,
        // 5, 3.
        41 -> arrayOf(
            intArrayOf(6, 1, 2, 5, 3, 4),
            intArrayOf(4, 5, 3, 1, 2, 6),
            intArrayOf(3, 4, 1, 6, 5, 2),
            intArrayOf(2, 6, 5, 4, 1, 3),
            intArrayOf(1, 3, 6, 2, 4, 5),
            intArrayOf(5, 2, 4, 3, 6, 1),
        )
        // Case 42: the first column is 1, 4, 2, 5, 6, 3 and the top-left block is 1, 2, 6 over 4,
        // 5, 3, each holding 1..6 once.
        42 -> arrayOf(
            intArrayOf(1, 2, 6, 3, 4, 5),
            intArrayOf(4, 5, 3, 6, 1, 2),
            intArrayOf(2, 3, 1, 4, 5, 6),
            intArrayOf(5, 6, 4, 1, 2, 3),
            intArrayOf(6, 1, 5, 2, 3, 4),
            intArrayOf(3, 4, 2, 5, 6, 1),
        )
        // Case 43: the first column is 4, 1, 6, 2, 3, 5 and the top-left block is 4, 5, 6 over 1,
        // 3, 2.
        43 -> arrayOf(
            intArrayOf(4, 5, 6, 1, 2, 3),
            intArrayOf(1, 3, 2, 4, 6, 5),
            intArrayOf(6, 1, 5, 2, 3, 4),
            intArrayOf(2, 4, 3, 6, 5, 1),
            intArrayOf(3, 6, 4, 5, 1, 2),
            intArrayOf(5, 2, 1, 3, 4, 6),
        )
        // Case 44: the first column is 5, 1, 6, 2, 4, 3 and the top-left block is 5, 4, 6 over 1,
        // 3, 2, each holding 1..6 once.
        44 -> arrayOf(
            intArrayOf(5, 4, 6, 3, 2, 1),
            intArrayOf(1, 3, 2, 4, 6, 5),
            intArrayOf(6, 5, 3, 1, 4, 2),
            intArrayOf(2, 1, 4, 5, 3, 6),
            intArrayOf(4, 2, 5, 6, 1, 3),
            intArrayOf(3, 6, 1, 2, 5, 4),
        )
        // Case 45: the first column is 5, 3, 6, 2, 1, 4 and the top-left block is 5, 6, 1 over 3,
        // 2, 4.
        45 -> arrayOf(
            intArrayOf(5, 6, 1, 3, 4, 2),
            intArrayOf(3, 2, 4, 5, 1, 6),
            intArrayOf(6, 4, 5, 2, 3, 1),
            intArrayOf(2, 1, 3, 6, 5, 4),
            intArrayOf(1, 5, 2, 4, 6, 3),
            intArrayOf(4, 3, 6, 1, 2, 5),
        )
        // Case 46: the first column is 1, 6, 2, 5, 3, 4 and the top-left block is 1, 2, 4 over 6,
        // 5, 3, each holding 1..6 once.
        46 -> arrayOf(
            intArrayOf(1, 2, 4, 5, 6, 3),
            intArrayOf(6, 5, 3, 2, 1, 4),
            intArrayOf(2, 3, 6, 4, 5, 1),
            intArrayOf(5, 4, 1, 3, 2, 6),
            intArrayOf(3, 1, 5, 6, 4, 2),
            intArrayOf(4, 6, 2, 1, 3, 5),
        )
        // Case 47, the last numbered case: the first column is 3, 2, 1, 4, 5, 6 and the top-left
        // block is 3, 1, 6 over 2, 4, 5. The branch after it serves every other index.
        47 -> arrayOf(
            intArrayOf(3, 1, 6, 5, 2, 4),
            intArrayOf(2, 4, 5, 6, 3, 1),
            intArrayOf(1, 6, 2, 3, 4, 5),
            intArrayOf(4, 5, 3, 2, 1, 6),
            intArrayOf(5, 3, 1, 4, 6, 2),
            intArrayOf(6, 2, 4, 1, 5, 3),
        )
        else -> arrayOf(
            intArrayOf(6, 5, 4, 1, 3, 2),
            intArrayOf(1, 2, 3, 6, 4, 5),
            intArrayOf(2, 4, 1, 5, 6, 3),
            intArrayOf(5, 3, 6, 2, 1, 4),
            intArrayOf(4, 6, 2, 3, 5, 1),
            intArrayOf(3, 1, 5, 4, 2, 6),
        )
    }

    /**
     * A getter, so every read returns a new 9x9 array and changes to one copy never reach the
     * next. The first column is 6, 4, 2, 3, 8, 5, 9, 1, 7 and the top-left 3x3 box is 6, 1, 5 / 4,
     * 9, 3 / 2, 7, 8, each holding 1..9 once.
     */
    val classicPuzzle1: Array<IntArray>
        get() = arrayOf(
                intArrayOf(6, 1, 5, 9, 4, 3, 8, 7, 2),
                intArrayOf(4, 9, 3, 7, 2, 8, 5, 1, 6),
                intArrayOf(2, 7, 8, 1, 6, 5, 3, 9, 4),
                intArrayOf(3, 4, 7, 2, 8, 1, 9, 6, 5),
                intArrayOf(8, 2, 1, 6, 5, 9, 7, 4, 3),
                intArrayOf(5, 6, 9, 4, 3, 7, 1, 2, 8),
                intArrayOf(9, 5, 4, 3, 7, 2, 6, 8, 1),
                intArrayOf(1, 8, 6, 5, 9, 4, 2, 3, 7),
                intArrayOf(7, 3, 2, 8, 1, 6, 4, 5, 9),
            )

    /**
     * Also built on every read. The first column is 5, 4, 9, 7, 2, 3, 6, 1, 8 and the top-left 3x3
     * box is 5, 1, 2 / 4, 8, 7 / 9, 6, 3, each holding 1..9 once.
     */
    val classicPuzzle2: Array<IntArray>
        get() = arrayOf(
                intArrayOf(5, 1, 2, 3, 9, 6, 4, 7, 8),
                intArrayOf(4, 8, 7, 2, 5, 1, 9, 3, 6),
                intArrayOf(9, 6, 3, 7, 4, 8, 5, 2, 1),
                intArrayOf(7, 5, 8, 1, 2, 9, 3, 6, 4),
                intArrayOf(2, 9, 1, 6, 3, 4, 7, 8, 5),
                intArrayOf(3, 4, 6, 8, 7, 5, 2, 1, 9),
                intArrayOf(6, 7, 4, 5, 8, 2, 1, 9, 3),
                intArrayOf(1, 3, 9, 4, 6, 7, 8, 5, 2),
                intArrayOf(8, 2, 5, 9, 1, 3, 6, 4, 7),
            )

    /**
     * Also built on every read. The first column is 9, 4, 8, 2, 3, 6, 5, 1, 7 and the top-left 3x3
     * box is 9, 5, 2 / 4, 7, 6 / 8, 1, 3, each holding 1..9 once.
     */
    val classicPuzzle3: Array<IntArray>
        get() = arrayOf(
                intArrayOf(9, 5, 2, 7, 6, 4, 3, 1, 8),
                intArrayOf(4, 7, 6, 1, 3, 8, 2, 5, 9),
                intArrayOf(8, 1, 3, 5, 2, 9, 6, 7, 4),
                intArrayOf(2, 9, 1, 4, 5, 6, 7, 8, 3),
                intArrayOf(3, 8, 7, 9, 1, 2, 5, 4, 6),
                intArrayOf(6, 4, 5, 8, 7, 3, 1, 9, 2),
                intArrayOf(5, 6, 9, 3, 4, 7, 8, 2, 1),
                intArrayOf(1, 2, 8, 6, 9, 5, 4, 3, 7),
                intArrayOf(7, 3, 4, 2, 8, 1, 9, 6, 5),
            )

    /**
     * Each 16x16 getter builds a new 16-row array on every read, so a caller may blank cells in
     * its copy freely. giantPuzzle1's first column is 10, 3, 7, 6, 1, 9, 11, 8, 4, 5, 13, 16, 12,
     * 14, 2, 15: each of 1..16 once.
     */
    val giantPuzzle1: Array<IntArray>
        get() = arrayOf(
                intArrayOf(10, 9, 4, 2, 16, 12, 3, 11, 5, 6, 14, 8, 15, 7, 1, 13),
                intArrayOf(3, 11, 16, 12, 13, 15, 7, 1, 4, 10, 2, 9, 14, 6, 8, 5),
                intArrayOf(7, 1, 13, 15, 5, 14, 6, 8, 16, 3, 12, 11, 2, 10, 9, 4),
                intArrayOf(6, 8, 5, 14, 4, 2, 10, 9, 13, 7, 15, 1, 12, 3, 11, 16),
                intArrayOf(1, 12, 7, 13, 6, 5, 8, 15, 3, 11, 16, 2, 4, 9, 14, 10),
                intArrayOf(9, 14, 10, 4, 3, 16, 11, 2, 6, 8, 5, 15, 13, 1, 12, 7),
                intArrayOf(11, 2, 3, 16, 7, 13, 1, 12, 10, 9, 4, 14, 5, 8, 15, 6),
                intArrayOf(8, 15, 6, 5, 10, 4, 9, 14, 7, 1, 13, 12, 16, 11, 2, 3),
                intArrayOf(4, 10, 2, 11, 12, 1, 16, 3, 14, 5, 9, 6, 8, 13, 7, 15),
                intArrayOf(5, 6, 14, 9, 2, 11, 4, 10, 15, 13, 8, 7, 1, 16, 3, 12),
                intArrayOf(13, 7, 15, 8, 14, 9, 5, 6, 12, 16, 1, 3, 11, 4, 10, 2),
                intArrayOf(16, 3, 12, 1, 15, 8, 13, 7, 2, 4, 11, 10, 9, 5, 6, 14),
                intArrayOf(12, 16, 1, 7, 8, 6, 15, 13, 11, 2, 3, 4, 10, 14, 5, 9),
                intArrayOf(14, 5, 9, 10, 11, 3, 2, 4, 8, 15, 6, 13, 7, 12, 16, 1),
                intArrayOf(2, 4, 11, 3, 1, 7, 12, 16, 9, 14, 10, 5, 6, 15, 13, 8),
                intArrayOf(15, 13, 8, 6, 9, 10, 14, 5, 1, 12, 7, 16, 3, 2, 4, 11),
            )

    /**
     * giantPuzzle2's first column is 2, 14, 9, 13, 16, 10, 12, 6, 1, 11, 8, 3, 4, 5, 15, 7, each
     * of 1..16 once.
     */
    val giantPuzzle2: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 16, 3, 5, 14, 4, 11, 12, 6, 15, 9, 8, 7, 13, 1, 10),
                intArrayOf(14, 12, 11, 4, 2, 5, 3, 16, 10, 7, 13, 1, 15, 9, 8, 6),
                intArrayOf(9, 6, 8, 15, 13, 7, 1, 10, 12, 4, 14, 11, 5, 2, 3, 16),
                intArrayOf(13, 10, 1, 7, 9, 15, 8, 6, 16, 5, 2, 3, 4, 14, 11, 12),
                intArrayOf(16, 13, 5, 1, 12, 8, 4, 9, 2, 3, 6, 15, 11, 10, 7, 14),
                intArrayOf(10, 14, 7, 11, 6, 3, 15, 2, 13, 1, 16, 5, 8, 12, 4, 9),
                intArrayOf(12, 9, 4, 8, 16, 1, 5, 13, 14, 11, 10, 7, 3, 6, 15, 2),
                intArrayOf(6, 2, 15, 3, 10, 11, 7, 14, 9, 8, 12, 4, 1, 16, 5, 13),
                intArrayOf(1, 7, 16, 13, 8, 9, 12, 15, 5, 2, 3, 6, 14, 11, 10, 4),
                intArrayOf(11, 4, 10, 14, 3, 2, 6, 5, 7, 13, 1, 16, 9, 8, 12, 15),
                intArrayOf(8, 15, 12, 9, 1, 13, 16, 7, 4, 14, 11, 10, 2, 3, 6, 5),
                intArrayOf(3, 5, 6, 2, 11, 14, 10, 4, 15, 9, 8, 12, 13, 1, 16, 7),
                intArrayOf(4, 8, 14, 12, 5, 16, 2, 1, 11, 10, 7, 13, 6, 15, 9, 3),
                intArrayOf(5, 1, 2, 16, 4, 12, 14, 8, 3, 6, 15, 9, 10, 7, 13, 11),
                intArrayOf(15, 3, 9, 6, 7, 10, 13, 11, 8, 12, 4, 14, 16, 5, 2, 1),
                intArrayOf(7, 11, 13, 10, 15, 6, 9, 3, 1, 16, 5, 2, 12, 4, 14, 8),
            )

    /**
     * giantPuzzle3's first column is 15, 11, 13, 7, 9, 5, 16, 14, 4, 1, 6, 12, 8, 10, 3, 2, each
     * of 1..16 once.
     */
    val giantPuzzle3: Array<IntArray>
        get() = arrayOf(
                intArrayOf(15, 10, 16, 6, 5, 13, 2, 4, 8, 1, 14, 7, 9, 3, 11, 12),
                intArrayOf(11, 3, 9, 12, 16, 15, 10, 6, 2, 4, 5, 13, 14, 8, 7, 1),
                intArrayOf(13, 2, 5, 4, 14, 7, 8, 1, 3, 12, 9, 11, 16, 10, 15, 6),
                intArrayOf(7, 8, 14, 1, 9, 11, 3, 12, 10, 6, 16, 15, 5, 2, 13, 4),
                intArrayOf(9, 7, 12, 3, 6, 16, 11, 10, 15, 2, 4, 5, 1, 13, 14, 8),
                intArrayOf(5, 15, 4, 2, 1, 14, 13, 8, 7, 3, 12, 9, 6, 11, 16, 10),
                intArrayOf(16, 11, 6, 10, 4, 5, 15, 2, 13, 8, 1, 14, 12, 7, 9, 3),
                intArrayOf(14, 13, 1, 8, 12, 9, 7, 3, 11, 10, 6, 16, 4, 15, 5, 2),
                intArrayOf(4, 16, 2, 15, 8, 1, 5, 13, 14, 7, 3, 12, 10, 9, 6, 11),
                intArrayOf(1, 5, 8, 13, 3, 12, 14, 7, 9, 11, 10, 6, 2, 16, 4, 15),
                intArrayOf(6, 9, 10, 11, 2, 4, 16, 15, 5, 13, 8, 1, 3, 14, 12, 7),
                intArrayOf(12, 14, 3, 7, 10, 6, 9, 11, 16, 15, 2, 4, 8, 5, 1, 13),
                intArrayOf(8, 4, 13, 5, 7, 3, 1, 14, 12, 9, 11, 10, 15, 6, 2, 16),
                intArrayOf(10, 12, 11, 9, 15, 2, 6, 16, 4, 5, 13, 8, 7, 1, 3, 14),
                intArrayOf(3, 1, 7, 14, 11, 10, 12, 9, 6, 16, 15, 2, 13, 4, 8, 5),
                intArrayOf(2, 6, 15, 16, 13, 8, 4, 5, 1, 14, 7, 3, 11, 12, 10, 9),
            )

    /**
     * giantPuzzle4's first column is 2, 1, 12, 10, 3, 16, 8, 7, 15, 6, 4, 5, 11, 14, 13, 9, each
     * of 1..16 once.
     */
    val giantPuzzle4: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 14, 5, 7, 4, 12, 13, 3, 8, 1, 15, 11, 6, 16, 10, 9),
                intArrayOf(1, 11, 15, 8, 6, 10, 9, 16, 3, 12, 4, 13, 5, 7, 2, 14),
                intArrayOf(12, 13, 4, 3, 5, 2, 14, 7, 16, 10, 6, 9, 15, 8, 1, 11),
                intArrayOf(10, 9, 6, 16, 15, 1, 11, 8, 7, 2, 5, 14, 4, 3, 12, 13),
                intArrayOf(3, 4, 12, 9, 2, 7, 5, 11, 14, 16, 10, 6, 1, 13, 8, 15),
                intArrayOf(16, 6, 10, 14, 1, 8, 15, 13, 11, 7, 2, 5, 12, 9, 3, 4),
                intArrayOf(8, 15, 1, 13, 10, 16, 6, 14, 9, 3, 12, 4, 2, 11, 7, 5),
                intArrayOf(7, 5, 2, 11, 12, 3, 4, 9, 13, 8, 1, 15, 10, 14, 16, 6),
                intArrayOf(15, 7, 11, 1, 9, 6, 3, 10, 12, 4, 13, 8, 14, 2, 5, 16),
                intArrayOf(6, 3, 9, 10, 11, 15, 7, 1, 2, 5, 14, 16, 13, 12, 4, 8),
                intArrayOf(4, 8, 13, 12, 14, 5, 16, 2, 10, 6, 9, 3, 11, 1, 15, 7),
                intArrayOf(5, 16, 14, 2, 13, 4, 8, 12, 1, 15, 11, 7, 9, 10, 6, 3),
                intArrayOf(11, 2, 7, 15, 3, 9, 12, 6, 4, 13, 8, 1, 16, 5, 14, 10),
                intArrayOf(14, 10, 16, 5, 8, 13, 1, 4, 15, 11, 7, 2, 3, 6, 9, 12),
                intArrayOf(13, 1, 8, 4, 16, 14, 10, 5, 6, 9, 3, 12, 7, 15, 11, 2),
                intArrayOf(9, 12, 3, 6, 7, 11, 2, 15, 5, 14, 16, 10, 8, 4, 13, 1),
            )

    /**
     * giantPuzzle5's first column is 12, 9, 7, 2, 5, 4, 13, 6, 3, 10, 11, 1, 15, 8, 14, 16, each
     * of 1..16 once.
     */
    val giantPuzzle5: Array<IntArray>
        get() = arrayOf(
                intArrayOf(12, 11, 14, 4, 9, 15, 1, 5, 2, 3, 8, 6, 10, 7, 13, 16),
                intArrayOf(9, 1, 15, 5, 7, 16, 10, 13, 12, 11, 14, 4, 3, 2, 6, 8),
                intArrayOf(7, 10, 16, 13, 2, 8, 3, 6, 9, 1, 15, 5, 11, 12, 4, 14),
                intArrayOf(2, 3, 8, 6, 12, 14, 11, 4, 7, 10, 16, 13, 1, 9, 5, 15),
                intArrayOf(5, 15, 12, 1, 13, 9, 16, 10, 4, 14, 2, 11, 8, 6, 3, 7),
                intArrayOf(4, 14, 2, 11, 5, 12, 15, 1, 6, 8, 7, 3, 16, 13, 10, 9),
                intArrayOf(13, 16, 9, 10, 6, 7, 8, 3, 5, 15, 12, 1, 14, 4, 11, 2),
                intArrayOf(6, 8, 7, 3, 4, 2, 14, 11, 13, 16, 9, 10, 15, 5, 1, 12),
                intArrayOf(3, 7, 13, 8, 11, 6, 2, 14, 10, 9, 5, 16, 12, 1, 15, 4),
                intArrayOf(10, 9, 5, 16, 3, 13, 7, 8, 1, 12, 4, 15, 2, 11, 14, 6),
                intArrayOf(11, 2, 6, 14, 1, 4, 12, 15, 3, 7, 13, 8, 9, 10, 16, 5),
                intArrayOf(1, 12, 4, 15, 10, 5, 9, 16, 11, 2, 6, 14, 7, 3, 8, 13),
                intArrayOf(15, 4, 11, 12, 16, 1, 5, 9, 14, 6, 3, 2, 13, 8, 7, 10),
                intArrayOf(8, 13, 10, 7, 14, 3, 6, 2, 16, 5, 1, 9, 4, 15, 12, 11),
                intArrayOf(14, 6, 3, 2, 15, 11, 4, 12, 8, 13, 10, 7, 5, 16, 9, 1),
                intArrayOf(16, 5, 1, 9, 8, 10, 13, 7, 15, 4, 11, 12, 6, 14, 2, 3),
            )

    /**
     * giantPuzzle6's first column is 13, 3, 1, 12, 5, 4, 9, 15, 6, 14, 16, 7, 8, 2, 10, 11, each
     * of 1..16 once.
     */
    val giantPuzzle6: Array<IntArray>
        get() = arrayOf(
                intArrayOf(13, 8, 15, 16, 1, 10, 5, 7, 6, 9, 2, 12, 14, 11, 4, 3),
                intArrayOf(3, 11, 4, 14, 12, 2, 9, 6, 7, 5, 10, 1, 16, 8, 15, 13),
                intArrayOf(1, 10, 5, 7, 3, 11, 4, 14, 16, 15, 8, 13, 6, 2, 9, 12),
                intArrayOf(12, 2, 9, 6, 13, 8, 15, 16, 14, 4, 11, 3, 7, 10, 5, 1),
                intArrayOf(5, 13, 16, 8, 4, 1, 7, 10, 2, 6, 12, 15, 11, 3, 14, 9),
                intArrayOf(4, 1, 7, 10, 9, 3, 14, 11, 8, 16, 13, 5, 2, 12, 6, 15),
                intArrayOf(9, 3, 14, 11, 15, 12, 6, 2, 10, 7, 1, 4, 8, 13, 16, 5),
                intArrayOf(15, 12, 6, 2, 5, 13, 16, 8, 11, 14, 3, 9, 10, 1, 7, 4),
                intArrayOf(6, 9, 11, 3, 16, 15, 2, 12, 1, 10, 4, 14, 13, 5, 8, 7),
                intArrayOf(14, 4, 10, 1, 6, 9, 11, 3, 13, 8, 5, 7, 12, 15, 2, 16),
                intArrayOf(16, 15, 2, 12, 7, 5, 8, 13, 3, 11, 9, 6, 1, 4, 10, 14),
                intArrayOf(7, 5, 8, 13, 14, 4, 10, 1, 12, 2, 15, 16, 3, 9, 11, 6),
                intArrayOf(8, 16, 12, 15, 10, 7, 13, 5, 9, 3, 6, 2, 4, 14, 1, 11),
                intArrayOf(2, 6, 3, 9, 8, 16, 12, 15, 4, 1, 14, 11, 5, 7, 13, 10),
                intArrayOf(10, 7, 13, 5, 11, 14, 1, 4, 15, 12, 16, 8, 9, 6, 3, 2),
                intArrayOf(11, 14, 1, 4, 2, 6, 3, 9, 5, 13, 7, 10, 15, 16, 12, 8),
            )

    /**
     * giantPuzzle7's first column is 3, 15, 5, 6, 8, 9, 10, 11, 13, 1, 16, 14, 12, 4, 7, 2, each
     * of 1..16 once.
     */
    val giantPuzzle7: Array<IntArray>
        get() = arrayOf(
                intArrayOf(3, 13, 11, 12, 7, 9, 14, 15, 8, 16, 2, 6, 5, 1, 4, 10),
                intArrayOf(15, 14, 9, 7, 12, 11, 13, 3, 10, 1, 4, 5, 6, 16, 2, 8),
                intArrayOf(5, 1, 10, 4, 2, 8, 16, 6, 11, 13, 12, 3, 15, 14, 7, 9),
                intArrayOf(6, 16, 8, 2, 4, 10, 1, 5, 9, 14, 7, 15, 3, 13, 12, 11),
                intArrayOf(8, 2, 14, 6, 5, 13, 4, 10, 1, 7, 15, 9, 11, 12, 3, 16),
                intArrayOf(9, 7, 1, 15, 3, 16, 12, 11, 13, 4, 5, 10, 8, 2, 6, 14),
                intArrayOf(10, 4, 13, 5, 6, 14, 2, 8, 16, 12, 3, 11, 9, 7, 15, 1),
                intArrayOf(11, 12, 16, 3, 15, 1, 7, 9, 14, 2, 6, 8, 10, 4, 5, 13),
                intArrayOf(13, 5, 12, 10, 8, 7, 6, 14, 2, 3, 11, 16, 1, 15, 9, 4),
                intArrayOf(1, 15, 4, 9, 11, 2, 3, 16, 12, 5, 10, 13, 14, 6, 8, 7),
                intArrayOf(16, 3, 2, 11, 9, 4, 15, 1, 7, 6, 8, 14, 13, 5, 10, 12),
                intArrayOf(14, 6, 7, 8, 10, 12, 5, 13, 4, 15, 9, 1, 16, 3, 11, 2),
                intArrayOf(12, 10, 3, 13, 14, 15, 8, 7, 6, 11, 16, 2, 4, 9, 1, 5),
                intArrayOf(4, 9, 5, 1, 16, 6, 11, 2, 3, 10, 13, 12, 7, 8, 14, 15),
                intArrayOf(7, 8, 15, 14, 13, 3, 10, 12, 5, 9, 1, 4, 2, 11, 16, 6),
                intArrayOf(2, 11, 6, 16, 1, 5, 9, 4, 15, 8, 14, 7, 12, 10, 13, 3),
            )

    /**
     * giantPuzzle8's first column is 10, 15, 2, 9, 13, 1, 4, 16, 12, 3, 14, 5, 11, 7, 8, 6, each
     * of 1..16 once.
     */
    val giantPuzzle8: Array<IntArray>
        get() = arrayOf(
                intArrayOf(10, 6, 13, 12, 9, 1, 8, 14, 2, 16, 3, 7, 5, 15, 11, 4),
                intArrayOf(15, 11, 4, 5, 10, 13, 6, 12, 9, 1, 14, 8, 3, 2, 7, 16),
                intArrayOf(2, 7, 16, 3, 15, 4, 11, 5, 10, 13, 12, 6, 14, 9, 8, 1),
                intArrayOf(9, 8, 1, 14, 2, 16, 7, 3, 15, 4, 5, 11, 12, 10, 6, 13),
                intArrayOf(13, 12, 11, 10, 1, 6, 14, 9, 16, 8, 2, 3, 15, 4, 5, 7),
                intArrayOf(1, 14, 6, 9, 16, 8, 3, 2, 4, 7, 15, 5, 10, 13, 12, 11),
                intArrayOf(4, 5, 7, 15, 13, 11, 12, 10, 1, 6, 9, 14, 2, 16, 3, 8),
                intArrayOf(16, 3, 8, 2, 4, 7, 5, 15, 13, 11, 10, 12, 9, 1, 14, 6),
                intArrayOf(12, 1, 10, 6, 14, 9, 16, 8, 3, 2, 7, 4, 11, 5, 13, 15),
                intArrayOf(3, 4, 2, 7, 5, 15, 13, 11, 12, 10, 6, 1, 8, 14, 16, 9),
                intArrayOf(14, 16, 9, 8, 3, 2, 4, 7, 5, 15, 11, 13, 6, 12, 1, 10),
                intArrayOf(5, 13, 15, 11, 12, 10, 1, 6, 14, 9, 8, 16, 7, 3, 4, 2),
                intArrayOf(11, 10, 5, 13, 6, 12, 9, 1, 8, 14, 16, 2, 4, 7, 15, 3),
                intArrayOf(7, 15, 3, 4, 11, 5, 10, 13, 6, 12, 1, 9, 16, 8, 2, 14),
                intArrayOf(8, 2, 14, 16, 7, 3, 15, 4, 11, 5, 13, 10, 1, 6, 9, 12),
                intArrayOf(6, 9, 12, 1, 8, 14, 2, 16, 7, 3, 4, 15, 13, 11, 10, 5),
            )

    /**
     * giantPuzzle9's first column is 3, 16, 12, 1, 13, 2, 7, 4, 10, 15, 11, 8, 5, 14, 6, 9, each
     * of 1..16 once.
     */
    val giantPuzzle9: Array<IntArray>
        get() = arrayOf(
                intArrayOf(3, 8, 2, 14, 13, 1, 6, 10, 9, 12, 11, 4, 7, 15, 5, 16),
                intArrayOf(16, 15, 7, 5, 4, 12, 9, 11, 14, 3, 8, 2, 13, 10, 6, 1),
                intArrayOf(12, 11, 4, 9, 7, 16, 5, 15, 6, 1, 10, 13, 2, 8, 14, 3),
                intArrayOf(1, 10, 13, 6, 2, 3, 14, 8, 5, 16, 15, 7, 4, 11, 9, 12),
                intArrayOf(13, 6, 15, 1, 11, 2, 3, 14, 16, 7, 5, 8, 10, 9, 12, 4),
                intArrayOf(2, 14, 11, 3, 15, 13, 1, 6, 12, 4, 9, 10, 8, 5, 16, 7),
                intArrayOf(7, 5, 8, 16, 10, 4, 12, 9, 3, 2, 14, 11, 15, 6, 1, 13),
                intArrayOf(4, 9, 10, 12, 8, 7, 16, 5, 1, 13, 6, 15, 11, 14, 3, 2),
                intArrayOf(10, 12, 6, 4, 14, 8, 7, 16, 13, 15, 1, 5, 9, 3, 2, 11),
                intArrayOf(15, 1, 5, 13, 9, 11, 2, 3, 7, 8, 16, 14, 6, 12, 4, 10),
                intArrayOf(11, 3, 9, 2, 5, 15, 13, 1, 4, 10, 12, 6, 14, 16, 7, 8),
                intArrayOf(8, 16, 14, 7, 6, 10, 4, 12, 2, 11, 3, 9, 5, 1, 13, 15),
                intArrayOf(5, 13, 16, 15, 12, 9, 11, 2, 8, 14, 7, 3, 1, 4, 10, 6),
                intArrayOf(14, 7, 3, 8, 1, 6, 10, 4, 11, 9, 2, 12, 16, 13, 15, 5),
                intArrayOf(6, 4, 1, 10, 3, 14, 8, 7, 15, 5, 13, 16, 12, 2, 11, 9),
                intArrayOf(9, 2, 12, 11, 16, 5, 15, 13, 10, 6, 4, 1, 3, 7, 8, 14),
            )

    /**
     * giantPuzzle10's first column is 16, 5, 15, 11, 10, 12, 9, 4, 3, 7, 14, 13, 6, 8, 2, 1, each
     * of 1..16 once.
     */
    val giantPuzzle10: Array<IntArray>
        get() = arrayOf(
                intArrayOf(16, 4, 3, 8, 9, 5, 6, 7, 11, 2, 13, 12, 1, 15, 14, 10),
                intArrayOf(5, 9, 7, 6, 4, 16, 8, 3, 15, 1, 14, 10, 2, 11, 13, 12),
                intArrayOf(15, 10, 14, 1, 12, 11, 2, 13, 16, 8, 3, 4, 6, 5, 7, 9),
                intArrayOf(11, 12, 13, 2, 10, 15, 1, 14, 5, 6, 7, 9, 8, 16, 3, 4),
                intArrayOf(10, 5, 6, 14, 16, 12, 13, 8, 4, 3, 1, 15, 7, 9, 2, 11),
                intArrayOf(12, 16, 8, 13, 5, 10, 14, 6, 9, 7, 2, 11, 3, 4, 1, 15),
                intArrayOf(9, 11, 2, 7, 15, 4, 3, 1, 10, 14, 6, 5, 13, 12, 8, 16),
                intArrayOf(4, 15, 1, 3, 11, 9, 7, 2, 12, 13, 8, 16, 14, 10, 6, 5),
                intArrayOf(3, 1, 10, 15, 2, 7, 11, 12, 13, 16, 4, 8, 5, 14, 9, 6),
                intArrayOf(7, 2, 12, 11, 1, 3, 15, 10, 14, 5, 9, 6, 16, 13, 4, 8),
                intArrayOf(14, 6, 9, 5, 8, 13, 16, 4, 3, 15, 10, 1, 11, 7, 12, 2),
                intArrayOf(13, 8, 4, 16, 6, 14, 5, 9, 7, 11, 12, 2, 15, 3, 10, 1),
                intArrayOf(6, 7, 11, 9, 3, 8, 4, 15, 1, 10, 5, 14, 12, 2, 16, 13),
                intArrayOf(8, 3, 15, 4, 7, 6, 9, 11, 2, 12, 16, 13, 10, 1, 5, 14),
                intArrayOf(2, 13, 16, 12, 14, 1, 10, 5, 6, 9, 11, 7, 4, 8, 15, 3),
                intArrayOf(1, 14, 5, 10, 13, 2, 12, 16, 8, 4, 15, 3, 9, 6, 11, 7),
            )

    /**
     * giantPuzzle11's first column is 8, 15, 12, 6, 14, 13, 1, 2, 9, 4, 16, 11, 3, 5, 7, 10, each
     * of 1..16 once.
     */
    val giantPuzzle11: Array<IntArray>
        get() = arrayOf(
                intArrayOf(8, 3, 2, 9, 14, 11, 5, 12, 16, 1, 6, 10, 13, 4, 15, 7),
                intArrayOf(15, 7, 13, 4, 2, 9, 3, 8, 11, 14, 12, 5, 1, 16, 6, 10),
                intArrayOf(12, 5, 14, 11, 1, 16, 10, 6, 4, 13, 15, 7, 2, 9, 8, 3),
                intArrayOf(6, 10, 1, 16, 13, 4, 7, 15, 9, 2, 8, 3, 14, 11, 12, 5),
                intArrayOf(14, 12, 9, 5, 11, 10, 6, 1, 7, 16, 13, 15, 4, 3, 2, 8),
                intArrayOf(13, 15, 16, 7, 4, 3, 8, 2, 5, 9, 14, 12, 11, 10, 1, 6),
                intArrayOf(1, 6, 11, 10, 16, 7, 15, 13, 3, 4, 2, 8, 9, 5, 14, 12),
                intArrayOf(2, 8, 4, 3, 9, 5, 12, 14, 10, 11, 1, 6, 16, 7, 13, 15),
                intArrayOf(9, 14, 3, 12, 5, 6, 1, 11, 15, 10, 16, 13, 7, 8, 4, 2),
                intArrayOf(4, 2, 7, 8, 3, 12, 14, 9, 6, 5, 11, 1, 10, 15, 16, 13),
                intArrayOf(16, 13, 10, 15, 7, 8, 2, 4, 12, 3, 9, 14, 5, 6, 11, 1),
                intArrayOf(11, 1, 5, 6, 10, 15, 13, 16, 8, 7, 4, 2, 3, 12, 9, 14),
                intArrayOf(3, 9, 8, 14, 12, 1, 11, 5, 13, 6, 10, 16, 15, 2, 7, 4),
                intArrayOf(5, 11, 12, 1, 6, 13, 16, 10, 2, 15, 7, 4, 8, 14, 3, 9),
                intArrayOf(7, 4, 15, 2, 8, 14, 9, 3, 1, 12, 5, 11, 6, 13, 10, 16),
                intArrayOf(10, 16, 6, 13, 15, 2, 4, 7, 14, 8, 3, 9, 12, 1, 5, 11),
            )

    /**
     * giantPuzzle12's first column is 10, 9, 11, 14, 16, 8, 5, 13, 1, 15, 7, 12, 2, 3, 4, 6, each
     * of 1..16 once.
     */
    val giantPuzzle12: Array<IntArray>
        get() = arrayOf(
                intArrayOf(10, 7, 3, 13, 2, 11, 5, 15, 4, 1, 9, 8, 6, 16, 12, 14),
                intArrayOf(9, 1, 4, 8, 3, 10, 13, 7, 6, 12, 14, 16, 2, 5, 15, 11),
                intArrayOf(11, 15, 2, 5, 6, 14, 16, 12, 3, 7, 10, 13, 4, 8, 1, 9),
                intArrayOf(14, 12, 6, 16, 4, 9, 8, 1, 2, 15, 11, 5, 3, 13, 7, 10),
                intArrayOf(16, 14, 12, 4, 1, 8, 3, 9, 15, 11, 5, 6, 7, 2, 10, 13),
                intArrayOf(8, 9, 1, 3, 7, 13, 2, 10, 12, 14, 16, 4, 15, 6, 11, 5),
                intArrayOf(5, 11, 15, 6, 12, 16, 4, 14, 7, 10, 13, 2, 1, 3, 9, 8),
                intArrayOf(13, 10, 7, 2, 15, 5, 6, 11, 1, 9, 8, 3, 12, 4, 14, 16),
                intArrayOf(1, 4, 16, 9, 8, 7, 10, 3, 5, 6, 12, 14, 13, 11, 2, 15),
                intArrayOf(15, 2, 13, 11, 5, 12, 14, 6, 8, 3, 7, 10, 16, 9, 4, 1),
                intArrayOf(7, 3, 8, 10, 13, 15, 11, 2, 16, 4, 1, 9, 5, 14, 6, 12),
                intArrayOf(12, 6, 5, 14, 16, 1, 9, 4, 13, 2, 15, 11, 8, 10, 3, 7),
                intArrayOf(2, 13, 10, 15, 11, 6, 12, 5, 9, 8, 3, 7, 14, 1, 16, 4),
                intArrayOf(3, 8, 9, 7, 10, 2, 15, 13, 14, 16, 4, 1, 11, 12, 5, 6),
                intArrayOf(4, 16, 14, 1, 9, 3, 7, 8, 11, 5, 6, 12, 10, 15, 13, 2),
                intArrayOf(6, 5, 11, 12, 14, 4, 1, 16, 10, 13, 2, 15, 9, 7, 8, 3),
            )

    /**
     * giantPuzzle13's first column is 15, 9, 12, 2, 16, 3, 1, 6, 4, 5, 8, 7, 14, 10, 13, 11, each
     * of 1..16 once.
     */
    val giantPuzzle13: Array<IntArray>
        get() = arrayOf(
                intArrayOf(15, 13, 3, 7, 1, 4, 9, 11, 5, 16, 14, 2, 10, 12, 6, 8),
                intArrayOf(9, 11, 1, 4, 16, 5, 2, 14, 8, 6, 10, 12, 13, 15, 3, 7),
                intArrayOf(12, 10, 6, 8, 3, 7, 15, 13, 4, 1, 11, 9, 14, 2, 16, 5),
                intArrayOf(2, 14, 16, 5, 6, 8, 12, 10, 7, 3, 13, 15, 11, 9, 1, 4),
                intArrayOf(16, 5, 9, 11, 2, 14, 6, 8, 10, 12, 7, 3, 4, 1, 15, 13),
                intArrayOf(3, 7, 12, 10, 15, 13, 1, 4, 11, 9, 5, 16, 8, 6, 2, 14),
                intArrayOf(1, 4, 15, 13, 9, 11, 16, 5, 14, 2, 8, 6, 7, 3, 12, 10),
                intArrayOf(6, 8, 2, 14, 12, 10, 3, 7, 13, 15, 4, 1, 5, 16, 9, 11),
                intArrayOf(4, 9, 13, 1, 11, 16, 5, 2, 6, 14, 12, 8, 15, 7, 10, 3),
                intArrayOf(5, 2, 11, 16, 14, 6, 8, 12, 3, 10, 15, 7, 9, 4, 13, 1),
                intArrayOf(8, 12, 14, 6, 10, 3, 7, 15, 1, 13, 9, 4, 2, 5, 11, 16),
                intArrayOf(7, 15, 10, 3, 13, 1, 4, 9, 16, 11, 2, 5, 12, 8, 14, 6),
                intArrayOf(14, 6, 5, 2, 8, 12, 10, 3, 15, 7, 1, 13, 16, 11, 4, 9),
                intArrayOf(10, 3, 8, 12, 7, 15, 13, 1, 9, 4, 16, 11, 6, 14, 5, 2),
                intArrayOf(13, 1, 7, 15, 4, 9, 11, 16, 2, 5, 6, 14, 3, 10, 8, 12),
                intArrayOf(11, 16, 4, 9, 5, 2, 14, 6, 12, 8, 3, 10, 1, 13, 7, 15),
            )

    /**
     * giantPuzzle14's first column is 8, 13, 6, 9, 14, 7, 10, 1, 15, 2, 5, 4, 11, 16, 3, 12, each
     * of 1..16 once.
     */
    val giantPuzzle14: Array<IntArray>
        get() = arrayOf(
                intArrayOf(8, 11, 14, 4, 9, 16, 7, 15, 10, 2, 6, 3, 1, 12, 13, 5),
                intArrayOf(13, 12, 1, 5, 6, 3, 10, 2, 7, 15, 9, 16, 14, 11, 8, 4),
                intArrayOf(6, 3, 10, 2, 8, 11, 14, 4, 1, 5, 13, 12, 7, 16, 9, 15),
                intArrayOf(9, 16, 7, 15, 13, 12, 1, 5, 14, 4, 8, 11, 10, 3, 6, 2),
                intArrayOf(14, 4, 11, 6, 7, 15, 16, 8, 3, 13, 10, 2, 12, 5, 1, 9),
                intArrayOf(7, 15, 16, 8, 1, 5, 12, 9, 11, 6, 14, 4, 3, 2, 10, 13),
                intArrayOf(10, 2, 3, 13, 14, 4, 11, 6, 12, 9, 1, 5, 16, 15, 7, 8),
                intArrayOf(1, 5, 12, 9, 10, 2, 3, 13, 16, 8, 7, 15, 11, 4, 14, 6),
                intArrayOf(15, 14, 8, 11, 5, 7, 9, 16, 6, 3, 4, 10, 13, 1, 2, 12),
                intArrayOf(2, 1, 13, 12, 4, 10, 6, 3, 9, 16, 5, 7, 8, 14, 15, 11),
                intArrayOf(5, 7, 9, 16, 2, 1, 13, 12, 8, 11, 15, 14, 6, 10, 4, 3),
                intArrayOf(4, 10, 6, 3, 15, 14, 8, 11, 13, 12, 2, 1, 9, 7, 5, 16),
                intArrayOf(11, 6, 4, 10, 16, 8, 15, 14, 2, 1, 3, 13, 5, 9, 12, 7),
                intArrayOf(16, 8, 15, 14, 12, 9, 5, 7, 4, 10, 11, 6, 2, 13, 3, 1),
                intArrayOf(3, 13, 2, 1, 11, 6, 4, 10, 5, 7, 12, 9, 15, 8, 16, 14),
                intArrayOf(12, 9, 5, 7, 3, 13, 2, 1, 15, 14, 16, 8, 4, 6, 11, 10),
            )

    /**
     * giantPuzzle15's first column is 6, 11, 10, 2, 8, 9, 7, 14, 13, 15, 12, 1, 16, 4, 5, 3, each
     * of 1..16 once.
     */
    val giantPuzzle15: Array<IntArray>
        get() = arrayOf(
                intArrayOf(6, 3, 14, 13, 15, 10, 4, 7, 11, 1, 16, 9, 8, 2, 5, 12),
                intArrayOf(11, 16, 9, 1, 12, 2, 5, 8, 6, 13, 3, 14, 7, 10, 4, 15),
                intArrayOf(10, 4, 7, 15, 1, 11, 16, 9, 2, 12, 5, 8, 14, 6, 3, 13),
                intArrayOf(2, 5, 8, 12, 13, 6, 3, 14, 10, 15, 4, 7, 9, 11, 16, 1),
                intArrayOf(8, 6, 13, 3, 4, 14, 10, 15, 7, 16, 11, 1, 12, 9, 2, 5),
                intArrayOf(9, 2, 12, 5, 3, 8, 6, 13, 14, 4, 10, 15, 1, 7, 11, 16),
                intArrayOf(7, 11, 1, 16, 5, 9, 2, 12, 8, 3, 6, 13, 15, 14, 10, 4),
                intArrayOf(14, 10, 15, 4, 16, 7, 11, 1, 9, 5, 2, 12, 13, 8, 6, 3),
                intArrayOf(13, 14, 4, 10, 11, 15, 7, 16, 1, 2, 9, 5, 3, 12, 8, 6),
                intArrayOf(15, 7, 16, 11, 2, 1, 9, 5, 12, 6, 8, 3, 4, 13, 14, 10),
                intArrayOf(12, 8, 3, 6, 10, 13, 14, 4, 15, 11, 7, 16, 5, 1, 9, 2),
                intArrayOf(1, 9, 5, 2, 6, 12, 8, 3, 13, 10, 14, 4, 16, 15, 7, 11),
                intArrayOf(16, 1, 2, 9, 8, 5, 12, 6, 3, 14, 13, 10, 11, 4, 15, 7),
                intArrayOf(4, 15, 11, 7, 9, 16, 1, 2, 5, 8, 12, 6, 10, 3, 13, 14),
                intArrayOf(5, 12, 6, 8, 14, 3, 13, 10, 4, 7, 15, 11, 2, 16, 1, 9),
                intArrayOf(3, 13, 10, 14, 7, 4, 15, 11, 16, 9, 1, 2, 6, 5, 12, 8),
            )

    /**
     * giantPuzzle16's first column is 8, 15, 14, 9, 6, 1, 16, 10, 2, 5, 12, 13, 11, 3, 4, 7, each
     * of 1..16 once.
     */
    val giantPuzzle16: Array<IntArray>
        get() = arrayOf(
                intArrayOf(8, 11, 2, 10, 14, 5, 3, 6, 13, 9, 4, 1, 7, 16, 15, 12),
                intArrayOf(15, 7, 12, 16, 8, 2, 11, 10, 5, 14, 3, 6, 4, 1, 9, 13),
                intArrayOf(14, 3, 5, 6, 9, 13, 4, 1, 12, 15, 7, 16, 11, 10, 8, 2),
                intArrayOf(9, 4, 13, 1, 15, 12, 7, 16, 2, 8, 11, 10, 3, 6, 14, 5),
                intArrayOf(6, 5, 4, 9, 1, 7, 13, 15, 11, 16, 12, 8, 2, 14, 10, 3),
                intArrayOf(1, 13, 7, 15, 16, 11, 12, 8, 3, 10, 2, 14, 5, 9, 6, 4),
                intArrayOf(16, 12, 11, 8, 10, 3, 2, 14, 4, 6, 5, 9, 13, 15, 1, 7),
                intArrayOf(10, 2, 3, 14, 6, 4, 5, 9, 7, 1, 13, 15, 12, 8, 16, 11),
                intArrayOf(2, 8, 10, 3, 5, 6, 14, 4, 1, 13, 9, 7, 15, 11, 12, 16),
                intArrayOf(5, 14, 6, 4, 13, 1, 9, 7, 16, 12, 15, 11, 8, 3, 2, 10),
                intArrayOf(12, 15, 16, 11, 2, 10, 8, 3, 6, 5, 14, 4, 9, 7, 13, 1),
                intArrayOf(13, 9, 1, 7, 12, 16, 15, 11, 10, 2, 8, 3, 14, 4, 5, 6),
                intArrayOf(11, 16, 8, 2, 3, 14, 10, 5, 9, 4, 6, 13, 1, 12, 7, 15),
                intArrayOf(3, 10, 14, 5, 4, 9, 6, 13, 15, 7, 1, 12, 16, 2, 11, 8),
                intArrayOf(4, 6, 9, 13, 7, 15, 1, 12, 8, 11, 16, 2, 10, 5, 3, 14),
                intArrayOf(7, 1, 15, 12, 11, 8, 16, 2, 14, 3, 10, 5, 6, 13, 4, 9),
            )

    /**
     * giantPuzzle17's first column is 6, 11, 9, 12, 4, 13, 15, 8, 10, 2, 7, 14, 5, 3, 1, 16, each
     * of 1..16 once.
     */
    val giantPuzzle17: Array<IntArray>
        get() = arrayOf(
                intArrayOf(6, 1, 14, 4, 13, 5, 11, 10, 15, 2, 16, 12, 3, 9, 7, 8),
                intArrayOf(11, 5, 10, 13, 8, 3, 9, 7, 4, 14, 1, 6, 16, 12, 2, 15),
                intArrayOf(9, 3, 7, 8, 15, 16, 12, 2, 13, 10, 5, 11, 1, 6, 14, 4),
                intArrayOf(12, 16, 2, 15, 4, 1, 6, 14, 8, 7, 3, 9, 5, 11, 10, 13),
                intArrayOf(4, 2, 1, 12, 6, 14, 13, 5, 9, 16, 7, 15, 10, 8, 3, 11),
                intArrayOf(13, 14, 5, 6, 11, 10, 8, 3, 12, 1, 2, 4, 7, 15, 16, 9),
                intArrayOf(15, 7, 16, 9, 12, 2, 4, 1, 11, 3, 10, 8, 14, 13, 5, 6),
                intArrayOf(8, 10, 3, 11, 9, 7, 15, 16, 6, 5, 14, 13, 2, 4, 1, 12),
                intArrayOf(10, 11, 8, 5, 3, 9, 7, 15, 1, 13, 6, 14, 12, 2, 4, 16),
                intArrayOf(2, 12, 4, 16, 1, 6, 14, 13, 3, 15, 9, 7, 11, 10, 8, 5),
                intArrayOf(7, 9, 15, 3, 16, 12, 2, 4, 5, 8, 11, 10, 6, 14, 13, 1),
                intArrayOf(14, 6, 13, 1, 5, 11, 10, 8, 16, 4, 12, 2, 9, 7, 15, 3),
                intArrayOf(5, 13, 11, 14, 10, 8, 3, 9, 2, 6, 4, 1, 15, 16, 12, 7),
                intArrayOf(3, 8, 9, 10, 7, 15, 16, 12, 14, 11, 13, 5, 4, 1, 6, 2),
                intArrayOf(1, 4, 6, 2, 14, 13, 5, 11, 7, 12, 15, 16, 8, 3, 9, 10),
                intArrayOf(16, 15, 12, 7, 2, 4, 1, 6, 10, 9, 8, 3, 13, 5, 11, 14),
            )

    /**
     * giantPuzzle18's first column is 14, 7, 3, 9, 11, 5, 6, 8, 10, 12, 13, 1, 4, 2, 16, 15, each
     * of 1..16 once.
     */
    val giantPuzzle18: Array<IntArray>
        get() = arrayOf(
                intArrayOf(14, 6, 12, 16, 2, 11, 7, 1, 15, 13, 9, 8, 4, 3, 5, 10),
                intArrayOf(7, 11, 1, 2, 15, 8, 9, 13, 4, 10, 3, 5, 16, 14, 6, 12),
                intArrayOf(3, 5, 10, 4, 16, 6, 14, 12, 2, 1, 7, 11, 15, 9, 8, 13),
                intArrayOf(9, 8, 13, 15, 4, 5, 3, 10, 16, 12, 14, 6, 2, 7, 11, 1),
                intArrayOf(11, 16, 14, 12, 1, 2, 8, 7, 13, 9, 5, 15, 10, 6, 4, 3),
                intArrayOf(5, 15, 9, 13, 10, 4, 6, 3, 12, 14, 11, 16, 1, 8, 2, 7),
                intArrayOf(6, 4, 3, 10, 12, 16, 11, 14, 1, 7, 8, 2, 13, 5, 15, 9),
                intArrayOf(8, 2, 7, 1, 13, 15, 5, 9, 10, 3, 6, 4, 12, 11, 16, 14),
                intArrayOf(10, 9, 4, 5, 6, 3, 12, 16, 11, 2, 1, 14, 8, 13, 7, 15),
                intArrayOf(12, 3, 16, 6, 11, 14, 1, 2, 8, 15, 13, 7, 5, 10, 9, 4),
                intArrayOf(13, 7, 15, 8, 5, 9, 10, 4, 6, 16, 12, 3, 11, 1, 14, 2),
                intArrayOf(1, 14, 2, 11, 8, 7, 13, 15, 5, 4, 10, 9, 6, 12, 3, 16),
                intArrayOf(4, 13, 5, 9, 3, 10, 16, 6, 14, 11, 2, 12, 7, 15, 1, 8),
                intArrayOf(2, 12, 11, 14, 7, 1, 15, 8, 9, 5, 4, 13, 3, 16, 10, 6),
                intArrayOf(16, 10, 6, 3, 14, 12, 2, 11, 7, 8, 15, 1, 9, 4, 13, 5),
                intArrayOf(15, 1, 8, 7, 9, 13, 4, 5, 3, 6, 16, 10, 14, 2, 12, 11),
            )

    /**
     * giantPuzzle19's first column is 7, 2, 9, 10, 4, 3, 11, 15, 6, 8, 16, 13, 1, 12, 14, 5, each
     * of 1..16 once.
     */
    val giantPuzzle19: Array<IntArray>
        get() = arrayOf(
                intArrayOf(7, 13, 11, 14, 3, 6, 1, 10, 5, 2, 16, 4, 8, 9, 12, 15),
                intArrayOf(2, 16, 4, 5, 15, 8, 12, 9, 14, 7, 13, 11, 6, 10, 1, 3),
                intArrayOf(9, 8, 15, 12, 11, 13, 14, 7, 1, 10, 6, 3, 16, 2, 5, 4),
                intArrayOf(10, 6, 3, 1, 4, 16, 5, 2, 12, 9, 8, 15, 13, 7, 14, 11),
                intArrayOf(4, 12, 9, 16, 7, 14, 8, 15, 13, 11, 1, 10, 5, 3, 6, 2),
                intArrayOf(3, 5, 2, 6, 9, 12, 16, 4, 8, 15, 14, 7, 1, 11, 13, 10),
                intArrayOf(11, 1, 10, 13, 2, 5, 6, 3, 16, 4, 12, 9, 14, 15, 8, 7),
                intArrayOf(15, 14, 7, 8, 10, 1, 13, 11, 6, 3, 5, 2, 12, 4, 16, 9),
                intArrayOf(6, 4, 5, 2, 12, 15, 9, 16, 7, 8, 11, 14, 3, 13, 10, 1),
                intArrayOf(8, 11, 14, 7, 1, 3, 10, 13, 2, 6, 4, 5, 15, 16, 9, 12),
                intArrayOf(16, 15, 12, 9, 14, 11, 7, 8, 10, 13, 3, 1, 4, 6, 2, 5),
                intArrayOf(13, 3, 1, 10, 5, 4, 2, 6, 9, 16, 15, 12, 11, 8, 7, 14),
                intArrayOf(1, 2, 6, 3, 16, 9, 4, 5, 15, 12, 7, 8, 10, 14, 11, 13),
                intArrayOf(12, 7, 8, 15, 13, 10, 11, 14, 3, 1, 2, 6, 9, 5, 4, 16),
                intArrayOf(14, 10, 13, 11, 6, 2, 3, 1, 4, 5, 9, 16, 7, 12, 15, 8),
                intArrayOf(5, 9, 16, 4, 8, 7, 15, 12, 11, 14, 10, 13, 2, 1, 3, 6),
            )

    /**
     * giantPuzzle20's first column is 14, 15, 1, 13, 6, 3, 4, 12, 2, 8, 5, 11, 16, 9, 10, 7, each
     * of 1..16 once.
     */
    val giantPuzzle20: Array<IntArray>
        get() = arrayOf(
                intArrayOf(14, 10, 4, 5, 3, 16, 8, 13, 12, 7, 11, 1, 15, 2, 6, 9),
                intArrayOf(15, 9, 6, 2, 4, 10, 5, 14, 3, 16, 8, 13, 1, 11, 12, 7),
                intArrayOf(1, 7, 12, 11, 6, 9, 2, 15, 4, 10, 5, 14, 13, 8, 3, 16),
                intArrayOf(13, 16, 3, 8, 12, 7, 11, 1, 6, 9, 2, 15, 14, 5, 4, 10),
                intArrayOf(6, 14, 5, 10, 8, 13, 16, 4, 11, 1, 7, 3, 12, 9, 2, 15),
                intArrayOf(3, 1, 11, 7, 2, 15, 9, 12, 5, 14, 10, 6, 4, 16, 8, 13),
                intArrayOf(4, 13, 8, 16, 11, 1, 7, 3, 2, 15, 9, 12, 6, 10, 5, 14),
                intArrayOf(12, 15, 2, 9, 5, 14, 10, 6, 8, 13, 16, 4, 3, 7, 11, 1),
                intArrayOf(2, 6, 10, 14, 16, 4, 13, 5, 7, 3, 1, 8, 11, 15, 9, 12),
                intArrayOf(8, 3, 7, 1, 9, 12, 15, 11, 10, 6, 14, 2, 5, 13, 16, 4),
                intArrayOf(5, 4, 16, 13, 7, 3, 1, 8, 9, 12, 15, 11, 2, 14, 10, 6),
                intArrayOf(11, 12, 9, 15, 10, 6, 14, 2, 16, 4, 13, 5, 8, 1, 7, 3),
                intArrayOf(16, 8, 1, 3, 15, 11, 12, 7, 14, 2, 6, 9, 10, 4, 13, 5),
                intArrayOf(9, 2, 14, 6, 13, 5, 4, 10, 1, 8, 3, 16, 7, 12, 15, 11),
                intArrayOf(10, 5, 13, 4, 1, 8, 3, 16, 15, 11, 12, 7, 9, 6, 14, 2),
                intArrayOf(7, 11, 15, 12, 14, 2, 6, 9, 13, 5, 4, 10, 16, 3, 1, 8),
            )

    /**
     * giantPuzzle21's first column is 9, 12, 13, 10, 15, 2, 7, 8, 14, 4, 6, 3, 5, 11, 1, 16, each
     * of 1..16 once.
     */
    val giantPuzzle21: Array<IntArray>
        get() = arrayOf(
                intArrayOf(9, 3, 5, 8, 16, 14, 12, 15, 7, 13, 1, 6, 4, 11, 10, 2),
                intArrayOf(12, 14, 16, 15, 5, 3, 9, 8, 2, 10, 11, 4, 6, 1, 13, 7),
                intArrayOf(13, 6, 1, 7, 11, 4, 10, 2, 15, 12, 16, 14, 3, 5, 9, 8),
                intArrayOf(10, 4, 11, 2, 1, 6, 13, 7, 8, 9, 5, 3, 14, 16, 12, 15),
                intArrayOf(15, 16, 4, 10, 6, 5, 8, 13, 9, 2, 3, 11, 1, 14, 7, 12),
                intArrayOf(2, 11, 3, 9, 14, 1, 7, 12, 13, 8, 6, 5, 16, 4, 15, 10),
                intArrayOf(7, 1, 14, 12, 3, 11, 2, 9, 10, 15, 4, 16, 5, 6, 8, 13),
                intArrayOf(8, 5, 6, 13, 4, 16, 15, 10, 12, 7, 14, 1, 11, 3, 2, 9),
                intArrayOf(14, 7, 12, 16, 9, 2, 3, 5, 11, 4, 10, 15, 8, 13, 6, 1),
                intArrayOf(4, 15, 10, 11, 13, 8, 6, 1, 5, 3, 9, 2, 7, 12, 14, 16),
                intArrayOf(6, 8, 13, 1, 10, 15, 4, 11, 16, 14, 12, 7, 2, 9, 3, 5),
                intArrayOf(3, 2, 9, 5, 12, 7, 14, 16, 1, 6, 13, 8, 15, 10, 4, 11),
                intArrayOf(5, 9, 8, 6, 15, 12, 16, 4, 14, 1, 7, 13, 10, 2, 11, 3),
                intArrayOf(11, 10, 2, 3, 7, 13, 1, 14, 6, 5, 8, 9, 12, 15, 16, 4),
                intArrayOf(1, 13, 7, 14, 2, 10, 11, 3, 4, 16, 15, 12, 9, 8, 5, 6),
                intArrayOf(16, 12, 15, 4, 8, 9, 5, 6, 3, 11, 2, 10, 13, 7, 1, 14),
            )

    /**
     * giantPuzzle22's first column is 11, 5, 1, 13, 14, 2, 7, 10, 3, 12, 6, 9, 4, 15, 8, 16, each
     * of 1..16 once.
     */
    val giantPuzzle22: Array<IntArray>
        get() = arrayOf(
                intArrayOf(11, 2, 4, 3, 13, 16, 6, 7, 14, 15, 5, 12, 1, 10, 8, 9),
                intArrayOf(5, 14, 15, 12, 1, 8, 9, 10, 7, 16, 13, 6, 11, 2, 4, 3),
                intArrayOf(1, 10, 8, 9, 5, 15, 12, 14, 2, 4, 11, 3, 13, 7, 16, 6),
                intArrayOf(13, 7, 16, 6, 11, 4, 3, 2, 10, 8, 1, 9, 5, 14, 15, 12),
                intArrayOf(14, 16, 6, 13, 10, 3, 11, 4, 8, 9, 7, 1, 2, 15, 12, 5),
                intArrayOf(2, 15, 12, 5, 7, 9, 1, 8, 16, 6, 14, 13, 10, 4, 3, 11),
                intArrayOf(7, 8, 9, 1, 2, 12, 5, 15, 4, 3, 10, 11, 14, 16, 6, 13),
                intArrayOf(10, 4, 3, 11, 14, 6, 13, 16, 15, 12, 2, 5, 7, 8, 9, 1),
                intArrayOf(3, 5, 2, 4, 6, 7, 16, 1, 13, 14, 12, 15, 9, 11, 10, 8),
                intArrayOf(12, 13, 14, 15, 9, 10, 8, 11, 1, 7, 6, 16, 3, 5, 2, 4),
                intArrayOf(6, 1, 7, 16, 3, 2, 4, 5, 11, 10, 9, 8, 12, 13, 14, 15),
                intArrayOf(9, 11, 10, 8, 12, 14, 15, 13, 5, 2, 3, 4, 6, 1, 7, 16),
                intArrayOf(4, 12, 5, 2, 16, 1, 7, 9, 6, 13, 15, 14, 8, 3, 11, 10),
                intArrayOf(15, 6, 13, 14, 8, 11, 10, 3, 9, 1, 16, 7, 4, 12, 5, 2),
                intArrayOf(8, 3, 11, 10, 15, 13, 14, 6, 12, 5, 4, 2, 16, 9, 1, 7),
                intArrayOf(16, 9, 1, 7, 4, 5, 2, 12, 3, 11, 8, 10, 15, 6, 13, 14),
            )

    /**
     * giantPuzzle23's first column is 13, 8, 6, 16, 4, 2, 3, 1, 7, 15, 11, 14, 5, 12, 9, 10, each
     * of 1..16 once.
     */
    val giantPuzzle23: Array<IntArray>
        get() = arrayOf(
                intArrayOf(13, 11, 2, 5, 14, 6, 10, 4, 1, 7, 8, 12, 3, 15, 9, 16),
                intArrayOf(8, 7, 1, 12, 15, 16, 9, 3, 2, 11, 13, 5, 4, 14, 10, 6),
                intArrayOf(6, 14, 4, 10, 7, 8, 12, 1, 3, 15, 16, 9, 2, 11, 5, 13),
                intArrayOf(16, 15, 3, 9, 11, 13, 5, 2, 4, 14, 6, 10, 1, 7, 12, 8),
                intArrayOf(4, 10, 13, 11, 12, 1, 14, 6, 8, 9, 3, 7, 16, 5, 15, 2),
                intArrayOf(2, 5, 16, 15, 10, 4, 11, 13, 6, 12, 1, 14, 8, 9, 7, 3),
                intArrayOf(3, 9, 8, 7, 5, 2, 15, 16, 13, 10, 4, 11, 6, 12, 14, 1),
                intArrayOf(1, 12, 6, 14, 9, 3, 7, 8, 16, 5, 2, 15, 13, 10, 11, 4),
                intArrayOf(7, 3, 12, 8, 2, 15, 16, 9, 5, 4, 11, 13, 10, 1, 6, 14),
                intArrayOf(15, 2, 9, 16, 4, 11, 13, 5, 10, 1, 14, 6, 12, 3, 8, 7),
                intArrayOf(11, 4, 5, 13, 1, 14, 6, 10, 12, 3, 7, 8, 9, 2, 16, 15),
                intArrayOf(14, 1, 10, 6, 3, 7, 8, 12, 9, 2, 15, 16, 5, 4, 13, 11),
                intArrayOf(5, 13, 15, 2, 6, 10, 4, 11, 14, 8, 12, 1, 7, 16, 3, 9),
                intArrayOf(12, 8, 14, 1, 16, 9, 3, 7, 15, 13, 5, 2, 11, 6, 4, 10),
                intArrayOf(9, 16, 7, 3, 13, 5, 2, 15, 11, 6, 10, 4, 14, 8, 1, 12),
                intArrayOf(10, 6, 11, 4, 8, 12, 1, 14, 7, 16, 9, 3, 15, 13, 2, 5),
            )

    /**
     * giantPuzzle24's first column is 5, 1, 2, 13, 12, 8, 14, 7, 9, 15, 4, 6, 10, 16, 3, 11, each
     * of 1..16 once.
     */
    val giantPuzzle24: Array<IntArray>
        get() = arrayOf(
                intArrayOf(5, 11, 6, 7, 8, 13, 16, 9, 1, 3, 12, 4, 15, 14, 10, 2),
                intArrayOf(1, 3, 4, 12, 14, 2, 10, 15, 13, 16, 8, 9, 6, 7, 11, 5),
                intArrayOf(2, 10, 15, 14, 12, 1, 3, 4, 5, 11, 7, 6, 9, 8, 16, 13),
                intArrayOf(13, 16, 9, 8, 7, 5, 11, 6, 2, 10, 14, 15, 4, 12, 3, 1),
                intArrayOf(12, 4, 5, 3, 10, 14, 15, 13, 8, 9, 16, 1, 2, 11, 6, 7),
                intArrayOf(8, 9, 1, 16, 11, 7, 6, 2, 14, 15, 10, 13, 5, 3, 4, 12),
                intArrayOf(14, 15, 13, 10, 3, 12, 4, 5, 7, 6, 11, 2, 1, 16, 9, 8),
                intArrayOf(7, 6, 2, 11, 16, 8, 9, 1, 12, 4, 3, 5, 13, 10, 15, 14),
                intArrayOf(9, 12, 3, 1, 2, 6, 14, 10, 15, 8, 13, 16, 11, 5, 7, 4),
                intArrayOf(15, 8, 16, 13, 5, 4, 7, 11, 6, 14, 2, 10, 3, 1, 12, 9),
                intArrayOf(4, 7, 11, 5, 13, 15, 8, 16, 9, 12, 1, 3, 10, 2, 14, 6),
                intArrayOf(6, 14, 10, 2, 1, 9, 12, 3, 4, 7, 5, 11, 16, 13, 8, 15),
                intArrayOf(10, 13, 8, 15, 4, 3, 5, 7, 11, 2, 6, 14, 12, 9, 1, 16),
                intArrayOf(16, 1, 12, 9, 6, 11, 2, 14, 10, 13, 15, 8, 7, 4, 5, 3),
                intArrayOf(3, 5, 7, 4, 15, 10, 13, 8, 16, 1, 9, 12, 14, 6, 2, 11),
                intArrayOf(11, 2, 14, 6, 9, 16, 1, 12, 3, 5, 4, 7, 8, 15, 13, 10),
            )

    /**
     * giantPuzzle25's first column is 2, 11, 16, 13, 14, 12, 7, 1, 10, 6, 9, 8, 5, 15, 4, 3, each
     * of 1..16 once.
     */
    val giantPuzzle25: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 15, 7, 8, 14, 16, 3, 9, 4, 6, 11, 1, 10, 5, 12, 13),
                intArrayOf(11, 4, 1, 6, 12, 13, 5, 10, 15, 8, 2, 7, 9, 3, 14, 16),
                intArrayOf(16, 3, 14, 9, 1, 11, 4, 6, 5, 10, 13, 12, 8, 15, 7, 2),
                intArrayOf(13, 5, 12, 10, 7, 2, 15, 8, 3, 9, 16, 14, 6, 4, 1, 11),
                intArrayOf(14, 16, 8, 3, 9, 1, 11, 4, 13, 5, 12, 6, 15, 2, 10, 7),
                intArrayOf(12, 13, 6, 5, 10, 7, 2, 15, 16, 3, 14, 8, 4, 11, 9, 1),
                intArrayOf(7, 2, 10, 15, 8, 14, 16, 3, 11, 4, 1, 9, 5, 13, 6, 12),
                intArrayOf(1, 11, 9, 4, 6, 12, 13, 5, 2, 15, 7, 10, 3, 16, 8, 14),
                intArrayOf(10, 7, 5, 2, 15, 8, 14, 16, 1, 11, 9, 3, 13, 12, 4, 6),
                intArrayOf(6, 12, 4, 13, 5, 10, 7, 2, 14, 16, 8, 15, 11, 1, 3, 9),
                intArrayOf(9, 1, 3, 11, 4, 6, 12, 13, 7, 2, 10, 5, 16, 14, 15, 8),
                intArrayOf(8, 14, 15, 16, 3, 9, 1, 11, 12, 13, 6, 4, 2, 7, 5, 10),
                intArrayOf(5, 10, 13, 7, 2, 15, 8, 14, 9, 1, 3, 16, 12, 6, 11, 4),
                intArrayOf(15, 8, 2, 14, 16, 3, 9, 1, 6, 12, 4, 11, 7, 10, 13, 5),
                intArrayOf(4, 6, 11, 12, 13, 5, 10, 7, 8, 14, 15, 2, 1, 9, 16, 3),
                intArrayOf(3, 9, 16, 1, 11, 4, 6, 12, 10, 7, 5, 13, 14, 8, 2, 15),
            )

    /**
     * giantPuzzle26's first column is 4, 10, 3, 1, 14, 12, 6, 13, 2, 11, 15, 9, 16, 5, 8, 7, each
     * of 1..16 once.
     */
    val giantPuzzle26: Array<IntArray>
        get() = arrayOf(
                intArrayOf(4, 15, 14, 8, 16, 13, 3, 11, 10, 6, 9, 7, 2, 5, 12, 1),
                intArrayOf(10, 9, 6, 7, 5, 12, 1, 2, 3, 13, 11, 16, 15, 8, 14, 4),
                intArrayOf(3, 11, 13, 16, 8, 14, 4, 15, 1, 12, 2, 5, 9, 7, 6, 10),
                intArrayOf(1, 2, 12, 5, 7, 6, 10, 9, 4, 14, 15, 8, 11, 16, 13, 3),
                intArrayOf(14, 8, 10, 9, 2, 1, 13, 16, 6, 3, 7, 11, 5, 15, 4, 12),
                intArrayOf(12, 5, 4, 15, 11, 3, 6, 7, 14, 10, 8, 9, 16, 2, 1, 13),
                intArrayOf(6, 7, 3, 11, 15, 4, 12, 5, 13, 1, 16, 2, 8, 9, 10, 14),
                intArrayOf(13, 16, 1, 2, 9, 10, 14, 8, 12, 4, 5, 15, 7, 11, 3, 6),
                intArrayOf(2, 13, 5, 1, 10, 7, 9, 14, 15, 8, 12, 4, 6, 3, 16, 11),
                intArrayOf(11, 6, 16, 3, 4, 8, 15, 12, 2, 5, 13, 1, 14, 10, 7, 9),
                intArrayOf(15, 12, 8, 4, 3, 16, 11, 6, 9, 7, 14, 10, 13, 1, 5, 2),
                intArrayOf(9, 14, 7, 10, 1, 5, 2, 13, 11, 16, 6, 3, 12, 4, 8, 15),
                intArrayOf(16, 3, 2, 13, 14, 9, 8, 4, 5, 15, 1, 12, 10, 6, 11, 7),
                intArrayOf(5, 1, 15, 12, 6, 11, 7, 10, 8, 9, 4, 14, 3, 13, 2, 16),
                intArrayOf(8, 4, 9, 14, 13, 2, 16, 3, 7, 11, 10, 6, 1, 12, 15, 5),
                intArrayOf(7, 10, 11, 6, 12, 15, 5, 1, 16, 2, 3, 13, 4, 14, 9, 8),
            )

    /**
     * giantPuzzle27's first column is 11, 3, 9, 1, 2, 8, 5, 16, 15, 12, 14, 6, 7, 10, 13, 4, each
     * of 1..16 once.
     */
    val giantPuzzle27: Array<IntArray>
        get() = arrayOf(
                intArrayOf(11, 7, 15, 8, 9, 5, 13, 12, 14, 1, 2, 4, 10, 3, 6, 16),
                intArrayOf(3, 10, 6, 16, 1, 2, 4, 14, 12, 9, 5, 13, 7, 11, 15, 8),
                intArrayOf(9, 13, 12, 5, 3, 16, 10, 6, 15, 11, 8, 7, 4, 1, 14, 2),
                intArrayOf(1, 4, 14, 2, 11, 8, 7, 15, 6, 3, 16, 10, 13, 9, 12, 5),
                intArrayOf(2, 15, 4, 11, 8, 9, 12, 7, 10, 16, 1, 14, 6, 5, 13, 3),
                intArrayOf(8, 12, 7, 9, 5, 3, 6, 13, 4, 2, 11, 15, 14, 16, 10, 1),
                intArrayOf(5, 6, 13, 3, 16, 1, 14, 10, 7, 8, 9, 12, 15, 2, 4, 11),
                intArrayOf(16, 14, 10, 1, 2, 11, 15, 4, 13, 5, 3, 6, 12, 8, 7, 9),
                intArrayOf(15, 11, 2, 7, 12, 13, 9, 8, 16, 14, 4, 1, 3, 6, 5, 10),
                intArrayOf(12, 9, 8, 13, 6, 10, 3, 5, 2, 15, 7, 11, 1, 14, 16, 4),
                intArrayOf(14, 1, 16, 4, 15, 7, 11, 2, 5, 6, 10, 3, 9, 12, 8, 13),
                intArrayOf(6, 3, 5, 10, 14, 4, 1, 16, 8, 12, 13, 9, 11, 15, 2, 7),
                intArrayOf(7, 8, 11, 12, 13, 6, 5, 9, 1, 4, 15, 2, 16, 10, 3, 14),
                intArrayOf(10, 16, 3, 14, 4, 15, 2, 1, 9, 13, 6, 5, 8, 7, 11, 12),
                intArrayOf(13, 5, 9, 6, 10, 14, 16, 3, 11, 7, 12, 8, 2, 4, 1, 15),
                intArrayOf(4, 2, 1, 15, 7, 12, 8, 11, 3, 10, 14, 16, 5, 13, 9, 6),
            )

    /**
     * giantPuzzle28's first column is 11, 6, 7, 3, 8, 13, 5, 15, 1, 12, 14, 16, 4, 9, 10, 2, each
     * of 1..16 once.
     */
    val giantPuzzle28: Array<IntArray>
        get() = arrayOf(
                intArrayOf(11, 15, 1, 4, 10, 14, 8, 3, 16, 7, 2, 5, 9, 12, 6, 13),
                intArrayOf(6, 13, 12, 9, 2, 16, 5, 7, 1, 11, 4, 15, 10, 14, 3, 8),
                intArrayOf(7, 5, 16, 2, 9, 12, 13, 6, 14, 3, 10, 8, 4, 1, 11, 15),
                intArrayOf(3, 8, 14, 10, 4, 1, 15, 11, 12, 6, 9, 13, 2, 16, 7, 5),
                intArrayOf(8, 12, 10, 3, 11, 4, 16, 15, 9, 13, 6, 1, 7, 2, 5, 14),
                intArrayOf(13, 1, 9, 6, 7, 2, 14, 5, 4, 15, 11, 16, 3, 10, 8, 12),
                intArrayOf(5, 14, 2, 7, 6, 9, 1, 13, 10, 8, 3, 12, 11, 4, 15, 16),
                intArrayOf(15, 16, 4, 11, 3, 10, 12, 8, 2, 5, 7, 14, 6, 9, 13, 1),
                intArrayOf(1, 4, 6, 13, 5, 7, 10, 14, 11, 16, 15, 2, 8, 3, 12, 9),
                intArrayOf(12, 9, 3, 8, 15, 11, 2, 16, 6, 1, 13, 4, 5, 7, 14, 10),
                intArrayOf(14, 10, 7, 5, 13, 6, 4, 1, 3, 12, 8, 9, 15, 11, 16, 2),
                intArrayOf(16, 2, 11, 15, 8, 3, 9, 12, 7, 14, 5, 10, 13, 6, 1, 4),
                intArrayOf(4, 11, 13, 1, 14, 5, 3, 10, 15, 2, 16, 7, 12, 8, 9, 6),
                intArrayOf(9, 6, 8, 12, 16, 15, 7, 2, 13, 4, 1, 11, 14, 5, 10, 3),
                intArrayOf(10, 3, 5, 14, 1, 13, 11, 4, 8, 9, 12, 6, 16, 15, 2, 7),
                intArrayOf(2, 7, 15, 16, 12, 8, 6, 9, 5, 10, 14, 3, 1, 13, 4, 11),
            )

    /**
     * giantPuzzle29's first column is 2, 15, 14, 16, 6, 11, 13, 4, 1, 5, 7, 12, 10, 8, 3, 9, each
     * of 1..16 once.
     */
    val giantPuzzle29: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 8, 13, 5, 12, 16, 10, 11, 1, 6, 15, 3, 14, 9, 7, 4),
                intArrayOf(15, 3, 6, 1, 7, 14, 9, 4, 12, 11, 16, 10, 2, 8, 5, 13),
                intArrayOf(14, 9, 4, 7, 1, 15, 3, 6, 5, 13, 2, 8, 16, 10, 12, 11),
                intArrayOf(16, 10, 11, 12, 5, 2, 8, 13, 7, 4, 14, 9, 15, 3, 1, 6),
                intArrayOf(6, 12, 16, 3, 9, 4, 5, 2, 10, 14, 11, 7, 13, 1, 8, 15),
                intArrayOf(11, 7, 14, 10, 8, 13, 1, 15, 9, 2, 4, 5, 6, 12, 3, 16),
                intArrayOf(13, 1, 15, 8, 10, 11, 7, 14, 3, 16, 6, 12, 4, 5, 9, 2),
                intArrayOf(4, 5, 2, 9, 3, 6, 12, 16, 8, 15, 13, 1, 11, 7, 10, 14),
                intArrayOf(1, 16, 3, 6, 4, 7, 2, 9, 11, 10, 12, 14, 5, 15, 13, 8),
                intArrayOf(5, 15, 8, 13, 11, 12, 14, 10, 6, 3, 1, 16, 7, 2, 4, 9),
                intArrayOf(7, 2, 9, 4, 6, 1, 16, 3, 13, 8, 5, 15, 12, 14, 11, 10),
                intArrayOf(12, 14, 10, 11, 13, 5, 15, 8, 4, 9, 7, 2, 1, 16, 6, 3),
                intArrayOf(10, 4, 7, 14, 15, 8, 6, 1, 2, 5, 9, 13, 3, 11, 16, 12),
                intArrayOf(8, 6, 1, 15, 14, 10, 4, 7, 16, 12, 3, 11, 9, 13, 2, 5),
                intArrayOf(3, 11, 12, 16, 2, 9, 13, 5, 14, 7, 10, 4, 8, 6, 15, 1),
                intArrayOf(9, 13, 5, 2, 16, 3, 11, 12, 15, 1, 8, 6, 10, 4, 14, 7),
            )

    /**
     * giantPuzzle30's first column is 2, 6, 9, 15, 1, 13, 12, 4, 7, 11, 14, 5, 10, 3, 16, 8, each
     * of 1..16 once.
     */
    val giantPuzzle30: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 1, 16, 14, 4, 8, 5, 6, 10, 7, 13, 9, 15, 11, 12, 3),
                intArrayOf(6, 4, 8, 5, 13, 10, 7, 9, 3, 11, 12, 15, 2, 14, 1, 16),
                intArrayOf(9, 13, 10, 7, 12, 3, 11, 15, 16, 14, 1, 2, 6, 5, 4, 8),
                intArrayOf(15, 12, 3, 11, 1, 16, 14, 2, 8, 5, 4, 6, 9, 7, 13, 10),
                intArrayOf(1, 8, 14, 2, 10, 5, 6, 4, 7, 9, 3, 13, 12, 15, 16, 11),
                intArrayOf(13, 3, 7, 9, 16, 11, 15, 12, 14, 2, 8, 1, 4, 6, 10, 5),
                intArrayOf(12, 16, 11, 15, 8, 14, 2, 1, 5, 6, 10, 4, 13, 9, 3, 7),
                intArrayOf(4, 10, 5, 6, 3, 7, 9, 13, 11, 15, 16, 12, 1, 2, 8, 14),
                intArrayOf(7, 9, 4, 10, 15, 13, 3, 11, 12, 16, 2, 14, 5, 8, 6, 1),
                intArrayOf(11, 15, 13, 3, 2, 12, 16, 14, 1, 8, 6, 5, 7, 10, 9, 4),
                intArrayOf(14, 2, 12, 16, 6, 1, 8, 5, 4, 10, 9, 7, 11, 3, 15, 13),
                intArrayOf(5, 6, 1, 8, 9, 4, 10, 7, 13, 3, 15, 11, 14, 16, 2, 12),
                intArrayOf(10, 7, 6, 4, 11, 9, 13, 3, 15, 12, 14, 16, 8, 1, 5, 2),
                intArrayOf(3, 11, 9, 13, 14, 15, 12, 16, 2, 1, 5, 8, 10, 4, 7, 6),
                intArrayOf(16, 14, 15, 12, 5, 2, 1, 8, 6, 4, 7, 10, 3, 13, 11, 9),
                intArrayOf(8, 5, 2, 1, 7, 6, 4, 10, 9, 13, 11, 3, 16, 12, 14, 15),
            )

    /**
     * giantPuzzle31's first column is 6, 15, 13, 5, 3, 2, 11, 4, 16, 8, 12, 14, 10, 7, 9, 1, each
     * of 1..16 once.
     */
    val giantPuzzle31: Array<IntArray>
        get() = arrayOf(
                intArrayOf(6, 10, 8, 11, 13, 4, 1, 12, 7, 5, 2, 16, 3, 14, 15, 9),
                intArrayOf(15, 9, 14, 3, 6, 11, 10, 8, 1, 13, 4, 12, 2, 16, 5, 7),
                intArrayOf(13, 1, 12, 4, 5, 2, 7, 16, 9, 15, 3, 14, 11, 8, 6, 10),
                intArrayOf(5, 7, 16, 2, 15, 3, 9, 14, 10, 6, 11, 8, 4, 12, 13, 1),
                intArrayOf(3, 6, 9, 14, 11, 8, 13, 10, 5, 4, 12, 1, 16, 7, 2, 15),
                intArrayOf(2, 15, 7, 16, 3, 14, 6, 9, 13, 11, 8, 10, 12, 1, 4, 5),
                intArrayOf(11, 13, 10, 8, 4, 12, 5, 1, 15, 2, 16, 7, 14, 9, 3, 6),
                intArrayOf(4, 5, 1, 12, 2, 16, 15, 7, 6, 3, 14, 9, 8, 10, 11, 13),
                intArrayOf(16, 3, 15, 7, 14, 9, 11, 6, 4, 8, 10, 13, 1, 5, 12, 2),
                intArrayOf(8, 4, 13, 10, 12, 1, 2, 5, 3, 16, 7, 15, 9, 6, 14, 11),
                intArrayOf(12, 2, 5, 1, 16, 7, 3, 15, 11, 14, 9, 6, 10, 13, 8, 4),
                intArrayOf(14, 11, 6, 9, 8, 10, 4, 13, 2, 12, 1, 5, 7, 15, 16, 3),
                intArrayOf(10, 12, 4, 13, 1, 5, 16, 2, 14, 7, 15, 3, 6, 11, 9, 8),
                intArrayOf(7, 14, 3, 15, 9, 6, 8, 11, 12, 10, 13, 4, 5, 2, 1, 16),
                intArrayOf(9, 8, 11, 6, 10, 13, 12, 4, 16, 1, 5, 2, 15, 3, 7, 14),
                intArrayOf(1, 16, 2, 5, 7, 15, 14, 3, 8, 9, 6, 11, 13, 4, 10, 12),
            )

    /**
     * giantPuzzle32's first column is 12, 9, 2, 16, 1, 14, 13, 6, 7, 3, 15, 5, 10, 4, 8, 11, each
     * of 1..16 once.
     */
    val giantPuzzle32: Array<IntArray>
        get() = arrayOf(
                intArrayOf(12, 15, 4, 6, 1, 11, 9, 7, 16, 13, 8, 3, 2, 14, 5, 10),
                intArrayOf(9, 7, 11, 1, 13, 8, 16, 3, 2, 14, 10, 5, 12, 6, 15, 4),
                intArrayOf(2, 5, 10, 14, 6, 4, 12, 15, 9, 1, 11, 7, 16, 13, 3, 8),
                intArrayOf(16, 3, 8, 13, 14, 10, 2, 5, 12, 6, 4, 15, 9, 1, 7, 11),
                intArrayOf(1, 4, 7, 12, 9, 3, 13, 11, 14, 16, 5, 8, 6, 2, 10, 15),
                intArrayOf(14, 8, 5, 16, 2, 15, 6, 10, 1, 12, 7, 4, 13, 9, 11, 3),
                intArrayOf(13, 11, 3, 9, 16, 5, 14, 8, 6, 2, 15, 10, 1, 12, 4, 7),
                intArrayOf(6, 10, 15, 2, 12, 7, 1, 4, 13, 9, 3, 11, 14, 16, 8, 5),
                intArrayOf(7, 6, 12, 4, 11, 9, 3, 1, 5, 8, 16, 13, 15, 10, 14, 2),
                intArrayOf(3, 1, 9, 11, 8, 16, 5, 13, 15, 10, 2, 14, 7, 4, 6, 12),
                intArrayOf(15, 14, 2, 10, 4, 12, 7, 6, 3, 11, 9, 1, 5, 8, 13, 16),
                intArrayOf(5, 13, 16, 8, 10, 2, 15, 14, 7, 4, 12, 6, 3, 11, 1, 9),
                intArrayOf(10, 16, 14, 5, 15, 6, 4, 2, 11, 7, 1, 12, 8, 3, 9, 13),
                intArrayOf(4, 2, 6, 15, 7, 1, 11, 12, 8, 3, 13, 9, 10, 5, 16, 14),
                intArrayOf(8, 9, 13, 3, 5, 14, 10, 16, 4, 15, 6, 2, 11, 7, 12, 1),
                intArrayOf(11, 12, 1, 7, 3, 13, 8, 9, 10, 5, 14, 16, 4, 15, 2, 6),
            )

    /**
     * giantPuzzle33's first column is 16, 8, 7, 9, 6, 10, 2, 15, 12, 5, 1, 11, 14, 13, 4, 3, each
     * of 1..16 once.
     */
    val giantPuzzle33: Array<IntArray>
        get() = arrayOf(
                intArrayOf(16, 13, 5, 2, 9, 14, 10, 1, 6, 7, 3, 11, 8, 4, 12, 15),
                intArrayOf(8, 4, 12, 15, 7, 3, 6, 11, 2, 16, 13, 5, 9, 14, 1, 10),
                intArrayOf(7, 3, 11, 6, 8, 4, 15, 12, 10, 9, 14, 1, 16, 13, 5, 2),
                intArrayOf(9, 14, 1, 10, 16, 13, 2, 5, 15, 8, 4, 12, 7, 3, 11, 6),
                intArrayOf(6, 11, 14, 9, 15, 12, 16, 13, 8, 10, 1, 4, 2, 5, 3, 7),
                intArrayOf(10, 1, 4, 8, 2, 5, 7, 3, 16, 15, 12, 13, 6, 11, 14, 9),
                intArrayOf(2, 5, 3, 7, 10, 1, 8, 4, 9, 6, 11, 14, 15, 12, 13, 16),
                intArrayOf(15, 12, 13, 16, 6, 11, 9, 14, 7, 2, 5, 3, 10, 1, 4, 8),
                intArrayOf(12, 8, 15, 13, 11, 7, 14, 6, 3, 5, 16, 2, 1, 9, 10, 4),
                intArrayOf(5, 16, 2, 3, 1, 9, 4, 10, 14, 11, 7, 6, 12, 8, 15, 13),
                intArrayOf(1, 9, 10, 4, 5, 16, 3, 2, 13, 12, 8, 15, 11, 7, 6, 14),
                intArrayOf(11, 7, 6, 14, 12, 8, 13, 15, 4, 1, 9, 10, 5, 16, 2, 3),
                intArrayOf(14, 6, 9, 1, 13, 15, 5, 16, 12, 4, 10, 8, 3, 2, 7, 11),
                intArrayOf(13, 15, 16, 5, 14, 6, 1, 9, 11, 3, 2, 7, 4, 10, 8, 12),
                intArrayOf(4, 10, 8, 12, 3, 2, 11, 7, 5, 13, 15, 16, 14, 6, 9, 1),
                intArrayOf(3, 2, 7, 11, 4, 10, 12, 8, 1, 14, 6, 9, 13, 15, 16, 5),
            )

    /**
     * giantPuzzle34's first column is 12, 2, 4, 5, 8, 14, 3, 15, 10, 13, 16, 6, 11, 9, 7, 1, each
     * of 1..16 once.
     */
    val giantPuzzle34: Array<IntArray>
        get() = arrayOf(
                intArrayOf(12, 15, 9, 10, 16, 8, 7, 2, 3, 1, 13, 5, 4, 6, 11, 14),
                intArrayOf(2, 8, 7, 16, 13, 3, 1, 5, 14, 11, 6, 4, 12, 10, 9, 15),
                intArrayOf(4, 14, 11, 6, 10, 15, 9, 12, 8, 7, 16, 2, 5, 13, 1, 3),
                intArrayOf(5, 3, 1, 13, 6, 14, 11, 4, 15, 9, 10, 12, 2, 16, 7, 8),
                intArrayOf(8, 13, 2, 7, 1, 6, 5, 3, 10, 4, 11, 14, 15, 9, 12, 16),
                intArrayOf(14, 10, 4, 11, 9, 16, 12, 15, 13, 2, 7, 8, 3, 1, 5, 6),
                intArrayOf(3, 6, 5, 1, 11, 10, 4, 14, 16, 12, 9, 15, 8, 7, 2, 13),
                intArrayOf(15, 16, 12, 9, 7, 13, 2, 8, 6, 5, 1, 3, 14, 11, 4, 10),
                intArrayOf(10, 9, 14, 4, 12, 7, 15, 16, 1, 8, 2, 13, 6, 5, 3, 11),
                intArrayOf(13, 1, 8, 2, 5, 11, 3, 6, 9, 14, 4, 10, 16, 12, 15, 7),
                intArrayOf(16, 7, 15, 12, 2, 1, 8, 13, 11, 3, 5, 6, 10, 4, 14, 9),
                intArrayOf(6, 11, 3, 5, 4, 9, 14, 10, 7, 15, 12, 16, 13, 2, 8, 1),
                intArrayOf(11, 4, 6, 3, 14, 12, 10, 9, 2, 16, 15, 7, 1, 8, 13, 5),
                intArrayOf(9, 12, 10, 14, 15, 2, 16, 7, 5, 13, 8, 1, 11, 3, 6, 4),
                intArrayOf(7, 2, 16, 15, 8, 5, 13, 1, 4, 6, 3, 11, 9, 14, 10, 12),
                intArrayOf(1, 5, 13, 8, 3, 4, 6, 11, 12, 10, 14, 9, 7, 15, 16, 2),
            )

    /**
     * giantPuzzle35's first column is 5, 6, 7, 16, 13, 8, 11, 1, 3, 9, 2, 15, 4, 10, 12, 14, each
     * of 1..16 once.
     */
    val giantPuzzle35: Array<IntArray>
        get() = arrayOf(
                intArrayOf(5, 2, 8, 14, 4, 11, 3, 6, 9, 1, 7, 12, 13, 10, 16, 15),
                intArrayOf(6, 3, 11, 4, 14, 8, 2, 5, 15, 13, 16, 10, 1, 12, 7, 9),
                intArrayOf(7, 9, 1, 12, 10, 13, 15, 16, 3, 11, 6, 4, 8, 14, 5, 2),
                intArrayOf(16, 15, 13, 10, 12, 1, 9, 7, 2, 8, 5, 14, 11, 4, 6, 3),
                intArrayOf(13, 5, 10, 15, 9, 12, 6, 1, 7, 14, 8, 2, 4, 3, 11, 16),
                intArrayOf(8, 7, 14, 2, 3, 4, 16, 11, 6, 12, 1, 9, 10, 15, 13, 5),
                intArrayOf(11, 16, 4, 3, 2, 14, 7, 8, 5, 10, 13, 15, 12, 9, 1, 6),
                intArrayOf(1, 6, 12, 9, 15, 10, 5, 13, 16, 4, 11, 3, 14, 2, 8, 7),
                intArrayOf(3, 10, 16, 13, 1, 7, 12, 2, 14, 5, 15, 8, 6, 11, 9, 4),
                intArrayOf(9, 4, 6, 11, 8, 5, 14, 15, 10, 16, 3, 13, 7, 1, 2, 12),
                intArrayOf(2, 12, 7, 1, 13, 16, 10, 3, 4, 6, 9, 11, 5, 8, 15, 14),
                intArrayOf(15, 14, 5, 8, 11, 6, 4, 9, 12, 7, 2, 1, 16, 13, 3, 10),
                intArrayOf(4, 13, 3, 16, 7, 2, 1, 14, 8, 15, 10, 5, 9, 6, 12, 11),
                intArrayOf(10, 8, 15, 5, 6, 9, 11, 12, 1, 2, 14, 7, 3, 16, 4, 13),
                intArrayOf(12, 11, 9, 6, 5, 15, 8, 10, 13, 3, 4, 16, 2, 7, 14, 1),
                intArrayOf(14, 1, 2, 7, 16, 3, 13, 4, 11, 9, 12, 6, 15, 5, 10, 8),
            )

    /**
     * giantPuzzle36's first column is 1, 13, 10, 9, 14, 6, 8, 7, 4, 12, 16, 15, 5, 11, 2, 3, each
     * of 1..16 once.
     */
    val giantPuzzle36: Array<IntArray>
        get() = arrayOf(
                intArrayOf(1, 4, 2, 7, 8, 9, 3, 16, 10, 12, 5, 6, 15, 14, 11, 13),
                intArrayOf(13, 15, 11, 14, 6, 10, 5, 12, 9, 16, 3, 8, 4, 7, 2, 1),
                intArrayOf(10, 12, 5, 6, 7, 1, 2, 4, 13, 15, 11, 14, 16, 8, 3, 9),
                intArrayOf(9, 16, 3, 8, 14, 13, 11, 15, 1, 4, 2, 7, 12, 6, 5, 10),
                intArrayOf(14, 11, 12, 10, 1, 6, 4, 5, 8, 3, 15, 13, 2, 9, 16, 7),
                intArrayOf(6, 5, 4, 1, 9, 7, 16, 2, 14, 11, 12, 10, 3, 13, 15, 8),
                intArrayOf(8, 3, 15, 13, 10, 14, 12, 11, 7, 2, 16, 9, 5, 1, 4, 6),
                intArrayOf(7, 2, 16, 9, 13, 8, 15, 3, 6, 5, 4, 1, 11, 10, 12, 14),
                intArrayOf(4, 7, 9, 2, 3, 16, 13, 8, 12, 6, 1, 5, 14, 11, 10, 15),
                intArrayOf(12, 6, 1, 5, 2, 4, 9, 7, 15, 14, 10, 11, 8, 3, 13, 16),
                intArrayOf(16, 8, 13, 3, 11, 15, 10, 14, 4, 7, 9, 2, 6, 5, 1, 12),
                intArrayOf(15, 14, 10, 11, 5, 12, 1, 6, 16, 8, 13, 3, 7, 2, 9, 4),
                intArrayOf(5, 1, 7, 4, 16, 2, 8, 9, 11, 10, 6, 12, 13, 15, 14, 3),
                intArrayOf(11, 10, 6, 12, 4, 5, 7, 1, 3, 13, 14, 15, 9, 16, 8, 2),
                intArrayOf(2, 9, 8, 16, 15, 3, 14, 13, 5, 1, 7, 4, 10, 12, 6, 11),
                intArrayOf(3, 13, 14, 15, 12, 11, 6, 10, 2, 9, 8, 16, 1, 4, 7, 5),
            )

    /**
     * giantPuzzle37's first column is 12, 6, 9, 13, 7, 10, 11, 5, 2, 3, 16, 15, 1, 14, 4, 8, each
     * of 1..16 once.
     */
    val giantPuzzle37: Array<IntArray>
        get() = arrayOf(
                intArrayOf(12, 11, 2, 1, 4, 5, 13, 3, 14, 7, 16, 6, 15, 10, 9, 8),
                intArrayOf(6, 7, 16, 14, 1, 11, 12, 2, 8, 10, 15, 9, 3, 5, 13, 4),
                intArrayOf(9, 10, 15, 8, 14, 7, 6, 16, 4, 5, 3, 13, 2, 11, 12, 1),
                intArrayOf(13, 5, 3, 4, 8, 10, 9, 15, 1, 11, 2, 12, 16, 7, 6, 14),
                intArrayOf(7, 9, 8, 16, 2, 6, 11, 14, 15, 13, 4, 10, 1, 12, 5, 3),
                intArrayOf(10, 13, 4, 15, 16, 9, 7, 8, 3, 12, 1, 5, 14, 6, 11, 2),
                intArrayOf(11, 6, 14, 2, 3, 12, 5, 1, 16, 9, 8, 7, 4, 13, 10, 15),
                intArrayOf(5, 12, 1, 3, 15, 13, 10, 4, 2, 6, 14, 11, 8, 9, 7, 16),
                intArrayOf(2, 14, 7, 6, 12, 1, 3, 11, 9, 8, 10, 16, 5, 4, 15, 13),
                intArrayOf(3, 1, 11, 12, 13, 4, 15, 5, 6, 14, 7, 2, 10, 8, 16, 9),
                intArrayOf(16, 8, 10, 9, 6, 14, 2, 7, 13, 4, 5, 15, 11, 1, 3, 12),
                intArrayOf(15, 4, 5, 13, 9, 8, 16, 10, 12, 1, 11, 3, 7, 14, 2, 6),
                intArrayOf(1, 2, 6, 11, 5, 3, 4, 12, 7, 16, 9, 14, 13, 15, 8, 10),
                intArrayOf(14, 16, 9, 7, 11, 2, 1, 6, 10, 15, 13, 8, 12, 3, 4, 5),
                intArrayOf(4, 3, 12, 5, 10, 15, 8, 13, 11, 2, 6, 1, 9, 16, 14, 7),
                intArrayOf(8, 15, 13, 10, 7, 16, 14, 9, 5, 3, 12, 4, 6, 2, 1, 11),
            )

    /**
     * giantPuzzle38's first column is 15, 4, 13, 8, 7, 16, 12, 14, 2, 9, 3, 5, 10, 11, 6, 1, each
     * of 1..16 once.
     */
    val giantPuzzle38: Array<IntArray>
        get() = arrayOf(
                intArrayOf(15, 7, 11, 2, 1, 9, 8, 14, 13, 3, 16, 6, 10, 5, 12, 4),
                intArrayOf(4, 12, 10, 5, 11, 2, 15, 7, 8, 9, 14, 1, 6, 3, 16, 13),
                intArrayOf(13, 16, 6, 3, 10, 5, 4, 12, 15, 2, 7, 11, 1, 9, 14, 8),
                intArrayOf(8, 14, 1, 9, 6, 3, 13, 16, 4, 5, 12, 10, 11, 2, 7, 15),
                intArrayOf(7, 4, 5, 11, 2, 1, 14, 15, 16, 6, 8, 9, 3, 10, 13, 12),
                intArrayOf(16, 8, 9, 6, 3, 10, 12, 13, 7, 11, 4, 5, 2, 1, 15, 14),
                intArrayOf(12, 13, 3, 10, 5, 11, 7, 4, 14, 1, 15, 2, 9, 6, 8, 16),
                intArrayOf(14, 15, 2, 1, 9, 6, 16, 8, 12, 10, 13, 3, 5, 11, 4, 7),
                intArrayOf(2, 11, 15, 14, 8, 16, 9, 1, 3, 12, 6, 13, 4, 7, 10, 5),
                intArrayOf(9, 1, 8, 16, 13, 12, 3, 6, 5, 7, 10, 4, 15, 14, 11, 2),
                intArrayOf(3, 6, 13, 12, 4, 7, 5, 10, 2, 14, 11, 15, 8, 16, 1, 9),
                intArrayOf(5, 10, 4, 7, 15, 14, 2, 11, 9, 16, 1, 8, 13, 12, 6, 3),
                intArrayOf(10, 3, 12, 4, 7, 15, 11, 5, 1, 8, 2, 14, 16, 13, 9, 6),
                intArrayOf(11, 5, 7, 15, 14, 8, 1, 2, 6, 13, 9, 16, 12, 4, 3, 10),
                intArrayOf(6, 9, 16, 13, 12, 4, 10, 3, 11, 15, 5, 7, 14, 8, 2, 1),
                intArrayOf(1, 2, 14, 8, 16, 13, 6, 9, 10, 4, 3, 12, 7, 15, 5, 11),
            )

    /**
     * giantPuzzle39's first column is 5, 4, 2, 6, 7, 13, 16, 12, 11, 10, 9, 3, 1, 8, 15, 14, each
     * of 1..16 once.
     */
    val giantPuzzle39: Array<IntArray>
        get() = arrayOf(
                intArrayOf(5, 10, 13, 8, 6, 15, 7, 9, 16, 1, 3, 2, 4, 11, 12, 14),
                intArrayOf(4, 11, 12, 14, 2, 1, 16, 3, 7, 15, 9, 6, 5, 10, 13, 8),
                intArrayOf(2, 3, 16, 1, 5, 8, 13, 10, 12, 14, 11, 4, 6, 9, 7, 15),
                intArrayOf(6, 9, 7, 15, 4, 14, 12, 11, 13, 8, 10, 5, 2, 3, 16, 1),
                intArrayOf(7, 15, 9, 5, 12, 6, 11, 14, 10, 2, 8, 13, 16, 1, 3, 4),
                intArrayOf(13, 8, 10, 2, 7, 5, 9, 15, 3, 4, 1, 16, 12, 14, 11, 6),
                intArrayOf(16, 1, 3, 4, 13, 2, 10, 8, 11, 6, 14, 12, 7, 15, 9, 5),
                intArrayOf(12, 14, 11, 6, 16, 4, 3, 1, 9, 5, 15, 7, 13, 8, 10, 2),
                intArrayOf(11, 6, 14, 7, 3, 12, 1, 4, 15, 13, 5, 9, 10, 2, 8, 16),
                intArrayOf(10, 2, 8, 16, 9, 13, 15, 5, 1, 12, 4, 3, 11, 6, 14, 7),
                intArrayOf(9, 5, 15, 13, 11, 7, 14, 6, 8, 16, 2, 10, 3, 4, 1, 12),
                intArrayOf(3, 4, 1, 12, 10, 16, 8, 2, 14, 7, 6, 11, 9, 5, 15, 13),
                intArrayOf(1, 12, 4, 11, 8, 3, 2, 16, 6, 9, 7, 14, 15, 13, 5, 10),
                intArrayOf(8, 16, 2, 3, 15, 10, 5, 13, 4, 11, 12, 1, 14, 7, 6, 9),
                intArrayOf(15, 13, 5, 10, 14, 9, 6, 7, 2, 3, 16, 8, 1, 12, 4, 11),
                intArrayOf(14, 7, 6, 9, 1, 11, 4, 12, 5, 10, 13, 15, 8, 16, 2, 3),
            )

    /**
     * giantPuzzle40's first column is 2, 6, 8, 1, 13, 10, 7, 5, 14, 3, 12, 9, 16, 11, 4, 15, each
     * of 1..16 once.
     */
    val giantPuzzle40: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 4, 5, 12, 1, 3, 16, 7, 9, 6, 13, 15, 14, 11, 10, 8),
                intArrayOf(6, 15, 13, 9, 8, 14, 11, 10, 3, 1, 7, 16, 12, 4, 5, 2),
                intArrayOf(8, 11, 10, 14, 6, 9, 15, 13, 12, 2, 5, 4, 3, 16, 7, 1),
                intArrayOf(1, 16, 7, 3, 2, 12, 4, 5, 14, 8, 10, 11, 9, 15, 13, 6),
                intArrayOf(13, 9, 1, 16, 10, 4, 14, 2, 11, 7, 8, 3, 15, 12, 6, 5),
                intArrayOf(10, 14, 2, 4, 13, 16, 9, 1, 15, 5, 6, 12, 11, 3, 8, 7),
                intArrayOf(7, 3, 8, 11, 5, 15, 12, 6, 4, 10, 2, 14, 16, 9, 1, 13),
                intArrayOf(5, 12, 6, 15, 7, 11, 3, 8, 16, 13, 1, 9, 4, 14, 2, 10),
                intArrayOf(14, 8, 4, 10, 9, 13, 6, 16, 5, 12, 15, 2, 7, 1, 11, 3),
                intArrayOf(3, 1, 11, 7, 12, 5, 2, 15, 10, 14, 4, 8, 13, 6, 16, 9),
                intArrayOf(12, 2, 15, 5, 3, 7, 1, 11, 13, 9, 16, 6, 10, 8, 4, 14),
                intArrayOf(9, 6, 16, 13, 14, 10, 8, 4, 7, 3, 11, 1, 5, 2, 15, 12),
                intArrayOf(16, 13, 3, 1, 4, 2, 10, 12, 8, 11, 14, 7, 6, 5, 9, 15),
                intArrayOf(11, 7, 14, 8, 15, 6, 5, 9, 2, 4, 12, 10, 1, 13, 3, 16),
                intArrayOf(4, 10, 12, 2, 16, 1, 13, 3, 6, 15, 9, 5, 8, 7, 14, 11),
                intArrayOf(15, 5, 9, 6, 11, 8, 7, 14, 1, 16, 3, 13, 2, 10, 12, 4),
            )

    /**
     * giantPuzzle41's first column is 15, 3, 4, 5, 1, 13, 11, 12, 16, 8, 14, 6, 2, 9, 7, 10, each
     * of 1..16 once.
     */
    val giantPuzzle41: Array<IntArray>
        get() = arrayOf(
                intArrayOf(15, 11, 14, 2, 12, 10, 16, 4, 7, 3, 6, 13, 9, 8, 1, 5),
                intArrayOf(3, 13, 6, 7, 1, 9, 8, 5, 10, 4, 16, 12, 2, 14, 11, 15),
                intArrayOf(4, 12, 16, 10, 11, 2, 14, 15, 9, 5, 8, 1, 7, 6, 13, 3),
                intArrayOf(5, 1, 8, 9, 13, 7, 6, 3, 2, 15, 14, 11, 10, 16, 12, 4),
                intArrayOf(1, 14, 2, 15, 16, 4, 10, 13, 3, 11, 7, 6, 5, 9, 8, 12),
                intArrayOf(13, 16, 10, 4, 14, 15, 2, 1, 5, 12, 9, 8, 3, 7, 6, 11),
                intArrayOf(11, 6, 7, 3, 8, 5, 9, 12, 4, 13, 10, 16, 15, 2, 14, 1),
                intArrayOf(12, 8, 9, 5, 6, 3, 7, 11, 15, 1, 2, 14, 4, 10, 16, 13),
                intArrayOf(16, 9, 5, 12, 7, 11, 3, 14, 1, 8, 15, 2, 13, 4, 10, 6),
                intArrayOf(8, 2, 15, 1, 10, 13, 4, 6, 11, 14, 3, 7, 12, 5, 9, 16),
                intArrayOf(14, 7, 3, 11, 9, 12, 5, 16, 13, 6, 4, 10, 1, 15, 2, 8),
                intArrayOf(6, 10, 4, 13, 2, 1, 15, 8, 12, 16, 5, 9, 11, 3, 7, 14),
                intArrayOf(2, 3, 11, 14, 5, 16, 12, 10, 6, 7, 13, 4, 8, 1, 15, 9),
                intArrayOf(9, 15, 1, 8, 4, 6, 13, 7, 14, 2, 11, 3, 16, 12, 5, 10),
                intArrayOf(7, 4, 13, 6, 15, 8, 1, 9, 16, 10, 12, 5, 14, 11, 3, 2),
                intArrayOf(10, 5, 12, 16, 3, 14, 11, 2, 8, 9, 1, 15, 6, 13, 4, 7),
            )

    /**
     * giantPuzzle42's first column is 6, 11, 15, 16, 4, 2, 13, 9, 12, 1, 8, 5, 7, 3, 14, 10, each
     * of 1..16 once.
     */
    val giantPuzzle42: Array<IntArray>
        get() = arrayOf(
                intArrayOf(6, 3, 5, 4, 9, 8, 7, 15, 11, 1, 13, 10, 14, 16, 12, 2),
                intArrayOf(11, 10, 1, 13, 2, 12, 14, 16, 15, 8, 9, 7, 3, 6, 5, 4),
                intArrayOf(15, 7, 8, 9, 4, 5, 3, 6, 16, 12, 2, 14, 10, 11, 1, 13),
                intArrayOf(16, 14, 12, 2, 13, 1, 10, 11, 6, 5, 4, 3, 7, 15, 8, 9),
                intArrayOf(4, 12, 16, 14, 10, 11, 1, 9, 13, 6, 3, 5, 8, 2, 15, 7),
                intArrayOf(2, 8, 15, 7, 3, 6, 5, 13, 4, 16, 14, 12, 1, 9, 11, 10),
                intArrayOf(13, 5, 6, 3, 7, 15, 8, 2, 9, 11, 10, 1, 12, 4, 16, 14),
                intArrayOf(9, 1, 11, 10, 14, 16, 12, 4, 2, 15, 7, 8, 5, 13, 6, 3),
                intArrayOf(12, 2, 14, 15, 6, 10, 13, 1, 5, 3, 16, 4, 9, 8, 7, 11),
                intArrayOf(1, 13, 10, 6, 15, 14, 2, 12, 8, 7, 11, 9, 4, 5, 3, 16),
                intArrayOf(8, 9, 7, 11, 16, 3, 4, 5, 12, 14, 15, 2, 13, 1, 10, 6),
                intArrayOf(5, 4, 3, 16, 11, 7, 9, 8, 1, 10, 6, 13, 2, 12, 14, 15),
                intArrayOf(7, 11, 9, 1, 12, 4, 16, 3, 14, 2, 8, 15, 6, 10, 13, 5),
                intArrayOf(3, 16, 4, 12, 1, 9, 11, 7, 10, 13, 5, 6, 15, 14, 2, 8),
                intArrayOf(14, 15, 2, 8, 5, 13, 6, 10, 3, 4, 12, 16, 11, 7, 9, 1),
                intArrayOf(10, 6, 13, 5, 8, 2, 15, 14, 7, 9, 1, 11, 16, 3, 4, 12),
            )

    /**
     * giantPuzzle43's first column is 10, 12, 3, 16, 1, 14, 6, 9, 2, 7, 4, 11, 15, 13, 5, 8, each
     * of 1..16 once.
     */
    val giantPuzzle43: Array<IntArray>
        get() = arrayOf(
                intArrayOf(10, 9, 7, 13, 15, 16, 1, 4, 6, 11, 12, 5, 14, 3, 2, 8),
                intArrayOf(12, 6, 11, 5, 8, 3, 14, 2, 9, 7, 10, 13, 1, 16, 4, 15),
                intArrayOf(3, 14, 2, 8, 13, 10, 9, 7, 1, 4, 16, 15, 6, 12, 11, 5),
                intArrayOf(16, 1, 4, 15, 5, 12, 6, 11, 14, 2, 3, 8, 9, 10, 7, 13),
                intArrayOf(1, 4, 15, 12, 3, 6, 11, 5, 2, 8, 14, 10, 7, 9, 13, 16),
                intArrayOf(14, 2, 8, 10, 16, 9, 7, 13, 4, 15, 1, 12, 11, 6, 5, 3),
                intArrayOf(6, 11, 5, 3, 10, 14, 2, 8, 7, 13, 9, 16, 4, 1, 15, 12),
                intArrayOf(9, 7, 13, 16, 12, 1, 4, 15, 11, 5, 6, 3, 2, 14, 8, 10),
                intArrayOf(2, 8, 10, 9, 1, 7, 13, 16, 15, 12, 4, 6, 5, 11, 3, 14),
                intArrayOf(7, 13, 16, 1, 6, 4, 15, 12, 5, 3, 11, 14, 8, 2, 10, 9),
                intArrayOf(4, 15, 12, 6, 14, 11, 5, 3, 8, 10, 2, 9, 13, 7, 16, 1),
                intArrayOf(11, 5, 3, 14, 9, 2, 8, 10, 13, 16, 7, 1, 15, 4, 12, 6),
                intArrayOf(15, 12, 6, 11, 2, 5, 3, 14, 10, 9, 8, 7, 16, 13, 1, 4),
                intArrayOf(13, 16, 1, 4, 11, 15, 12, 6, 3, 14, 5, 2, 10, 8, 9, 7),
                intArrayOf(5, 3, 14, 2, 7, 8, 10, 9, 16, 1, 13, 4, 12, 15, 6, 11),
                intArrayOf(8, 10, 9, 7, 4, 13, 16, 1, 12, 6, 15, 11, 3, 5, 14, 2),
            )

    /**
     * giantPuzzle44's first column is 3, 1, 7, 13, 12, 5, 11, 2, 6, 10, 15, 9, 16, 8, 4, 14, each
     * of 1..16 once.
     */
    val giantPuzzle44: Array<IntArray>
        get() = arrayOf(
                intArrayOf(3, 8, 10, 11, 4, 5, 15, 1, 16, 13, 9, 2, 6, 14, 12, 7),
                intArrayOf(1, 4, 15, 5, 14, 12, 6, 7, 8, 3, 10, 11, 9, 16, 2, 13),
                intArrayOf(7, 14, 6, 12, 16, 2, 9, 13, 4, 1, 15, 5, 10, 8, 11, 3),
                intArrayOf(13, 16, 9, 2, 8, 11, 10, 3, 14, 7, 6, 12, 15, 4, 5, 1),
                intArrayOf(12, 9, 14, 13, 10, 3, 16, 2, 6, 5, 4, 7, 8, 15, 1, 11),
                intArrayOf(5, 6, 4, 7, 9, 13, 14, 12, 15, 11, 8, 1, 16, 10, 3, 2),
                intArrayOf(11, 15, 8, 1, 6, 7, 4, 5, 10, 2, 16, 3, 14, 9, 13, 12),
                intArrayOf(2, 10, 16, 3, 15, 1, 8, 11, 9, 12, 14, 13, 4, 6, 7, 5),
                intArrayOf(6, 7, 5, 14, 13, 16, 12, 9, 1, 15, 11, 4, 2, 3, 8, 10),
                intArrayOf(10, 3, 2, 8, 1, 4, 11, 15, 13, 9, 12, 16, 5, 7, 14, 6),
                intArrayOf(15, 1, 11, 4, 7, 14, 5, 6, 3, 10, 2, 8, 12, 13, 16, 9),
                intArrayOf(9, 13, 12, 16, 3, 8, 2, 10, 7, 6, 5, 14, 11, 1, 4, 15),
                intArrayOf(16, 2, 13, 10, 11, 15, 3, 8, 12, 14, 7, 9, 1, 5, 6, 4),
                intArrayOf(8, 11, 3, 15, 5, 6, 1, 4, 2, 16, 13, 10, 7, 12, 9, 14),
                intArrayOf(4, 5, 1, 6, 12, 9, 7, 14, 11, 8, 3, 15, 13, 2, 10, 16),
                intArrayOf(14, 12, 7, 9, 2, 10, 13, 16, 5, 4, 1, 6, 3, 11, 15, 8),
            )

    /**
     * giantPuzzle45's first column is 1, 5, 9, 3, 16, 12, 2, 7, 15, 8, 14, 13, 4, 6, 11, 10, each
     * of 1..16 once.
     */
    val giantPuzzle45: Array<IntArray>
        get() = arrayOf(
                intArrayOf(1, 15, 6, 16, 13, 9, 4, 7, 12, 8, 3, 11, 14, 10, 2, 5),
                intArrayOf(5, 14, 10, 2, 8, 3, 11, 12, 7, 13, 9, 4, 15, 6, 16, 1),
                intArrayOf(9, 13, 4, 7, 14, 5, 10, 2, 16, 15, 1, 6, 8, 11, 12, 3),
                intArrayOf(3, 8, 11, 12, 15, 1, 6, 16, 2, 14, 5, 10, 13, 4, 7, 9),
                intArrayOf(16, 4, 9, 13, 10, 7, 5, 14, 15, 6, 12, 1, 11, 3, 8, 2),
                intArrayOf(12, 6, 1, 15, 4, 16, 9, 13, 8, 11, 2, 3, 10, 5, 14, 7),
                intArrayOf(2, 11, 3, 8, 6, 12, 1, 15, 14, 10, 7, 5, 4, 9, 13, 16),
                intArrayOf(7, 10, 5, 14, 11, 2, 3, 8, 13, 4, 16, 9, 6, 1, 15, 12),
                intArrayOf(15, 9, 16, 4, 5, 13, 7, 10, 6, 1, 8, 12, 3, 2, 11, 14),
                intArrayOf(8, 1, 12, 6, 9, 15, 16, 4, 11, 3, 14, 2, 5, 7, 10, 13),
                intArrayOf(14, 3, 2, 11, 1, 8, 12, 6, 10, 5, 13, 7, 9, 16, 4, 15),
                intArrayOf(13, 5, 7, 10, 3, 14, 2, 11, 4, 9, 15, 16, 1, 12, 6, 8),
                intArrayOf(4, 7, 13, 5, 2, 10, 14, 3, 9, 16, 6, 15, 12, 8, 1, 11),
                intArrayOf(6, 16, 15, 9, 7, 4, 13, 5, 1, 12, 11, 8, 2, 14, 3, 10),
                intArrayOf(11, 12, 8, 1, 16, 6, 15, 9, 3, 2, 10, 14, 7, 13, 5, 4),
                intArrayOf(10, 2, 14, 3, 12, 11, 8, 1, 5, 7, 4, 13, 16, 15, 9, 6),
            )

    /**
     * giantPuzzle46's first column is 2, 16, 13, 8, 11, 1, 9, 6, 14, 4, 10, 12, 7, 5, 3, 15, each
     * of 1..16 once.
     */
    val giantPuzzle46: Array<IntArray>
        get() = arrayOf(
                intArrayOf(2, 4, 7, 11, 1, 12, 8, 5, 9, 14, 16, 15, 6, 13, 10, 3),
                intArrayOf(16, 14, 15, 9, 11, 4, 2, 7, 6, 10, 13, 3, 1, 8, 12, 5),
                intArrayOf(13, 10, 3, 6, 9, 14, 16, 15, 1, 12, 8, 5, 11, 2, 4, 7),
                intArrayOf(8, 12, 5, 1, 6, 10, 13, 3, 11, 4, 2, 7, 9, 16, 14, 15),
                intArrayOf(11, 5, 2, 4, 12, 3, 1, 8, 14, 7, 9, 16, 10, 6, 15, 13),
                intArrayOf(1, 3, 8, 12, 10, 15, 6, 13, 4, 5, 11, 2, 14, 9, 7, 16),
                intArrayOf(9, 7, 16, 14, 4, 5, 11, 2, 10, 15, 6, 13, 12, 1, 3, 8),
                intArrayOf(6, 15, 13, 10, 14, 7, 9, 16, 12, 3, 1, 8, 4, 11, 5, 2),
                intArrayOf(14, 2, 9, 7, 5, 8, 4, 11, 15, 16, 10, 6, 3, 12, 13, 1),
                intArrayOf(4, 8, 11, 5, 3, 13, 12, 1, 7, 2, 14, 9, 15, 10, 16, 6),
                intArrayOf(10, 16, 6, 15, 7, 2, 14, 9, 3, 13, 12, 1, 5, 4, 8, 11),
                intArrayOf(12, 13, 1, 3, 15, 16, 10, 6, 5, 8, 4, 11, 7, 14, 2, 9),
                intArrayOf(7, 11, 14, 2, 8, 1, 5, 4, 16, 9, 15, 10, 13, 3, 6, 12),
                intArrayOf(5, 1, 4, 8, 13, 6, 3, 12, 2, 11, 7, 14, 16, 15, 9, 10),
                intArrayOf(3, 6, 12, 13, 16, 9, 15, 10, 8, 1, 5, 4, 2, 7, 11, 14),
                intArrayOf(15, 9, 10, 16, 2, 11, 7, 14, 13, 6, 3, 12, 8, 5, 1, 4),
            )

    /**
     * giantPuzzle47, the last 16x16 grid: the first column is 5, 14, 11, 7, 1, 10, 4, 6, 15, 13,
     * 3, 16, 8, 2, 12, 9, each of 1..16 once.
     */
    val giantPuzzle47: Array<IntArray>
        get() = arrayOf(
                intArrayOf(5, 15, 10, 12, 1, 16, 14, 2, 8, 3, 11, 6, 7, 4, 13, 9),
                intArrayOf(14, 16, 1, 2, 10, 15, 5, 12, 9, 13, 7, 4, 11, 6, 3, 8),
                intArrayOf(11, 3, 6, 8, 4, 13, 7, 9, 2, 16, 14, 1, 5, 10, 15, 12),
                intArrayOf(7, 13, 4, 9, 6, 3, 11, 8, 12, 15, 5, 10, 14, 1, 16, 2),
                intArrayOf(1, 14, 8, 16, 9, 5, 10, 15, 13, 7, 4, 2, 6, 12, 11, 3),
                intArrayOf(10, 5, 9, 15, 8, 14, 1, 16, 3, 11, 6, 12, 4, 2, 7, 13),
                intArrayOf(4, 7, 2, 13, 12, 11, 6, 3, 15, 5, 10, 9, 1, 8, 14, 16),
                intArrayOf(6, 11, 12, 3, 2, 7, 4, 13, 16, 14, 1, 8, 10, 9, 5, 15),
                intArrayOf(15, 12, 5, 6, 14, 2, 16, 4, 1, 8, 3, 11, 13, 7, 9, 10),
                intArrayOf(13, 9, 7, 10, 11, 8, 3, 1, 6, 12, 15, 5, 16, 14, 2, 4),
                intArrayOf(3, 8, 11, 1, 7, 9, 13, 10, 4, 2, 16, 14, 15, 5, 12, 6),
                intArrayOf(16, 2, 14, 4, 5, 12, 15, 6, 10, 9, 13, 7, 3, 11, 8, 1),
                intArrayOf(8, 1, 3, 14, 13, 10, 9, 5, 7, 4, 2, 16, 12, 15, 6, 11),
                intArrayOf(2, 4, 16, 7, 15, 6, 12, 11, 5, 10, 9, 13, 8, 3, 1, 14),
                intArrayOf(12, 6, 15, 11, 16, 4, 2, 7, 14, 1, 8, 3, 9, 13, 10, 5),
                intArrayOf(9, 10, 13, 5, 3, 1, 8, 14, 11, 6, 12, 15, 2, 16, 4, 7),
            )

    /**
     * Each 1 marks a seeded 4x4 box of the 16x16 board. Here box row 0 seeds box column 2, row 1
     * column 0, row 2 column 1 and row 3 column 3. No two seeded boxes share a box row or box
     * column, so they share no row, column or box of the board, and each can take 1..16 in any
     * order without a clash.
     */
    val defaultGrid: Array<IntArray>
        get() = arrayOf(
                intArrayOf(0, 0, 1, 0),
                intArrayOf(1, 0, 0, 0),
                intArrayOf(0, 1, 0, 0),
                intArrayOf(0, 0, 0, 1),
            )

    /**
     * The seeds run down the diagonal: box row r seeds box column r, for r = 0..3.
     */
    val grid2: Array<IntArray>
        get() = arrayOf(
                intArrayOf(1, 0, 0, 0),
                intArrayOf(0, 1, 0, 0),
                intArrayOf(0, 0, 1, 0),
                intArrayOf(0, 0, 0, 1),
            )

    /**
     * Box rows 0..3 seed box columns 0, 3, 2 and 1, again one per box column.
     */
    val grid3: Array<IntArray>
        get() = arrayOf(
                intArrayOf(1, 0, 0, 0),
                intArrayOf(0, 0, 0, 1),
                intArrayOf(0, 0, 1, 0),
                intArrayOf(0, 1, 0, 0),
            )

    /**
     * Box rows 0..3 seed box columns 1, 2, 3 and 0, each diagonal step shifted one column right
     * and wrapping at the end.
     */
    val grid4: Array<IntArray>
        get() = arrayOf(
                intArrayOf(0, 1, 0, 0),
                intArrayOf(0, 0, 1, 0),
                intArrayOf(0, 0, 0, 1),
                intArrayOf(1, 0, 0, 0),
            )

    /**
     * Box rows 0..3 seed box columns 2, 3, 1 and 0.
     */
    val grid5: Array<IntArray>
        get() = arrayOf(
                intArrayOf(0, 0, 1, 0),
                intArrayOf(0, 0, 0, 1),
                intArrayOf(0, 1, 0, 0),
                intArrayOf(1, 0, 0, 0),
            )

    /**
     * Box rows 0..3 seed box columns 3, 1, 0 and 2.
     */
    val grid6: Array<IntArray>
        get() = arrayOf(
                intArrayOf(0, 0, 0, 1),
                intArrayOf(0, 1, 0, 0),
                intArrayOf(1, 0, 0, 0),
                intArrayOf(0, 0, 1, 0),
            )

    /**
     * Box rows 0..3 seed box columns 2, 1, 3 and 0.
     */
    val grid7: Array<IntArray>
        get() = arrayOf(
                intArrayOf(0, 0, 1, 0),
                intArrayOf(0, 1, 0, 0),
                intArrayOf(0, 0, 0, 1),
                intArrayOf(1, 0, 0, 0),
            )

    /**
     * The last pattern: box rows 0..3 seed box columns 0, 1, 3 and 2, which is the diagonal with
     * its last two rows swapped.
     */
    val grid8: Array<IntArray>
        get() = arrayOf(
                intArrayOf(1, 0, 0, 0),
                intArrayOf(0, 1, 0, 0),
                intArrayOf(0, 0, 0, 1),
                intArrayOf(0, 0, 1, 0),
            )
}
