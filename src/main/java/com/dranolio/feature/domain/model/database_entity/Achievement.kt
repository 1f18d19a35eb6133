/*
 * Serves both as the Room row for the achievements table and as the Moshi JSON model, with each
 * column name matching its JSON key. A null id is the default, so Room generates the key on
 * insert; day, month and year have no ColumnInfo, so their columns take the property names.
 */
package com.dranolio.feature.domain.model.database_entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "achievements")
data class Achievement(
    @Json(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Json(name = "a_id")
    @ColumnInfo(name = "a_id")
    val achievementId: Int,
    @Json(name = "current_value")
    @ColumnInfo(name = "current_value")
    val currentValue: Int,
    @Json(name = "lower_limit")
    @ColumnInfo(name = "lower_limit")
    val lowerLimit: Int,
    @Json(name = "higher_limit")
    @ColumnInfo(name = "higher_limit")
    val higherLimit: Int,
    @Json(name = "day")
    val day: Int,
    @Json(name = "month")
    val month: Int,
    @Json(name = "year")
    val year: Int,
    @Json(name = "sudoku_id")
    @ColumnInfo(name = "sudoku_id")
    val sudokuId: Int,
)
