/*
 * Sends one Stats row to the repository as an insert or an update, decided by the kind fixed at
 * construction.
 */
package app.level

import app.coroutine.StatsRepository
import com.dranolio.feature.domain.model.database_entity.Stats

/**
 * Stats writes: [kind] 0 inserts a finished game's row, 1 updates a row.
 */
class LevelUpdateFactory(val repository: StatsRepository, val kind: Int) {
    /**
     * Both kinds enter through insert; any kind other than 0, not just 1, updates the row.
     */
    suspend fun insert(stats: Stats): Result<Unit> = when (kind) {
        0 -> repository.insertStats(stats)
        else -> repository.updateStats(stats)
    }
}
