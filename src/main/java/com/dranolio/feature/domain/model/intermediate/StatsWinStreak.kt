/*
 * Holds day, month and year numbers with a perfectWins count, all four of them required Int values
 * in JSON.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsWinStreak(
    @Json(name = "day") val day: Int,
    @Json(name = "month") val month: Int,
    @Json(name = "year") val year: Int,
    @Json(name = "perfectWins") val perfectWins: Int
)
