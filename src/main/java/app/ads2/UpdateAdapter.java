package app.ads2;

import com.dranolio.feature.domain.model.database_entity.Achievement;
import com.dranolio.feature.domain.model.database_entity.Stats;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// Type 0 updates achievement rows, any other type updates stats rows.
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int type;
    public final Object owner;

    public UpdateAdapter(Object owner, RoomDatabase db, int type) {
        super(db);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // The SQL decides how many parameters bind binds: ten for achievements and eleven for stats,
        // because the id appears in SET and again in WHERE.
        int i = this.type;
        String str = "UPDATE OR ABORT `stats` SET `id` = ?,`game_stats_level` = ?,`sudoku_id` = ?,`game_completed` = ?,`game_score` = ?,`game_perfect_win` = ?,`time` = ?,`day` = ?,`month` = ?,`year` = ? WHERE `id` = ?";
        switch (i) {
            case 0:
                String str2 = "UPDATE OR ABORT `achievements` SET `id` = ?,`a_id` = ?,`current_value` = ?,`lower_limit` = ?,`higher_limit` = ?,`day` = ?,`month` = ?,`year` = ?,`sudoku_id` = ? WHERE `id` = ?";
                return str2;
            default:
                return str;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        // Bind indexes are 1-based and must follow the column order of the SQL returned by createQuery;
        // changing one side without the other writes values into the wrong columns.
        int i = this.type;
        Integer id;
        switch (i) {
            case 0:
                Achievement entity2 = (Achievement) obj;
                Integer num = entity2.getId();
                // A null id is bound as NULL, since there is no int to bind.
                if (num == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindLong(1, num.intValue());
                }
                sQLiteStatement.bindLong(2, entity2.getAchievementId());
                sQLiteStatement.bindLong(3, entity2.getCurrentValue());
                sQLiteStatement.bindLong(4, entity2.getLowerLimit());
                sQLiteStatement.bindLong(5, entity2.getHigherLimit());
                sQLiteStatement.bindLong(6, entity2.getDay());
                sQLiteStatement.bindLong(7, entity2.getMonth());
                sQLiteStatement.bindLong(8, entity2.getYear());
                sQLiteStatement.bindLong(9, entity2.getSudokuId());
                // The same id field is bound again for the WHERE clause, so the row is matched by
                // the id it already has.
                Integer num2 = entity2.getId();
                if (num2 == null) {
                    sQLiteStatement.bindNull(10);
                    return;
                } else {
                    sQLiteStatement.bindLong(10, num2.intValue());
                    return;
                }
            default:
                // Any type other than 0 casts to Stats, so an Achievement passed here throws
                // ClassCastException.
                Stats entity3 = (Stats) obj;
                Integer num3 = entity3.getId();
                if (num3 == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindLong(1, num3.intValue());
                }
                sQLiteStatement.bindLong(2, entity3.getStatId());
                sQLiteStatement.bindLong(3, entity3.getSudokuId());
                sQLiteStatement.bindLong(4, entity3.getGameCompleted());
                sQLiteStatement.bindLong(5, entity3.getGameScore());
                sQLiteStatement.bindLong(6, entity3.getPerfectWins());
                sQLiteStatement.bindLong(7, entity3.getGameTime());
                sQLiteStatement.bindLong(8, entity3.getDay());
                sQLiteStatement.bindLong(9, entity3.getMonth());
                sQLiteStatement.bindLong(10, entity3.getYear());
                id = entity3.getId();
                if (id == null) {
                    sQLiteStatement.bindNull(11);
                    return;
                } else {
                    sQLiteStatement.bindLong(11, id.intValue());
                    return;
                }
        }
    }
}
