package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serialises this cell under the JSON names below; correctValue and cellShapeId are optional
 * in input and fall back to -1, every other field must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class Cell(
    @Json(name = "rowLocation")
    @JvmField
    val rowLocation: Int,
    @Json(name = "colLocation")
    @JvmField
    val colLocation: Int,
    @Json(name = "value")
    @JvmField
    val value: Int,
    @Json(name = "correctValue")
    @JvmField
    val correctValue: Int = -1,
    @Json(name = "cellShapeId")
    @JvmField
    val cellShapeId: Int = -1,
    @Json(name = "validity")
    @JvmField
    val validity: Int,
    @Json(name = "propertyType")
    @JvmField
    val propertyType: Int,
    @Json(name = "fastPencilList")
    @JvmField
    val fastPencilList: List<Int>,
    @Json(name = "userPencilList")
    @JvmField
    val userPencilList: List<Int>
) {
    /** The position under the names the matrix and the board read. */
    @JvmField
    val row: Int = rowLocation

    @JvmField
    val col: Int = colLocation

    // BoardView's names (board view area): the board reads the two codes and the lists under these.

    /** The propertyType: RevealedStatus is a given (SourceProperty), PlayingStatus a player's cell. */
    val status: Int get() = propertyType

    /** The validity: GivenOrigin is a right number (ValidFlag), HintedOrigin a hinted one (HintedFlag), UnlockedOrigin a wrong one (WrongFlag). */
    val origin: Int get() = validity

    /** The player's pencil notes. */
    val notes: List<Int> get() = userPencilList

    /** The notes the fast pen wrote. */
    val extraNotes: List<Int> get() = fastPencilList

    /** The cell's answer. */
    val solution: Int get() = correctValue

    companion object {
        /**
         * copy() for the Java callers: each set bit of [mask], from rowLocation (bit 0) to
         * userPencilList (bit 8), keeps the field of [cell]; each clear bit takes the argument.
         */
        @JvmStatic
        fun `copy$default`(
            cell: Cell, rowLocation: Int, colLocation: Int, value: Int, correctValue: Int, cellShapeId: Int,
            validity: Int, propertyType: Int, fastPencilList: List<Int>?, userPencilList: List<Int>?, mask: Int,
        ): Cell = Cell(
            if (mask and 1 != 0) cell.rowLocation else rowLocation,
            if (mask and 2 != 0) cell.colLocation else colLocation,
            if (mask and 4 != 0) cell.value else value,
            if (mask and 8 != 0) cell.correctValue else correctValue,
            if (mask and 16 != 0) cell.cellShapeId else cellShapeId,
            if (mask and 32 != 0) cell.validity else validity,
            if (mask and 64 != 0) cell.propertyType else propertyType,
            if (mask and 128 != 0) cell.fastPencilList else fastPencilList!!,
            if (mask and 256 != 0) cell.userPencilList else userPencilList!!,
        )
    }

    // Board: the names the board view model reads: validity as flag, the user's pencil
    // list as pencilMarks (the matrix's clearRemovedCandidates clears it), the fast list as candidates.
    val flag: Int get() = validity

    @Suppress("UNCHECKED_CAST")
    val pencilMarks: MutableList<Int> get() = userPencilList as MutableList<Int>

    val candidates: List<Int> get() = fastPencilList
}
