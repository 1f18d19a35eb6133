/*
 * Room generates the subclass and passes the database in. The update adapter is built from this
 * DAO and database with 1, where AchievementDao's gets 0.
 */
package app.ads2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.RoomDatabase
import com.dranolio.feature.domain.model.database_entity.Stats

/**
 * The stats table's DAO. StatsRepository runs its queries through StatsLoader and its writes
 * through StatsWriteTask on [db]; Room generates the insert.
 */
@Dao
abstract class StatsDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val updateAdapter = UpdateAdapter(this, db, 1)

    @Insert
    abstract fun insert(stats: Stats)
}
