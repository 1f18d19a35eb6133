/*
 * Holds a two-dimensional board of SessionCell values with a MyDate, read and written as JSON
 * under the keys board and date.
 */
package com.dranolio.feature.domain.model.sudoku_core.goal_game

import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.navigation.goal_screen.SessionCell
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalGraphPathData (
    @Json(name = "board")
    val board: Array<Array<SessionCell>>,
    @Json(name = "date")
    val date: MyDate
) {
    // Board: the view model's name for the path's cells.
    val boardValue: Array<Array<SessionCell>> get() = board
}
