/*
 * Pairs a row and column index, serialized by Moshi under the names row and col.
 */
package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CellRC(
    @Json(name = "row")
    @JvmField
    val row: Int,
    @Json(name = "col")
    @JvmField
    val col: Int
)
