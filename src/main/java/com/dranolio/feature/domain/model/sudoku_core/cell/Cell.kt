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
    val rowLocation: Int,
    @Json(name = "colLocation")
    val colLocation: Int,
    @Json(name = "value")
    val value: Int,
    @Json(name = "correctValue")
    val correctValue: Int = -1,
    @Json(name = "cellShapeId")
    val cellShapeId: Int = -1,
    @Json(name = "validity")
    val validity: Int,
    @Json(name = "propertyType")
    val propertyType: Int,
    @Json(name = "fastPencilList")
    val fastPencilList: List<Int>,
    @Json(name = "userPencilList")
    val userPencilList: List<Int>
)
