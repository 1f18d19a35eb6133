package logging

import android.util.Log

/** The app's log lines. */
object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
