package com.dranolio.ui.features.navigation.goal_screen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names match the property names, so renaming a property does not change the serialized
 * keys.
 */
@JsonClass(generateAdapter = true)
data class SessionCell(
    @Json(name = "rank")
    val rank: Int,
    @Json(name = "status")
    val status: Int,
    @Json(name = "level")
    val level: Int,
    @Json(name = "value")
    val value: Int,
    @Json(name = "sessionRank")
    val sessionRank: Int,
    @Json(name = "property")
    val property: Int,
    @Json(name = "rowLocation")
    val rowLocation: Int,
    @Json(name = "colLocation")
    val colLocation: Int,
    @Json(name = "centerX")
    val centerX: Float,
    @Json(name = "centerY")
    val centerY: Float,
    @Json(name = "connectorTouchState")
    val connectorTouchState: Boolean
)
