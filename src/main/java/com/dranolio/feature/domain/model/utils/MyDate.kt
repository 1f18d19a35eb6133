/*
 * Plain day, month and year integers; nothing here checks that they form a real calendar date.
 */
package com.dranolio.feature.domain.model.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyDate (
    @Json(name = "day")
    val day: Int,
    @Json(name = "month")
    val month: Int,
    @Json(name = "year")
    val year: Int
)
