/*
 * Five score-level flags stored under the keys s_100 to s_1k. Each one defaults to false, so the
 * JSON may leave out any of them.
 */
package com.dranolio.feature.domain.model.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreThresholdForAd(
    @Json(name = "s_100")
    val score100: Boolean = false,
    @Json(name = "s_250")
    val score250: Boolean = false,
    @Json(name = "s_500")
    val score500: Boolean = false,
    @Json(name = "s_750")
    val score750: Boolean = false,
    @Json(name = "s_1k")
    val score1000: Boolean = false
)
