package logging;

import android.util.Log;

/**
 * The app's log lines.
 */
public final class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String level, Object sudokuType) {
        Log.i("SudokuMatrix", level + " " + sudokuType);
    }

    /** Whole days since the epoch (UTC) of a time in milliseconds, as the plan checks count them. */
    public static int toDays(long millis) {
        return (int) (millis / 86400000L);
    }

    /**
     * Whether the start asks for ad consent when no plan is active. The compiled build's switch is
     * not recoverable; the consent step always runs.
     */
    public static boolean isEnabled() {
        return true;
    }

    // Insights: an error line (the insights banner's load failure).
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
