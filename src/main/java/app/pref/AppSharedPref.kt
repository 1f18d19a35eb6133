/*
 * Opens the private app_shared_pref file on every call; Android caches the instance per file name,
 * so repeated calls share one object.
 */
package app.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file, which holds the settings and the saved games.
 */
class AppSharedPref(private val context: Context) {
    fun getPreferences(): SharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
}
