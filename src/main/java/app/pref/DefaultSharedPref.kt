/*
 * Opens the package's default preferences file, from which the consent data is read.
 */
package app.pref

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The default preferences file, where a consent SDK writes the IAB TCF keys.
 */
class DefaultSharedPref(private val context: Context) {
    /**
     * The framework getter is deprecated, hence the suppression; it still returns the shared
     * default file.
     */
    @Suppress("DEPRECATION")
    fun preferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
