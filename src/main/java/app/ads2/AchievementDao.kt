/*
 * Room generates the subclass and hands the database to this constructor. The update adapter is
 * built from this DAO and that database with 0, where StatsDao passes 1.
 */
package app.ads2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import com.dranolio.feature.domain.model.database_entity.Achievement

/**
 * The achievements table's DAO: the database part of the first commit's AchievementDao (its kind
 * 0), with [first] the database and [third] the update adapter that AchievementWriteTask uses.
 * Room generates the insert and the read.
 */
@Dao
abstract class AchievementDao(@JvmField val first: RoomDatabase) {
    @JvmField
    val third = UpdateAdapter(this, first, 0)

    @Insert
    abstract fun insert(achievement: Achievement)

    /**
     * No matching row gives null rather than an exception; if the pair is duplicated, only one row
     * comes back.
     */
    @Query("SELECT * FROM achievements WHERE a_id = :achievementId AND sudoku_id = :sudokuId LIMIT 1")
    abstract fun get(achievementId: Int, sudokuId: Int): Achievement?
}
