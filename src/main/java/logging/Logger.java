package logging;

import android.util.Log;

/**
 * The matrix's debug log.
 */
public final class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String level, Object sudokuType) {
        Log.i("SudokuMatrix", level + " " + sudokuType);
    }
}
