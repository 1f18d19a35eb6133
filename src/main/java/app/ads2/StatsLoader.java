/*
 * Runs one prepared Room query against the database held by the given StatsDao and maps the rows
 * into one of four stats result types, chosen by kind. The caller supplies a RoomSQLiteQuery with
 * its arguments already bound. call() queries, reads the cursor, and then closes the cursor and
 * releases the statement in a finally block. A loader is therefore good for a single call, and the
 * statement must not be used afterwards. The single-row kinds yield null when the query returns no
 * rows, and the streak kind yields a list.
 */
package app.ads2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dranolio.feature.domain.model.database_entity.Stats;
import com.dranolio.feature.domain.model.intermediate.AllTimeBestScore;
import com.dranolio.feature.domain.model.intermediate.StatsCalculated;
import com.dranolio.feature.domain.model.intermediate.StatsWinStreak;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StatsLoader implements Callable {
    public final RoomSQLiteQuery statement;
    public final StatsDao adManager;
    // Selects the result to read: 0 a stats row, 1 calculated stats, 2 win streaks, otherwise the best score.
    public final int kind;

    public StatsLoader(StatsDao adManager, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.adManager = adManager;
        this.statement = statement;
    }

    /**
     * Any kind other than 0, 1 or 2, such as 3 or -1, falls to the default branch and is read as a
     * best score. Errors from the query or a column lookup propagate, but each branch's finally
     * block still closes the cursor and releases the statement first.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery statement = this.statement;
        StatsDao adManager = this.adManager;

        switch (kind) {
            case 0: {
                Stats stats = null;
                Integer id = null;
                // No cancellation signal is passed, so the query runs to completion once started.
                Cursor query = DBUtil.query(adManager.db, statement, false, null);
                try {
                    // Columns are found by name, so a missing column makes getColumnIndexOrThrow
                    // throw before any row is read, and column order in the query does not matter
                    // for this kind.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "game_stats_level");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "sudoku_id");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "game_completed");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "game_score");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "game_perfect_win");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "day");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "month");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "year");
                    // Only the first row is read and any further rows are ignored. With no rows,
                    // stats stays null.
                    if (query.moveToFirst()) {
                        // Only id is null-checked, so a null id stays null in Stats. The other
                        // columns are read with getInt directly.
                        if (!query.isNull(columnIndexOrThrow)) {
                            id = query.getInt(columnIndexOrThrow);
                        }
                        stats = new Stats(id, query.getInt(columnIndex), query.getInt(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7), query.getInt(columnIndex8), query.getInt(columnIndex9), query.getInt(columnIndex10));
                    }
                    return stats;
                } finally {
                    query.close();
                    statement.release();
                }
            }

            case 1: {
                StatsCalculated statsCalculated = null;
                Cursor query2 = DBUtil.query(adManager.db, statement, false, null);
                try {
                    // Columns are read by position 0 to 9, so the query's select list must follow
                    // the order of the StatsCalculated constructor arguments.
                    if (query2.moveToFirst()) {
                        statsCalculated = new StatsCalculated(query2.getInt(0), query2.getInt(1), query2.getInt(2), query2.getInt(3), query2.getInt(4), query2.getInt(5), query2.getInt(6), query2.getInt(7), query2.getInt(8), query2.getInt(9));
                    }
                    return statsCalculated;
                } finally {
                    query2.close();
                    statement.release();
                }
            }

            case 2: {
                Cursor query2 = DBUtil.query(adManager.db, statement, false, null);
                ArrayList streakItems;
                try {
                    // The list is presized to the row count. With no rows the loop never runs and
                    // an empty list, not null, is returned.
                    streakItems = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Each row maps by position, with columns 0 to 3 becoming the four
                        // StatsWinStreak arguments.
                        StatsWinStreak streakItem = new StatsWinStreak(query2.getInt(0), query2.getInt(1), query2.getInt(2), query2.getInt(3));
                        streakItems.add(streakItem);
                    }
                } finally {
                    query2.close();
                    statement.release();
                }
                return streakItems;
            }
            default: {
                AllTimeBestScore bestScore = null;
                Cursor query2 = DBUtil.query(adManager.db, statement, false, null);
                try {
                    // Only column 0 of the first row is used, and no row yields null.
                    if (query2.moveToFirst()) {
                        bestScore = new AllTimeBestScore(query2.getInt(0));
                    }
                    return bestScore;
                } finally {
                    query2.close();
                    statement.release();
                }
            }
        }
    }
}
