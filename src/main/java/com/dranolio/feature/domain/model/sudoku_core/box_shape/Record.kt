/*
 * Pairs a box id with a shape id, serialized by Moshi as a two-key JSON object.
 */
package com.dranolio.feature.domain.model.sudoku_core.box_shape

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Record(
    @Json(name = "boxId") val boxId: Int,
    @Json(name = "shapeId") val shapeId: Int
)
