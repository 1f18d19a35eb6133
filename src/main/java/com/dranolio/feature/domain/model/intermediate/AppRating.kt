/*
 * Holds a Float rating and a Long lastTime, both zero when their JSON keys are absent.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppRating (
    @Json(name = "rating") val rating: Float = 0f,
    @Json(name = "lastTime") val lastTime: Long = 0L
)
