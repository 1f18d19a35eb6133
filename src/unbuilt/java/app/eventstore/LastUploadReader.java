/*
 * Reads the last metrics upload time through one class used in two modes. Mode 0 queries
 * last_metrics_upload_ms from global_log_event_state and hands the cursor to EventStore.readCursor
 * with a mode 1 instance that holds the same timestamp. Mode 1, or any non-zero mode, moves to the
 * first row and returns an UploadState of that stored time and the held timestamp.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.UploadState;

public final class LastUploadReader implements DatabaseFunction {

    /**
     * Passed unchanged as the second value of the UploadState built in the cursor-reading mode.
     */
    public final long timestamp;
    public final int mode;

    public LastUploadReader(long j, int i) {
        this.mode = i;
        this.timestamp = j;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.mode;
        long currentTime = this.timestamp;

        switch (i) {
            default:
                Cursor cursor = (Cursor) obj;
                cursor.moveToNext();
                long j = cursor.getLong(0);
                return new UploadState(j, currentTime);

            case 0:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Cursor rawQuery = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                currentTime = this.timestamp;
                // mode 1 reads the queried row into an UploadState
                LastUploadReader currentObj = new LastUploadReader(currentTime, 1);
                Object cursor2 = EventStore.readCursor(rawQuery, currentObj);
                return cursor2;
        }
    }
}
