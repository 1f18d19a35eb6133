/*
 * Base type for board events. Its companion gives static log helpers: debug messages go through
 * the app Logger, and errors go straight to android.util.Log at error level.
 */
package t2

import logging.Logger

/** An event the board screen sends to BoardViewModel.onBoardEvent (the events are in n3). */
abstract class BoardEvent {
    companion object {
        @JvmStatic
        fun logDebug(tag: String, message: String) = Logger.log(tag, message)

        @JvmStatic
        fun logError(tag: String, message: String) {
            android.util.Log.e(tag, message)
        }
    }
}
