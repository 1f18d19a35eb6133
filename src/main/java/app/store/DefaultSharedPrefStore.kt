package app.store

import app.pref.DefaultSharedPref

/**
 * The default preferences, read by ConsentRepository.
 */
class DefaultSharedPrefStore(val dataStore: DefaultSharedPref) {
    /** The IAB TCF consent string a consent SDK stored, or null before consent is collected. */
    fun consentInfo(): Any? = dataStore.preferences().getString("IABTCF_TCString", null)
}
