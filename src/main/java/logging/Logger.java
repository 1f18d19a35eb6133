package logging;

import android.util.Log;

/**
 * The app's log lines.
 */
public final class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String level, Object sudokuType) {
        Log.i("SudokuMatrix", level + " " + sudokuType);
    }
}
