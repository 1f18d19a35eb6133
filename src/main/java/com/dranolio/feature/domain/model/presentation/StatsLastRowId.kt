/*
 * Wraps one integer id taken from the JSON key id.
 */
package com.dranolio.feature.domain.model.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsLastRowId(
    @Json(name = "id")
    val id: Int
)
