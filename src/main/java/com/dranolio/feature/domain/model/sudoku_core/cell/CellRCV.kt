package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// specify cell row number, column number, cell value, and id
@JsonClass(generateAdapter = true)
data class CellRCV(
    @Json(name = "row")
    val row: Int,
    @Json(name = "col")
    val col: Int,
    @Json(name = "value")
    val value: Int,
    @Json(name = "id")
    val id: Int
)
