/*
 * Holds the achievements count carried in JSON under the key achievementsCount.
 */
package com.dranolio.feature.domain.model.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementCount(
     @Json(name = "achievementsCount")
     val achievementsCount: Int
)
