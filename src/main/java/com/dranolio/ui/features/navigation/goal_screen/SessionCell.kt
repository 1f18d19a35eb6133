/*
 * Keeps one cell's session data as an immutable value that Moshi reads and writes through a
 * generated adapter, with each JSON key equal to its property name. Java code reads the @JvmField
 * properties as plain fields, builds a partial copy through copyWith, and reads the location
 * through the row and col aliases.
 */
package com.dranolio.ui.features.navigation.goal_screen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Equality, hashCode and copy cover only the eleven constructor properties, so two cells that
 * differ in any of them, including the Float centers, are not equal.
 */
@JsonClass(generateAdapter = true)
data class SessionCell(
    @Json(name = "rank")
    val rank: Int,
    @Json(name = "status")
    @JvmField
    val status: Int,
    @Json(name = "level")
    val level: Int,
    @Json(name = "value")
    @JvmField
    val value: Int,
    @Json(name = "sessionRank")
    @JvmField
    val sessionRank: Int,
    @Json(name = "property")
    @JvmField
    val property: Int,
    @Json(name = "rowLocation")
    val rowLocation: Int,
    @Json(name = "colLocation")
    val colLocation: Int,
    @Json(name = "centerX")
    val centerX: Float,
    @Json(name = "centerY")
    val centerY: Float,
    @Json(name = "connectorTouchState")
    val connectorTouchState: Boolean
) {
    /**
     * Mask 3 sets bits 0 and 1, so rank and status come from cell and the other nine fields come
     * from the arguments. Mask 0 builds the cell wholly from the arguments, and mask 2047 sets all
     * eleven bits, giving a cell equal to the one passed in.
     */
    companion object {
        /**
         * copy() for the Java callers: each set bit of [mask], from rank (bit 0) to
         * connectorTouchState (bit 10), keeps the field of [cell]; each clear bit takes the argument.
         */
        @JvmStatic
        fun copyWith(
            cell: SessionCell, rank: Int, status: Int, level: Int, value: Int, sessionRank: Int, property: Int,
            rowLocation: Int, colLocation: Int, centerX: Float, centerY: Float, connectorTouchState: Boolean, mask: Int,
        ): SessionCell = SessionCell(
            if (mask and 1 != 0) cell.rank else rank,
            if (mask and 2 != 0) cell.status else status,
            if (mask and 4 != 0) cell.level else level,
            if (mask and 8 != 0) cell.value else value,
            if (mask and 16 != 0) cell.sessionRank else sessionRank,
            if (mask and 32 != 0) cell.property else property,
            if (mask and 64 != 0) cell.rowLocation else rowLocation,
            if (mask and 128 != 0) cell.colLocation else colLocation,
            if (mask and 256 != 0) cell.centerX else centerX,
            if (mask and 512 != 0) cell.centerY else centerY,
            if (mask and 1024 != 0) cell.connectorTouchState else connectorTouchState,
        )
    }

    // Board: the position under the names the board view model reads.
    val row: Int get() = rowLocation
    /**
     * row and col have no backing field, so they always follow rowLocation and colLocation and
     * play no part in equals or copy.
     */
    val col: Int get() = colLocation
}
