/*
 * Holds one integer score that is read from and written to JSON under the allTimeBestScore key,
 * and is zero when that key is absent.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllTimeBestScore(
    @Json(name = "allTimeBestScore") val allTimeBestScore: Int = 0
)
