/*
 * Exposes TAG, a string equal to this class's simple name, "LogTags".
 */
package app.constants

class LogTags {

    companion object {
        val TAG: String = LogTags::class.java.simpleName
    }
}
