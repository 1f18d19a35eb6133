/*
 * Runs one of several background jobs chosen by type, with first and second holding that job's
 * inputs. Type 0 reads one Achievement from the database of the AchievementDao in first, using the
 * query in second. Type 1 downloads and decodes an image from a URL, and type 3 passes a string to
 * a static call on the object in first. Type 2 and every other type go through handle. For type 2,
 * handle deletes or sends cached crash reports depending on a Boolean, and otherwise it passes
 * both fields to a static call.
 */
package app.ads2;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;

import app.sudoku.util.l0_2;

import com.dranolio.feature.domain.model.database_entity.Achievement;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import n6.i_2;
import n6.j_2;
import n6.n_2;
import n6.q_2;
import n6.t_2;

import r1.c0_2;
import r1.y_2;

public final class TaskCallable implements Callable {

    /**
     * Fields are final, so one instance always does the same job.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public TaskCallable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final Task handle() {
        switch (this.type) {
            case 2:
                {
                    // Unboxing means second must be non-null; false deletes the cached reports,
                    // true releases them for sending.
                    Boolean bool = (Boolean) this.second;
                    Task task;
                    if (!bool) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                        }
                        i_2 continuation = (i_2) this.first;
                        n_2 controller = (n_2) continuation.c;
                        j_2 filter = n_2.q;
                        // Only files accepted by the shared filter are deleted here; the contents
                        // of three further report directories are handed to a static helper.
                        for (File file : (List<File>) r6.b_2.r(((File) controller.g.b).listFiles(filter))) {
                            file.delete();
                        }
                        r6.b_2 reportFiles = ((r6.a_2) ((n_2) continuation.c).l.b).b;
                        r6.a_2.a(r6.b_2.r(((File) reportFiles.d).listFiles()));
                        r6.a_2.a(r6.b_2.r(((File) reportFiles.e).listFiles()));
                        r6.a_2.a(r6.b_2.r(((File) reportFiles.f).listFiles()));
                        ((n_2) continuation.c).p.trySetResult(null);
                        task = Tasks.forResult(null);
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                        }
                        boolean booleanValue = bool;
                        i_2 continuation = (i_2) this.first;
                        t_2 dataCollection = ((n_2) continuation.c).b;
                        if (!booleanValue) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        dataCollection.f.trySetResult(null);
                        Executor executor = (Executor) ((n_2) continuation.c).e.a;
                        // Chained with onSuccessTask, so the follow-up runs on the given executor
                        // only if the earlier task succeeds, and handle returns the chained task
                        // without waiting.
                        task = ((Task) continuation.b).onSuccessTask(executor, new i_2(1, this, executor));
                    }
                    return task;
                }
            default:
                return q_2.a((q_2) this.first, (g2.n_2) this.second);
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                {
                    c0_2 query = (c0_2) this.second;
                    // Runs the query on the database held in the AchievementDao's first field; the
                    // finally closes the cursor and releases the query even if reading throws.
                    Cursor cursor = l0_2.M((y_2) ((AchievementDao) this.first).first, query);
                    try {
                        // Each column index is resolved from its name, and the constructor
                        // arguments below depend on these.
                        int columnIndex = t2.a_2.v(cursor, "id");
                        int columnIndex2 = t2.a_2.v(cursor, "a_id");
                        int columnIndex3 = t2.a_2.v(cursor, "current_value");
                        int columnIndex4 = t2.a_2.v(cursor, "lower_limit");
                        int columnIndex5 = t2.a_2.v(cursor, "higher_limit");
                        int columnIndex6 = t2.a_2.v(cursor, "day");
                        int columnIndex7 = t2.a_2.v(cursor, "month");
                        int columnIndex8 = t2.a_2.v(cursor, "year");
                        int columnIndex9 = t2.a_2.v(cursor, "sudoku_id");
                        Object obj = null;
                        // Only the first row is read, and with no rows the result stays null; the
                        // id column is kept as a nullable Integer while the other eight are read
                        // as int.
                        if (cursor.moveToFirst()) {
                            Integer valueOf = !cursor.isNull(columnIndex) ? Integer.valueOf(cursor.getInt(columnIndex)) : null;
                            obj = new Achievement(valueOf, cursor.getInt(columnIndex2), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.getInt(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getInt(columnIndex9));
                        }
                        return obj;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 1:
                Bitmap bitmap = BitmapFactory.decodeStream(((URL) this.second).openStream());
                // Marking the bitmap with the default density (160 dpi) makes the drawable scale
                // it as a baseline-density image with the system resources.
                bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                return new BitmapDrawable(Resources.getSystem(), bitmap);
            case 2:
                return handle();
            case 3:
                // Runs for its side effect only, so call returns null.
                n_2.a((n_2) this.first, (String) this.second);
                return null;
            default:
                // Any type other than 0 to 3 falls through to handle's default branch, with first
                // and second as its arguments.
                return handle();
        }
    }

}
