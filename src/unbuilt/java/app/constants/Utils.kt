/*
 * Maps a store name to filesDir/datastore/<name>.preferences_pb, so "app" gives
 * datastore/app.preferences_pb.
 */
package app.constants

import android.content.Context
import java.io.File

internal object Utils{

    fun Context.getPreferencesFile(name: String): File{

        val prefName = "$name.preferences_pb"

        return File(applicationContext.filesDir, "datastore/${prefName}")
    }
}
