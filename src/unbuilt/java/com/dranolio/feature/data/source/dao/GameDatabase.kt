package com.dranolio.feature.data.source.dao

import r1.RoomDatabase
import app.ads2.AchievementDao
import app.ads2.AdManager

/**
 * Room generates the concrete subclass, so each abstract accessor here returns a DAO it builds.
 */
abstract class GameDatabase() : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
    abstract fun adManager(): AdManager
}
