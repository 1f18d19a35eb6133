/*
 * Writes one Stats row in a transaction on the StatsDao's database, with type 0 selecting insert
 * and any other value the bound UPDATE statement. call always returns Unit.
 */
package app.ads2;

import com.dranolio.feature.domain.model.database_entity.Stats;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Same flow as AchievementWriteTask, except the database and the two adapters come from the
 * StatsDao: its db, its insert and its updateAdapter.
 */
public final class StatsWriteTask implements Callable {
    public final int type;
    public final StatsDao owner;
    public final Stats stats;

    /**
     * The parameter named adManager is the StatsDao whose db, insert and updateAdapter every write
     * uses.
     */
    public StatsWriteTask(StatsDao adManager, Stats stats, int i) {
        this.type = i;
        this.owner = adManager;
        this.stats = stats;
    }

    public final Unit execute() {
        Unit result = Unit.INSTANCE;
        // Read once before the switch, so both the insert and the update begin and end their
        // transaction on the same database object.
        RoomDatabase db = this.owner.db;
        switch (this.type) {
            case 0:
                db.beginTransaction();
                try {
                    this.owner.insert(this.stats);
                    // Skipped when insert throws, so endTransaction in the finally rolls the row
                    // back and the exception reaches the caller.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            default:
                db.beginTransaction();
                try {
                    UpdateAdapter updateAdapter = this.owner.updateAdapter;
                    // The statement is returned to the adapter in the finally even when bind or
                    // executeUpdateDelete throws, before the transaction is ended.
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, this.stats);
                        // With a null id the WHERE clause binds NULL, which matches no row; the
                        // changed-row count is not checked, so that case returns normally.
                        statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
        }
    }

    /**
     * Whatever the type, call delegates to execute and yields Unit.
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
