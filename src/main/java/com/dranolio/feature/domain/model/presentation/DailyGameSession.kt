/*
 * Carries one game's data as a string under the JSON key game_data.
 */
package com.dranolio.feature.domain.model.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyGameSession(
    @Json(name = "game_data")
    val gameData: String
)
