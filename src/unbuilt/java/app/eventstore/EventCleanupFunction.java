/*
 * One database callback with three behaviours picked by mode. Mode 1 and any value other than 0
 * read a cursor and pass each row's integer first column and string second column, together with a
 * drop reason, to store.recordDropped. The reason is MESSAGE_TOO_OLD in mode 1 and
 * MAX_RETRIES_REACHED otherwise. Mode 0 takes a database, deletes every log_event_dropped row and
 * stamps last_metrics_upload_ms with the store clock's time. Every mode returns null.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;
import timing.MetricsProvider;

public final class EventCleanupFunction implements DatabaseFunction {

    public final EventStore store;
    public final int mode;

    public EventCleanupFunction(EventStore eventStore, int i) {
        this.mode = i;
        this.store = eventStore;
    }



    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 1:
                Cursor cursor = (Cursor) obj;
                // Rows are read from the cursor's current position to its end; the cursor is not
                // closed here.
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    DropReason dropReason = DropReason.MESSAGE_TOO_OLD;
                    store.recordDropped(new com.applovin.exoplayer2.a.d_2(string, i, dropReason));
                }
                return null;
            default:
                Cursor cursor2 = (Cursor) obj;
                while (cursor2.moveToNext()) {
                    int i2 = cursor2.getInt(0);
                    String string2 = cursor2.getString(1);
                    DropReason dropReason2 = DropReason.MAX_RETRIES_REACHED;
                    store.recordDropped(new com.applovin.exoplayer2.a.d_2(string2, i2, dropReason2));
                }
                return null;

            case 0:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // Dropped-event rows are cleared first, then the timestamp is updated, both on the
                // database passed in.
                db.compileStatement("DELETE FROM log_event_dropped").execute();

                // The store's clock must be a MetricsProvider, or this cast throws
                // ClassCastException.
                MetricsProvider metricsProvider = (MetricsProvider) store.clock;

                long currentTimeMillis = metricsProvider.getTime();
                // The update has no WHERE clause, so it sets the column in every row of the table.
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + currentTimeMillis).execute();
                return null;
        }
    }
}
