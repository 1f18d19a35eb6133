/*
 * Holds a list of Record values, which Moshi serializes as a JSON object with one recordList
 * array.
 */
package com.dranolio.feature.domain.model.sudoku_core.box_shape

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxShapesRecord(
    @Json(name = "recordList") val recordList: List<Record>
)
