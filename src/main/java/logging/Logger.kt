package logging

import android.util.Log
import java.util.concurrent.TimeUnit

/** The app's log lines and its whole-day clock. */
object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Whole days since the epoch. */
    @JvmStatic
    fun toDays(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(millis)
}
