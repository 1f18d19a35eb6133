/*
 * Serves both as the Room row for the stats table and as the Moshi JSON model, with each column
 * name equal to its JSON key. id defaults to null so Room generates it on insert; day, month and
 * year have no ColumnInfo, so their columns keep the property names.
 */
package com.dranolio.feature.domain.model.database_entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "stats")
data class Stats(
    @Json(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Json(name = "game_stats_level")
    @ColumnInfo(name = "game_stats_level")
    val statId: Int,
    @Json(name = "sudoku_id")
    @ColumnInfo(name = "sudoku_id")
    val sudokuId: Int,
    // the number of game in a level completed
    @Json(name = "game_completed")
    @ColumnInfo(name = "game_completed")
    val gameCompleted: Int,
    @Json(name = "game_score")
    @ColumnInfo(name = "game_score")
    val gameScore: Int,
    @Json(name = "game_perfect_win")
    @ColumnInfo(name = "game_perfect_win")
    val perfectWins: Int,
    @Json(name = "time")
    @ColumnInfo(name = "time")
    val gameTime: Int,
    @Json(name = "day")
    val day: Int,
    @Json(name = "month")
    val month: Int,
    @Json(name = "year")
    val year: Int
)
