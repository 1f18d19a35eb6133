/*
 * Declares the Room database that holds the stats and achievements tables at schema version 1,
 * with Room supplying the implementations of both DAO getters.
 */
package com.dranolio.feature.data.source.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.ads2.AchievementDao
import app.ads2.StatsDao
import com.dranolio.feature.domain.model.database_entity.Achievement
import com.dranolio.feature.domain.model.database_entity.Stats

@Database(entities = [Stats::class, Achievement::class], version = 1, exportSchema = false)
abstract class GameDatabase() : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
    abstract fun statsDao(): StatsDao
}
