package app.ads2;

import com.dranolio.feature.domain.model.database_entity.Achievement;
import com.dranolio.feature.domain.model.database_entity.Stats;

import r1.y_2;

// Type 0 updates achievement rows, any other type updates stats rows.
public final class UpdateAdapter extends r1.g_2 {
    public final int type;
    public final Object owner;

    public UpdateAdapter(Object owner, y_2 db, int type) {
        super(db, 0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String n() {
        // The SQL decides how many parameters y binds: ten for achievements and eleven for stats,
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
    public final void y(v1.g_2 sQLiteStatement, Object obj) {
        // Bind indexes are 1-based and must follow the column order of the SQL returned by n;
        // changing one side without the other writes values into the wrong columns.
        int i = this.type;
        Integer id;
        switch (i) {
            case 0:
                Achievement entity2 = (Achievement) obj;
                Integer num = entity2.a;
                // A null id takes the M call, since there is no int to bind.
                if (num == null) {
                    sQLiteStatement.M(1);
                } else {
                    sQLiteStatement.v(1, num.intValue());
                }
                sQLiteStatement.v(2, entity2.b);
                sQLiteStatement.v(3, entity2.c);
                sQLiteStatement.v(4, entity2.d);
                sQLiteStatement.v(5, entity2.e);
                sQLiteStatement.v(6, entity2.f);
                sQLiteStatement.v(7, entity2.g);
                sQLiteStatement.v(8, entity2.h);
                sQLiteStatement.v(9, entity2.i);
                // The same id field is bound again for the WHERE clause, so the row is matched by
                // the id it already has.
                Integer num2 = entity2.a;
                if (num2 == null) {
                    sQLiteStatement.M(10);
                    return;
                } else {
                    sQLiteStatement.v(10, num2.intValue());
                    return;
                }
            default:
                // Any type other than 0 casts to Stats, so an Achievement passed here throws
                // ClassCastException.
                Stats entity3 = (Stats) obj;
                Integer num3 = entity3.a;
                if (num3 == null) {
                    sQLiteStatement.M(1);
                } else {
                    sQLiteStatement.v(1, num3.intValue());
                }
                sQLiteStatement.v(2, entity3.b);
                sQLiteStatement.v(3, entity3.c);
                sQLiteStatement.v(4, entity3.d);
                sQLiteStatement.v(5, entity3.e);
                sQLiteStatement.v(6, entity3.f);
                sQLiteStatement.v(7, entity3.g);
                sQLiteStatement.v(8, entity3.h);
                sQLiteStatement.v(9, entity3.i);
                sQLiteStatement.v(10, entity3.j);
                id = entity3.a;
                if (id == null) {
                    sQLiteStatement.M(11);
                    return;
                } else {
                    sQLiteStatement.v(11, id.intValue());
                    return;
                }
        }
    }
}
