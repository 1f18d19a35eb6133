/*
 * Pairs a row and column index, serialized by Moshi as cellRow and cellCol.
 */
package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CellAddress(
    @Json(name = "cellRow")
    val cellRow: Int,
    @Json(name = "cellCol")
    val cellCol: Int
)
