/*
 * Writes one Achievement row and returns Unit, so it can run as a Callable on an executor. The
 * DAO's first field serves as the database, and each write is wrapped in a transaction on it. The
 * transaction is marked successful only after the write returns. If insert or the update statement
 * throws, endTransaction rolls the write back before the exception reaches the caller of call or
 * execute.
 */
package app.ads2;

import com.dranolio.feature.domain.model.database_entity.Achievement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Type 0 inserts through the DAO; any other type binds and runs the
 * update statement from the third field.
 */
public final class AchievementWriteTask implements Callable {
    public final int type;
    public final AchievementDao owner;
    public final Achievement achievement;

    /**
     * Arguments arrive as DAO, entity, type, in a different order from the fields; 0 selects the
     * insert path and any other int the update path.
     */
    public AchievementWriteTask(AchievementDao achievementDao, Achievement achievement, int i) {
        this.type = i;
        this.owner = achievementDao;
        this.achievement = achievement;
    }

    /**
     * Any exception from the database propagates after the finally blocks have ended the
     * transaction.
     */
    public final Unit execute() {
        Unit result = Unit.INSTANCE;
        int i = this.type;
        Achievement achievement = this.achievement;
        AchievementDao achievementDao = this.owner;
        switch (i) {
            case 0:
                achievementDao.first.beginTransaction();
                try {
                    achievementDao.insert(achievement);
                    // Reached only when insert did not throw; without it endTransaction discards
                    // the inserted row.
                    achievementDao.first.setTransactionSuccessful();
                } finally {
                    achievementDao.first.endTransaction();
                }
                return result;
            default:
                achievementDao.first.beginTransaction();
                try {
                    UpdateAdapter updateAdapter = achievementDao.third;
                    // The adapter hands out a compiled statement that must go back through
                    // release, which the inner finally does even if binding or execution fails.
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, achievement);
                        // The affected-row count is ignored, so an update whose id matches no row
                        // completes without error.
                        statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    achievementDao.first.setTransactionSuccessful();
                } finally {
                    achievementDao.first.endTransaction();
                }
                return result;
        }
    }

    /**
     * Both branches run execute and return Unit, so the type only matters inside execute.
     */
    @Override
    public final Object call() {
        Unit result = Unit.INSTANCE;
        int i = this.type;
        if (i != 0) {
            execute();
            return result;
        }
        execute();
        return result;
    }
}
