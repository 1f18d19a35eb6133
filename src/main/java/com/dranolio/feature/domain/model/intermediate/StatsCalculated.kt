/*
 * Carries ten Int figures about completion counts, times and scores, each stored under a JSON key
 * equal to its property name. None has a default, so the adapter rejects input that is missing any
 * key.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsCalculated(
    @Json(name = "totalCompleted") val totalCompleted: Int,
    @Json(name = "maxTime") val maxTime: Int,
    @Json(name = "minTime") val minTime: Int,
    @Json(name = "avgTime") val avgTime: Int,
    @Json(name = "totalTime") val totalTime: Int,
    @Json(name = "perfectWins") val perfectWins: Int,
    @Json(name = "totalScore") val totalScore: Int,
    @Json(name = "minScore") val minScore: Int,
    @Json(name = "maxScore") val maxScore: Int,
    @Json(name = "avgScore") val avgScore: Int
)
